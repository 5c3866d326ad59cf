/*
 * Connects a SuperHelper-based channel to the host's application callbacks. The application-level
 * callbacks only log; onCreate registers one IOtherCB with TYRSDK, and that listener passes
 * activity events on to the matching SuperHelper calls. Start, stop, pause, destroy, permission
 * results and saved or restored state are forwarded, while resume, restart, new intent, activity
 * results and window attachment are only logged. Activity creation also registers the logout
 * listener, and key presses go to SuperHelper's exit flow.
 */
package qd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.supersdk.common.listen.LogoutGameListen;
import com.supersdk.common.listen.LogoutListen;
import com.supersdk.presenter.SuperHelper;
import com.fentato.sdk.TYRL;
import com.fentato.sdk.bean.TYRABean;
import com.fentato.sdk.cb.IApplicationCB;
import com.fentato.sdk.cb.IOtherCB;
import com.fentato.sdk.cb.ITYRBackCallBack;
import com.fentato.sdk.core.TYRSDK;

public class TYApplication implements IApplicationCB {
	private Context mContext;

	public TYApplication(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public void onAttachBaseContext(Context base, Application app) {
		TYRL.e("application init onAttachBaseContext");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig,
			Application app) {
		TYRL.e("application init onConfigurationChanged");
	}

	@Override
	public void onCreate(Application app) {
		// One anonymous listener is registered per onCreate call and serves every activity that
		// reports to it; its handlers keep no state of their own and fetch SuperHelper through
		// geApi on each call.
		TYRSDK.getInstance().setIActivityListener(new IOtherCB() {
			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data, Activity activity) {
				TYRL.e("application init onActivityResult");
			}

			@Override
			public void onAttachedToWindow(Activity activity) {
				TYRL.e("application init onAttachedToWindow");
			}

			@Override
			public void onBackPressed(Activity activity) {
				TYRL.e("application init onBackPressed");
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig,
					Activity activity) {
				TYRL.e("application init onConfigurationChanged");
			}

			@Override
			public void onCreate(Activity activity) {
				TYRL.e("application init onCreate");
				SuperHelper superHelper = SuperHelper.geApi();
				superHelper.activity_creat(activity, null);
				superHelper.register_logoutListen(new LogoutListen() {

					// Only a successful channel logout is passed on, through setSubSDKLogout; both
					// failure callbacks leave the SDK state unchanged.
					@Override
					public void logout_success(String json) {
						TYRSDK.getInstance().setSubSDKLogout();
					}

					@Override
					public void defeat(String msg) {

					}

					@Override
					public void logout_defeat(String msg) {

					}
				});
			}

			@Override
			public void onDestroy(Activity activity) {
				TYRL.e("application init onDestroy");
				SuperHelper superHelper = SuperHelper.geApi();
				superHelper.activity_destroy();
			}

			@Override
			public void onGameLogout(TYRABean bean) {
				TYRL.e("application init onGameLogout");
			}

			@Override
			public boolean onKeyDown(final Activity activity, int keyCode,
					KeyEvent event, ITYRBackCallBack mITYRBackCallBack) {
				TYRL.e("application init onKeyDown");

				// 返回按键之后的效果
				SuperHelper superHelper = SuperHelper.geApi();
				// Every key code, not just back, opens SuperHelper's exit flow, and the method
				// returns true at once without waiting for the player's choice; cancel does
				// nothing, so the game keeps running.
				superHelper.EndGame(new LogoutGameListen() {

					@Override
					public void cancel() {

					}

					@Override
					public void confirm() {
						android.util.Log.w("TYYSDK", "confirm");
						// The activity is finished first, and System.exit(0) then stops the whole
						// process, so no code after it runs.
						activity.finish();
						System.exit(0);
					}
				});

				return true;
			}

			@Override
			public void onNewIntent(Intent intent, Activity activity) {
				TYRL.e("application init onNewIntent");
			}

			@Override
			public void onPause(Activity activity) {
				TYRL.e("application init onPause");
				SuperHelper superHelper = SuperHelper.geApi();
				superHelper.activity_pause();
			}

			@Override
			public void onRequestPermissionsResult(int requestCode,
					String[] permissions, int[] grantResults, Activity activity) {
				TYRL.e("application init onRequestPermissionsResult");

				SuperHelper superHelper = SuperHelper.geApi();
				// Permission results are forwarded without the activity, so SuperHelper gets the
				// request code and both arrays exactly as the system delivered them.
				superHelper.activity_RequestPermissionsResult(requestCode, permissions,
						grantResults);
			}

			@Override
			public void onRestart(Activity activity) {
				TYRL.e("application init onRestart");
			}

			@Override
			public void onRestoreInstanceState(Bundle savedInstanceState,
					Activity activity) {
				TYRL.e("application init onRestoreInstanceState");
				SuperHelper superHelper = SuperHelper.geApi();
				superHelper.activity_restore_instance_state(savedInstanceState);
			}

			@Override
			public void onResume(Activity activity) {
				TYRL.e("application init onResume");
			}

			@Override
			public void onSaveInstanceState(Bundle outState, Activity activity) {
				TYRL.e("application init onSaveInstanceState");
				SuperHelper superHelper = SuperHelper.geApi();
				superHelper.activity_save_instance_state(outState);
			}

			@Override
			public void onStart(Activity activity) {
				TYRL.e("application init onStart");
				SuperHelper superHelper = SuperHelper.geApi();
				superHelper.activity_start();
			}

			@Override
			public void onStop(Activity activity) {
				TYRL.e("application init onStop");
				SuperHelper superHelper = SuperHelper.geApi();
				superHelper.activity_stop();
			}

			@Override
			public void jupslash(Activity act) {

			}
		});

	}

	@Override
	public void onTerminate(Application app) {
		TYRL.e("application init onTerminate");

	}

}
