package com.sdk.tysdk.ui;

import android.content.Context;

import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.utils.DeviceMsg;

import java.math.BigDecimal;

/**
 * The SDK's state shared by its screens and calls, for the whole process.
 */
public class TYAppService {
    /**
     * Static for the whole process. Nothing here is saved, so all of it is empty after a restart.
     */
    public static Context sContext;
    public static String appid;
    public static String clientId;
    public static String clientKey;
    public static int targetSdkVersion;
    /** The channel read from the package, sent with init. */
    public static String agent = "";
    public static DeviceMsg dm;
    /** The init config of the server's sdk.init reply. */
    public static NewInitSdkBean sNewInitSdkBean;
    /** The server accepted init (sdk.init answered with no update needed). */
    public static boolean sIsInitSuccess;
    /** Set once an init reply has been handled: isInit(). */
    public static boolean sSDKInit;
    public static String server_id;
    public static String token;
    public static TYUserInfo tyuserinfo;
    /** Discount rate of the game's pay, from usercenter.getgamerate; 1 = none. */
    public static float rate = 1;
    public static BigDecimal usermoney;
    public static BigDecimal usertyb;
    public static boolean hasnewnotice;
    public static boolean iscanshake;

    /** Starts the SDK's session state over for a new init. */
    public static void startService(Context context) {
        // The application context is kept so this static field holds no activity.
        sContext = context.getApplicationContext();
        // Only init state is reset. token, user info and money keep their values across a new
        // init.
        sIsInitSuccess = false;
        sSDKInit = false;
        sNewInitSdkBean = null;
    }
}
