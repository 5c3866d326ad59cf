/*
 * Stand-in for the SwiftPass (WFT) H5 pay page. No money moves here: the page answers unpaid with
 * resultCode 1180 and the extras issc (paid or not) and msg, the result the caller reads.
 */
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.switfpass.pay.bean.RequestMsg;

public class H5PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestMsg msg = (RequestMsg) getIntent().getSerializableExtra("requestMsg");
        Intent data = new Intent();
        data.putExtra("issc", false);
        if (msg == null || TextUtils.isEmpty(msg.getTokenId())) {
            data.putExtra("msg", "订单无效");
        } else {
            data.putExtra("msg", "未支付(" + msg.getOutTradeNo() + ")");
        }
        setResult(PayPlugin.REQUEST_PAY, data);
        finish();
    }
}
