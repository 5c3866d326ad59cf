package com.sdk.tysdk.bean;

/** An order for the official WeChat pay page. */
public class WXGFBean {
    public String officialweixinconfig;
    public String order_no;
    /**
     * A double here, unlike the string amounts of WFTBean and WFTData.
     */
    public double payamount;
}
