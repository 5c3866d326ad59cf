package com.sdk.tysdk.bean;

/** The user's wallets (sdk.getpayaccount): balance and TY coins. */
public class NewZJInfo {
    /**
     * Both amounts are strings as sent; parse them before doing arithmetic.
     */
    public String balance;
    public String tyb_num;
}
