/*
 * Puts the channel read from the package's agent file into the shared TYAppService.agent. The
 * second method first asks for external storage permission when read/write access is not granted.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;

import com.sdk.tysdk.ui.TYAppService;

/**
 * Reads the package's channel, sent with init as agent.
 */
public class SdkInfoUtil {
    public static void configAndSavaeData(Activity activity) {
        TYAppService.agent = ChannelUtil.getChannel(activity, ChannelUtil.AGENT_FILE);
    }

    public static void requestPermissions_configAndSavaeData(Activity activity, int requestCode) {
        if (!PermissionUtil.canREAD_WRITE(activity)) {
            PermissionUtil.requestPermissions_EXTERNAL_STORAGE(activity, requestCode);
        }
        // This runs without waiting for the permission result, so the channel is read whether the
        // request is pending, granted or denied.
        configAndSavaeData(activity);
    }
}
