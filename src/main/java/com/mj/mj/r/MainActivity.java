/*
 * Shows the game side of the SDK: five buttons call TYRSDK, and this activity is also the CallBack
 * that receives init, login and logout results. Every lifecycle method runs the platform step
 * first and then forwards to TYRSDK, whose listener must already be set. The back key goes to the
 * SDK first and reaches the platform only when the SDK does not handle it. Orders and role reports
 * use the fixed role field.
 */
package com.mj.mj.r;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.fentato.sdk.TYRT;
import com.fentato.sdk.bean.TYRABean;
import com.fentato.sdk.bean.TYRCPUI;
import com.fentato.sdk.bean.TYRLoginBean;
import com.fentato.sdk.bean.TYRPayResult;
import com.fentato.sdk.bean.TYRUploadInfo;
import com.fentato.sdk.constan.UserUploadType;
import com.fentato.sdk.core.TYRSDK;

/** 游戏的演示界面：各按钮调融合 SDK，生命周期与返回键交给它 */
public class MainActivity extends Activity implements View.OnClickListener, TYRSDK.CallBack {
	private static final String TAG = "mj";
	// 演示用的角色
	private final TYRCPUI role = new TYRCPUI("1001", "role1001", "1", "1", "zone1");

	private int id(String name, String type) {
		// Ids are resolved by name at run time, and the result is 0 when the name is missing.
		return getResources().getIdentifier(name, type, getPackageName());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(id("activity_rr", "layout"));
		// All five buttons share one listener, which tells them apart by id.
		for (String name : new String[] { "init", "login", "pay", "submit", "game_logout" }) {
			findViewById(id(name, "id")).setOnClickListener(this);
		}
		// The callback is set before the lifecycle forward, so results caused by onCreate already
		// find a receiver.
		TYRSDK.getInstance().setCallBack(this);
		TYRSDK.getInstance().onCreate(this);
	}

	@Override
	public void onClick(View v) {
		TYRSDK sdk = TYRSDK.getInstance();
		if (v.getId() == id("init", "id")) {
			sdk.init(this);
		} else if (v.getId() == id("login", "id")) {
			sdk.login(this);
		} else if (v.getId() == id("pay", "id")) {
			// The text is taken untrimmed and may be empty; no check is made before the order is
			// built.
			String money = ((EditText) findViewById(id("money", "id"))).getText().toString();
			// The order number is the current milliseconds as text, so two taps made within the
			// same millisecond share a number.
			sdk.pay(this, new TYRPayResult("" + System.currentTimeMillis(), "元宝", money, role));
		} else if (v.getId() == id("submit", "id")) {
			// The report copies the role's fields and sends "0" for both balance and VIP.
			sdk.submit(this, new TYRUploadInfo(UserUploadType.JOIN_SERVER, role.getRoleid(), role.getRolename(),
					role.getRolelevel(), role.getZoneid(), role.getZonename(), "0", "0"));
		} else if (v.getId() == id("game_logout", "id")) {
			Log.i(TAG, "game logout");
			sdk.gameLogout(new TYRABean());
		}
	}

	@Override
	public void onInit(boolean success, String msg) {
		Log.i(TAG, "init " + success + ": " + msg);
		TYRT.show(this, msg);
	}

	@Override
	public void onLogin(boolean success, TYRLoginBean bean) {
		// The bean must be non-null even when login fails; fields that were never set print as
		// "null".
		Log.i(TAG, "login " + success + ": id=" + bean.getsID() + " token=" + bean.getToken() + " raw=" + bean.getRawJson());
		TYRT.show(this, success ? "login " + bean.getsID() : "login failed");
	}

	@Override
	public void onLogout() {
		Log.i(TAG, "logout");
		TYRT.show(this, "logout");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key goes to the SDK, with no back callback; when the SDK returns true the
		// key is consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK && TYRSDK.getInstance().onKeyDown(this, keyCode, event, null)) {
			return true;
		}
		// Other keys, and a back key the SDK left alone, get the platform's default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		// Each lifecycle method calls super before the SDK, so the SDK always sees the activity
		// after the platform has updated it.
		super.onStart();
		TYRSDK.getInstance().onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		TYRSDK.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TYRSDK.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TYRSDK.getInstance().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		TYRSDK.getInstance().onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TYRSDK.getInstance().onDestroy(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		TYRSDK.getInstance().onSaveInstanceState(outState, this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		TYRSDK.getInstance().onRestoreInstanceState(savedInstanceState, this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		TYRSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}
