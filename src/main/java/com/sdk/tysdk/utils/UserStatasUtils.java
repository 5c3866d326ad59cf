/*
 * Logs the user out by nulling the token, user info and balance fields shared in TYAppService,
 * then removing the cached tyuserinfo entry from ACache.
 */
package com.sdk.tysdk.utils;

import android.content.Context;

import com.sdk.tysdk.db.ACache;
import com.sdk.tysdk.ui.TYAppService;

/**
 * Clears the logged-in user on this device.
 */
public class UserStatasUtils {
    public static void logout(Context context) {
        TYAppService.token = null;
        TYAppService.tyuserinfo = null;
        TYAppService.usermoney = null;
        TYAppService.usertyb = null;
        ACache.get(context).remove("tyuserinfo");
    }
}
