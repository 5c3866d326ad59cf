/*
 * Stand-in for the ipaynow (NOW pay) plugin: the members its callers use. No money moves here:
 * each pay answers unpaid (respCode "02") to the result receiver, on the main thread.
 */
package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private Context context;
    private boolean checkEnvironment = true;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    /** Skips the device check the real plugin makes before paying. */
    public IpaynowPlugin unCkeckEnvironment() {
        checkEnvironment = false;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payInfo) {
        final ResponseParams params = new ResponseParams();
        if (context == null || TextUtils.isEmpty(payInfo)) {
            params.respCode = "01";
            params.errorCode = "PE001";
            params.respMsg = "支付参数错误";
        } else {
            params.respCode = "02";
            params.respMsg = checkEnvironment ? "未支付" : "未支付(未检测环境)";
        }
        final ReceivePayResult r = receiver;
        if (r != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    r.onIpaynowTransResult(params);
                }
            });
        }
    }
}
