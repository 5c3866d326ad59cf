package com.sdk.tysdk.bean;

/** What the game gets on login: member id, token, the game's extra login data. */
public class LoginSucParam {
    /**
     * Filled field by field; any field left unset stays null.
     */
    public String mem_id;
    public String user_token;
    public String mLoginOtherParam;
}
