package com.sdk.tysdk.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sdk.tysdk.utils.PayResult;

/**
 * Alipay result handler using the same mapping: "9000" means paid, "8000" means pending, other
 * statuses mean failed, and any `what` other than 1000 means cancelled.
 */
class PayTyFragment$15 extends Handler {

    final PayTyFragment this$0;

    PayTyFragment$15(final PayTyFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000://支付宝
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (!TextUtils.equals(resultStatus, "9000")) {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        this.this$0.show("\u652f\u4ed8\u7ed3\u679c\u786e\u8ba4\u4e2d");
                        break;
                    } else {
                        this.this$0.show("\u652f\u4ed8\u5931\u8d25");
                        break;
                    }
                }
                this.this$0.show("\u652f\u4ed8\u6210\u529f");
                break;
            default:
                this.this$0.show("\u652f\u4ed8\u53d6\u6d88\u6216\u8005\u652f\u4ed8\u8fc7\u7a0b\u4e2d\u9047\u5230\u4e86\u95ee\u9898,\u4e2d\u65ad\u4e86\u652f\u4ed8");
                break;
        }
        // Does nothing; no event is posted after the result.
        if (this.this$0.getActivity() != null) {
        }
    }
}
