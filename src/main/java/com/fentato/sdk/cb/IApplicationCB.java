/*
 * Receives the Application's lifecycle calls with the application passed along; TYRSDK forwards
 * them here from App in the order the platform makes them.
 */
package com.fentato.sdk.cb;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** 渠道对 Application 各时机的处理 */
public interface IApplicationCB {
	void onAttachBaseContext(Context base, Application app);

	void onConfigurationChanged(Configuration newConfig, Application app);

	void onCreate(Application app);

	void onTerminate(Application app);
}
