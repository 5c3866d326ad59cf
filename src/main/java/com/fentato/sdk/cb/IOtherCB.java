/*
 * Receives each game Activity's lifecycle calls, forwarded by TYRSDK with the activity as the last
 * parameter, plus the back key and the game's own logout. onKeyDown alone returns a value, and
 * MainActivity lets the platform handle the key only when it returns false. onGameLogout is
 * reached from TYRSDK.gameLogout with the bean the game creates.
 */
package com.fentato.sdk.cb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fentato.sdk.bean.TYRABean;

/** 渠道对游戏 Activity 生命周期、返回键和游戏注销的处理 */
public interface IOtherCB {
	void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

	void onAttachedToWindow(Activity activity);

	void onBackPressed(Activity activity);

	void onConfigurationChanged(Configuration newConfig, Activity activity);

	void onCreate(Activity activity);

	void onDestroy(Activity activity);

	void onGameLogout(TYRABean bean);

	/** 返回 true 表示按键已处理 */
	boolean onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack mITYRBackCallBack);

	void onNewIntent(Intent intent, Activity activity);

	void onPause(Activity activity);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity);

	void onRestart(Activity activity);

	void onRestoreInstanceState(Bundle savedInstanceState, Activity activity);

	void onResume(Activity activity);

	void onSaveInstanceState(Bundle outState, Activity activity);

	void onStart(Activity activity);

	void onStop(Activity activity);

	void jupslash(Activity act);
}
