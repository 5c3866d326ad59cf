package com.sdk.tysdk.fragment;

import com.ipaynow.plugin.api.ReceivePayResult;
import com.ipaynow.plugin.api.ResponseParams;

/**
 * ipaynow result of a top-up: the pay dialog closes and the outcome is shown.
 */
class PayTyFragment$13$1 implements ReceivePayResult {
    final PayTyFragment$13 callback;

    PayTyFragment$13$1(PayTyFragment$13 callback) {
        this.callback = callback;
    }

    @Override
    public void onIpaynowTransResult(ResponseParams params) {
        PayTyFragment fragment = this.callback.this$0;
        if (fragment.payDialog != null) {
            fragment.payDialog.dismiss();
        }
        fragment.show("00".equals(params.respCode) ? "支付成功" : "支付失败" + params.respMsg);
    }
}
