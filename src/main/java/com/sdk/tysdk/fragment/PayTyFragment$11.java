package com.sdk.tysdk.fragment;

import android.content.Intent;
import android.net.Uri;

import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.utils.AppUtils;

/**
 * Order-creation callback for a given pay way. Only "alipayh5" is acted on, and `t` is then taken
 * as a URL string.
 */
class PayTyFragment$11 implements NetCallBack {

    final PayTyFragment this$0;
    final String val$payway;

    PayTyFragment$11(final PayTyFragment payTyFragment,  final String val$payway) {
        super();
        this.this$0 = payTyFragment;
        this.val$payway = val$payway;
    }

    @Override
    public <T> void onInitFail(final T t) {
        this.this$0.show("\u652f\u4ed8\u5931\u8d25");
    }

    @Override
    public <T> void onInitSuccess(final T t) {
        if (this.val$payway.equals("alipayh5")) {
            // The pay dialog is closed before leaving for the Alipay client.
            if (this.this$0.payDialog != null && this.this$0.payDialog.isShowing()) {
                this.this$0.payDialog.dismiss();
            }
            // The URL is opened only if the Alipay client is installed; otherwise a message is
            // shown instead.
            if (AppUtils.checkAliPayInstalled(this.this$0.getActivity())) {
                this.this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) t)));
                return;
            }
            AppUtils.show(this.this$0.getActivity(), "\u60a8\u672a\u5b89\u88c5\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef\uff01");
        }
    }
}
