/*
 * Stand-in for the SwiftPass (WFT) pay SDK: only the trade type constant the SDK's callers use.
 */
package com.switfpass.pay;

public class MainApplication {
    /** WeChat pay through the H5 (wap) page. */
    public static final String PAY_WX_WAP = "pay.weixin.wappay";
}
