/*
 * Stand-in for the channel SDK's SuperHelper (com.supersdk, outside sign-in and billing code that
 * can't be had). Plain: login makes a user id and token, pay answers unpaid unless a test sets
 * paid, setData takes the role report, EndGame asks confirm/cancel in a dialog, and logout (the
 * channel's own account menu) ends the session and tells the registered LogoutListen.
 */
package com.supersdk.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.common.listen.PayListen;

import java.security.SecureRandom;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperHelper {
	private static final String TAG = "SuperSDK";
	/** The instance geApi hands out; a test may put its own in. */
	public static SuperHelper api = new SuperHelper();
	/** Orders answer unpaid unless a test sets this. */
	public boolean paid;

	private final SecureRandom random = new SecureRandom();
	private Activity activity;
	private LogoutListen logoutListen;
	private String userId;

	public static SuperHelper geApi() {
		return api;
	}

	public void activity_creat(Activity activity, Bundle savedInstanceState) {
		Log.d(TAG, "activity_creat " + activity.getClass().getSimpleName());
		this.activity = activity;
	}

	public void activity_start() {
		Log.d(TAG, "activity_start");
	}

	public void activity_pause() {
		Log.d(TAG, "activity_pause");
	}

	public void activity_stop() {
		Log.d(TAG, "activity_stop");
	}

	public void activity_destroy() {
		Log.d(TAG, "activity_destroy");
		activity = null;
	}

	public void activity_save_instance_state(Bundle outState) {
		outState.putString("super_user_id", userId);
	}

	public void activity_restore_instance_state(Bundle savedInstanceState) {
		userId = savedInstanceState.getString("super_user_id");
	}

	public void activity_RequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d(TAG, "permissions " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
	}

	public void register_logoutListen(LogoutListen listen) {
		logoutListen = listen;
	}

	public void login(LoginListen listen) {
		if (activity == null) {
			listen.defeat("activity_creat not called");
			return;
		}
		userId = String.valueOf(100000 + random.nextInt(900000));
		try {
			JSONObject json = new JSONObject();
			json.put("super_user_id", userId);
			json.put("token", String.format("%016x", random.nextLong()));
			listen.login_success(json.toString());
		} catch (JSONException e) {
			listen.login_defeat(e.getMessage());
		}
	}

	public void pay(SupersdkPay pay, PayListen listen) {
		if (userId == null) {
			listen.defeat("not logged in");
		} else if (paid) {
			listen.pay_success(" paid " + pay);
		} else {
			listen.pay_defeat(" unpaid " + pay);
		}
	}

	public void setData(GameInfor infor, GameInforListen listen) {
		if (userId == null) {
			listen.defeat("not logged in");
		} else {
			listen.game_info_success(" " + infor);
		}
	}

	/** The channel's own logout, from its account menu. */
	public void logout() {
		if (userId == null) {
			logoutListen.logout_defeat("not logged in");
			return;
		}
		String json = "{\"super_user_id\":\"" + userId + "\"}";
		userId = null;
		logoutListen.logout_success(json);
	}

	public void EndGame(final LogoutGameListen listen) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listen.confirm();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listen.cancel();
					}
				}).show();
	}
}
