/*
 * Holds the process-wide logging switch, set from the app's debuggable flag, and turns a string
 * map into JSON text.
 */
package com.fentato.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class TYRUtils {
	private static boolean outPutLog;

	/** 调试版（android:debuggable）才输出日志，由 TYRSDK 在应用启动时设置 */
	public static void init(Context context) {
		// The flag stays false until init runs, so nothing logs before TYRSDK's attach step.
		outPutLog = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean isOutPutLog() {
		return outPutLog;
	}

	/** map 转成 JSON 文本（特殊字符转义） */
	public static String map2Jsonzy(HashMap<String, String> map) {
		return new JSONObject(map).toString();
	}
}
