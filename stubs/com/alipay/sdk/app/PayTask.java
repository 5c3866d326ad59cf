/*
 * Stand-in for the Alipay client SDK's PayTask (the real one opens the Alipay app). AlipayUtil
 * reaches it by reflection. No money moves here: each order answers unpaid, in the result string
 * form the SDK's PayResult reads: resultStatus={..};memo={..};result={..}.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** 6001: the order was not paid; 4000: no order to pay. */
    public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
        if (activity == null || TextUtils.isEmpty(orderInfo)) {
            return "resultStatus={4000};memo={订单参数错误};result={}";
        }
        // This answers at once, while Alipay's own pay blocks until its pay screen closes.
        return "resultStatus={6001};memo={未支付};result={" + orderInfo + "}";
    }
}
