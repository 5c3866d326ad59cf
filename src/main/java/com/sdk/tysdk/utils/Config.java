package com.sdk.tysdk.utils;

/**
 * Server settings. No address is built in: the game (or a test) sets TYY_BASE_URL before initSDK.
 */
public class Config {
    /**
     * These are plain static fields: the last value set is what every caller in the process sees.
     */
    public static String TYY_BASE_URL = "";
    public static String TYY_BASE_APPID = "";
}
