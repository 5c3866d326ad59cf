package com.sdk.tysdk.fragment;

import android.app.AlertDialog;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

/**
 * Balance payment result. Both outcomes dismiss the progress dialog. Unlike yueZF in the main
 * file, it posts no ReturnMainEvent, so the page stays open.
 */
class PayTyFragment$14 implements NewNetCallBack<String> {

    final PayTyFragment this$0;
    final AlertDialog val$alertDialog;

    PayTyFragment$14(final PayTyFragment this$0, final AlertDialog val$alertDialog) {
        super();
        this.this$0 = this$0;
        this.val$alertDialog = val$alertDialog;
    }

    @Override
    public void onFail(final OnetError onetError) {
        this.this$0.show("\u652f\u4ed8\u5931\u8d25 : " + onetError.getMsg());
        if (this.val$alertDialog != null) {
            this.val$alertDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(final String s) {
        this.this$0.show("\u652f\u4ed8\u6210\u529f");
        if (this.val$alertDialog != null) {
            this.val$alertDialog.dismiss();
        }
    }
}
