/*
 * Builds the endpoint URLs for the SDK's server calls. Every accessor passes its own action name
 * to getBaseUrl, which puts it into one query string on the configured base address along with the
 * configured app id. The endpoints therefore differ only in the action parameter.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.utils.Config;

class UrlManager {
    static String getUserTelRgistAndLogin() {
        return getBaseUrl("user.userreg");
    }

    static String getAppLogin() {
        return getBaseUrl("user.login");
    }

    /**
     * The URL is rebuilt from Config on each call. For example, action user.login gives the base
     * URL + "/index.php?action=user.login&appid=" + the app id. The action is concatenated without
     * encoding, so it must already be a valid query value.
     */
    private static String getBaseUrl(String params) {
        return Config.TYY_BASE_URL + "/index.php?action=" + params + "&appid=" + Config.TYY_BASE_APPID;
    }

    static String getUserInfoUrl() {
        return getBaseUrl("user.getuserinfo");
    }

    static String getRate() {
        return getBaseUrl("usercenter.getgamerate");
    }

    static String getRepTYBpay() {
        return getBaseUrl("usercenter.paytianyugame");
    }

    /**
     * Shares action usercenter.paygame with getAlipay. weiduan_pay uses the separate action
     * usercenter.paygameorder.
     */
    static String getpaygame() {
        return getBaseUrl("usercenter.paygame");

    }

    static String getpayaccount() {
        return getBaseUrl("sdk.getpayaccount");
    }

    static String SdkInit() {
        return getBaseUrl("sdk.init");
    }

    static String getUserInfoSet() {
        return getBaseUrl("usercenter.editprofile");
    }

    static String getMSGCodeUrl() {
        return getBaseUrl("publics.smssend");
    }

    static String bindNewPWD() {
        return getBaseUrl("user.changepassword");
    }

    /**
     * The game's Alipay order: the game pay action usercenter.paygame, as getpaygame.
     */
    public static String getAlipay() {
        return getBaseUrl("usercenter.paygame");
    }

    static String uploadFile_64() {
        return getBaseUrl("publics.uploadfile");
    }

    static String logout() {
        return getBaseUrl("usercenter.loginout");
    }

    static String checkorder() {
        return getBaseUrl("usercenter.getpayorderinfo");
    }

    static String uploadmemberinfo() {
        return getBaseUrl("sdk.uploadmemberinfo");
    }

    static String weiduan_pay() {
        return getBaseUrl("usercenter.paygameorder");
    }
}
