/*
 * Flattens the game's role info, given either as a HashMap or a JSONObject, into a map of strings.
 * When run, it uploads that map through NetHandler.uploadMemberInfo and only logs the result.
 */
package com.sdk.tysdk.run;

import android.app.Activity;
import android.util.Log;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 上报游戏角色信息 (sdk.uploadmemberinfo)
 */
public class InfoRun implements Runnable {
    private static final String TAG = "InfoRun";

    private Map<String, String> mInfo = new HashMap<>();

    public InfoRun(Activity activity, HashMap<String, Object> m) {
        for (Map.Entry<String, Object> e : m.entrySet()) {
            // String.valueOf turns a null value into "null" and a number into its decimal text,
            // e.g. 12 becomes "12".
            mInfo.put(e.getKey(), String.valueOf(e.getValue()));
        }
    }

    public InfoRun(Activity activity, JSONObject m) {
        Iterator<String> keys = m.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString returns nested objects and arrays as their JSON text.
            mInfo.put(key, m.optString(key));
        }
    }

    @Override
    public void run() {
        NetHandler.uploadMemberInfo(mInfo, new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e(TAG, "setInfo ok " + mInfo);
            }

            @Override
            public void onFail(OnetError error) {
                // The error may be null, so it is guarded before getMsg.
                Log.e(TAG, "setInfo fail " + (error == null ? null : error.getMsg()));
            }
        });
    }
}
