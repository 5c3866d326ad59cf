package com.sdk.tysdk.bean;

import java.util.List;

/**
 * The game's pay settings (usercenter.getgamerate): discount rate and the pay ways it takes
 * ("alipay", "officialweixin", "spay", "tyb", "nowpay").
 */
public class TYGameRateData {
    private float rate;
    private List<String> payway;

    public float getRate() {
        return rate;
    }

    private boolean can(String way) {
        // A null list allows nothing. Names must match exactly, case included, so "Alipay" fails.
        return payway != null && payway.contains(way);
    }

    public boolean canZFB() {
        return can("alipay");
    }

    public boolean canWX() {
        return can("officialweixin");
    }

    public boolean canWFT() {
        return can("spay");
    }

    public boolean canYB() {
        return can("tyb");
    }

    public boolean canNOW() {
        return can("nowpay");
    }
}
