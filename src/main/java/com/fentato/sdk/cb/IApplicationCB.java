package com.fentato.sdk.cb;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** 渠道对 Application 各时机的处理 */
public interface IApplicationCB {
	void onAttachBaseContext(Context base, Application act);

	void onConfigurationChanged(Configuration newConfig, Application act);

	void onCreate(Application act);

	void onTerminate(Application act);
}
