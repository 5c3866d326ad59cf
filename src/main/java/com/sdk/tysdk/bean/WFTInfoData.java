package com.sdk.tysdk.bean;

/** A pay provider's part of an order: SwiftPass token or ipaynow pay info. */
public class WFTInfoData {
    /**
     * Only one is used, by provider: token_id for SwiftPass, pay_info for ipaynow.
     */
    private String token_id;
    private String pay_info;

    public String getToken_id() {
        return token_id;
    }

    public String getPay_info() {
        return pay_info;
    }
}
