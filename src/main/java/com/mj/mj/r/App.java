/*
 * Hands each Application moment to the TYRSDK instance, always after the platform's own step.
 */
package com.mj.mj.r;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.fentato.sdk.core.TYRSDK;

/** 游戏的 Application：各时机交给融合 SDK */
public class App extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		// The base context is attached before the SDK gets it, so the SDK's attach step receives a
		// usable context.
		super.attachBaseContext(base);
		// This runs before onCreate below, which needs what attach sets up.
		TYRSDK.getInstance().onAppAttachBaseContext(base, this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		TYRSDK.getInstance().onAppCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		TYRSDK.getInstance().onAppConfigurationChanged(newConfig, this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		TYRSDK.getInstance().onAppTerminate(this);
	}
}
