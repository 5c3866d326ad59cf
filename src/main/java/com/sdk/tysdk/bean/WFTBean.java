package com.sdk.tysdk.bean;

/** An order for a pay provider: amount, number and the provider's part. */
public class WFTBean {
    /**
     * Amount and number are strings as sent; one provider part is expected per order.
     */
    private String payamount;
    private String order_no;
    private WFTInfoData spayconfig;
    private WFTInfoData nowpayconfig;

    public String getPayamount() {
        return payamount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public WFTInfoData getSpayconfig() {
        return spayconfig;
    }

    public WFTInfoData getNowpayconfig() {
        return nowpayconfig;
    }
}
