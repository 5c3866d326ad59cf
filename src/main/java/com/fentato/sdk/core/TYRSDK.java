/*
 * Holds one process-wide instance that sits between the game and the channel classes in qd.
 * Application calls are forwarded to an IApplicationCB created during attach, and Activity
 * lifecycle calls plus game logout go to the IOtherCB given through setIActivityListener. Init,
 * login, pay and submit each build a new channel object for the call and keep nothing from it.
 * Channel results come back through setInitResult, setLoginResult and setSubSDKLogout, which pass
 * them to the game's CallBack.
 */
package com.fentato.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fentato.sdk.TYRUtils;
import com.fentato.sdk.bean.TYRABean;
import com.fentato.sdk.bean.TYRInitResult;
import com.fentato.sdk.bean.TYRLoginBean;
import com.fentato.sdk.bean.TYRLoginResult;
import com.fentato.sdk.bean.TYRPayResult;
import com.fentato.sdk.bean.TYRUploadInfo;
import com.fentato.sdk.cb.IApplicationCB;
import com.fentato.sdk.cb.IOtherCB;
import com.fentato.sdk.cb.ITYRBackCallBack;

import qd.TYApplication;
import qd.TYInit;
import qd.TYLogin;
import qd.TYPay;
import qd.TYSubmit;

/**
 * 融合 SDK 的入口：游戏的 Application 与 Activity 调这里，这里转给渠道（qd），渠道的结果经 CallBack 回给游戏。
 */
public class TYRSDK {
	/** 游戏接收结果的回调 */
	public interface CallBack {
		void onInit(boolean success, String msg);

		void onLogin(boolean success, TYRLoginBean bean);

		void onLogout();
	}

	/**
	 * Created on first use; a new one is never made while the process lives.
	 */
	private static TYRSDK instance;
	private IApplicationCB mApplicationCB;
	private IOtherCB mOtherCB;
	private CallBack mCallBack;

	/**
	 * synchronized, so threads racing on the first call still share one instance.
	 */
	public static synchronized TYRSDK getInstance() {
		if (instance == null) {
			instance = new TYRSDK();
		}
		return instance;
	}

	// ---- Application ----
	public void onAppAttachBaseContext(Context base, Application app) {
		// The logging switch is set before the channel object is built, so its logging follows the
		// app's debuggable flag from the start.
		TYRUtils.init(base);
		// The only place mApplicationCB is set, so attach must run before the other onApp calls.
		mApplicationCB = new TYApplication(base);
		mApplicationCB.onAttachBaseContext(base, app);
	}

	public void onAppCreate(Application app) {
		mApplicationCB.onCreate(app);
	}

	public void onAppConfigurationChanged(Configuration newConfig, Application app) {
		mApplicationCB.onConfigurationChanged(newConfig, app);
	}

	public void onAppTerminate(Application app) {
		mApplicationCB.onTerminate(app);
	}

	public void setIActivityListener(IOtherCB cb) {
		// Every Activity forward and gameLogout uses this listener, so it must be set before the
		// first of them runs.
		mOtherCB = cb;
	}

	// ---- 游戏调用 ----
	public void setCallBack(CallBack callBack) {
		// Every channel result goes to this one callback; a later call replaces the earlier one.
		mCallBack = callBack;
	}

	public void init(Activity activity) {
		// Each call builds a new channel object and hands it an empty parameter bean.
		new TYInit(activity).onCall(new TYRInitResult());
	}

	public void login(Activity activity) {
		new TYLogin(activity).onCall(new TYRLoginResult());
	}

	public void pay(Activity activity, TYRPayResult payResult) {
		// The order is passed on as the game built it, with no check of its amount.
		new TYPay(activity).onCall(payResult);
	}

	public void submit(Activity activity, TYRUploadInfo uploadInfo) {
		new TYSubmit(activity).onCall(uploadInfo);
	}

	public void gameLogout(TYRABean bean) {
		mOtherCB.onGameLogout(bean);
	}

	// ---- 渠道的结果 ----
	public void setInitResult(boolean success, String msg) {
		// A game callback must be set before any channel result arrives.
		mCallBack.onInit(success, msg);
	}

	public void setLoginResult(boolean success, TYRLoginBean bean) {
		mCallBack.onLogin(success, bean);
	}

	public void setSubSDKLogout() {
		mCallBack.onLogout();
	}

	// ---- Activity 生命周期 ----
	public void onCreate(Activity activity) {
		mOtherCB.onCreate(activity);
	}

	public void onStart(Activity activity) {
		mOtherCB.onStart(activity);
	}

	public void onRestart(Activity activity) {
		mOtherCB.onRestart(activity);
	}

	public void onResume(Activity activity) {
		mOtherCB.onResume(activity);
	}

	public void onPause(Activity activity) {
		mOtherCB.onPause(activity);
	}

	public void onStop(Activity activity) {
		mOtherCB.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		mOtherCB.onDestroy(activity);
	}

	public void onSaveInstanceState(Bundle outState, Activity activity) {
		mOtherCB.onSaveInstanceState(outState, activity);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState, Activity activity) {
		mOtherCB.onRestoreInstanceState(savedInstanceState, activity);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
		mOtherCB.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
	}

	public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event, ITYRBackCallBack backCallBack) {
		// The channel's answer goes back as it is; true tells MainActivity the key was handled.
		return mOtherCB.onKeyDown(activity, keyCode, event, backCallBack);
	}
}
