/*
 * Declares the full set of calls the SDK offers a game: init, login, logout and account switching,
 * pay, the float view, the user centre, role info, exit, and a few flags. Most calls take the
 * game's Activity and answer through the listener interfaces of this package, not through return
 * values.
 */
package com.sdk.tysdk.interfaces;

import android.app.Activity;

import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The SDK's API as a game calls it; TYSDKManager implements it, TYFactory hands it out.
 */
public interface ITYApi {

    void LogOut(Activity activity, UserLoginOutFinishCallBack callBack);

    void Login(Activity activity, OnLoginListener listener, NeedLogoutCallBack needLogoutCallBack);

    void Pay(Activity activity, TYPayParam param, OnPaymentListener listener);

    void showFloatView(Activity activity);

    void removeFloatView(Activity activity);

    void setInfo(Activity activity, HashMap<String, Object> m);

    void setInfo(Activity activity, JSONObject m);

    void initSDK(Activity activity, TYParam tyParam, InitSDKListener l);

    void initSDK(Activity activity, TYParam tyParam, boolean isdebug, InitSDKListener l);

    /**
     * LoginedRun reads this only at the moment it delivers a login, so it returns whatever
     * real-name state the SDK holds then.
     */
    RealNameInfo getRealNameInfo();

    void showSDKMainView(Activity activity);

    void setServerID(String id);

    boolean getCanLoginErrorCB();

    void setCanLoginErrorCB(boolean canLoginErrorCB);

    boolean isDebug();

    boolean isInit();

    boolean isLogin();

    void setCrashCatch(boolean is);

    void setShowregistErrorMsg(boolean isShowregistErrorMsg);

    void setLoginErrorMsgShow(boolean isShow);

    String getSDKVer();

    void preExit(Activity activity);

    void exit(Activity activity);

    void switchUser(Activity activity, SwitchUserCallBack callBack);
}
