package com.sdk.tysdk.bean;

/** The game's ids and key for initSDK. */
public class TYParam {
    /**
     * Public and mutable; the no-argument constructor leaves all three null.
     */
    public String TY_APPID;
    public String TY_CLIENTID;
    public String TY_CLIENTKEY;

    public TYParam() {
    }

    public TYParam(String appid, String clientid, String clientkey) {
        TY_APPID = appid;
        TY_CLIENTID = clientid;
        TY_CLIENTKEY = clientkey;
    }
}
