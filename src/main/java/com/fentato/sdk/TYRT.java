/*
 * Shows short toasts with the text wrapped as "< text >", logging each message first and switching
 * to the main thread when called from elsewhere.
 */
package com.fentato.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class TYRT {
	/**
	 * 获得状态栏的高度
	 */
	private static int getStatusBarHeight(Context context) {
		int statusHeight = 0;
		try {
			// Reads the status bar height resource id by reflection on an internal class; any
			// failure is printed and leaves the result at 0.
			Class dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimenInstance = dimenClass.newInstance();
			String str = dimenClass.getField("status_bar_height").get(dimenInstance).toString();
			int i = Integer.parseInt(str);
			statusHeight = context.getResources().getDimensionPixelSize(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusHeight;
	}

	private static void showToast(final Context context, final String s) {
		Toast.makeText(context, "< " + s + " >", Toast.LENGTH_SHORT).show();
	}

	public static final void show(final Context context, final String s) {
		if(context != null){
			// Off the main thread, the toast is posted to a Handler on the main looper instead of
			// being shown directly.
			if (!(Looper.myLooper() == Looper.getMainLooper())) {
				TYRL.e("tysdk_show_nomain","" + s);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						showToast(context, s);
					}
				});
			} else {
				TYRL.e("tysdk_show","" + s);
				showToast(context, s);
			}
		}

	}

	/**
	 * Makes show_e do nothing while false; a null context also skips both log and toast.
	 */
	static boolean tag = true;

	public static final void show_e(final Context context, final String s) {
		if (tag) {
			if(context != null){
				if (!(Looper.myLooper() == Looper.getMainLooper())) {
					TYRL.e("tysdk_show_nomain_e","" + s);
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							showToast(context, s);
						}
					});
				} else {
					TYRL.e("tysdk_show_e","" + s);
					showToast(context, s);
				}
			}
		}
	}
}
