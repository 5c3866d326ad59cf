package com.sdk.tysdk.fragment;

import android.app.AlertDialog;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.event.ForgetPassEvent;
import com.sdk.tysdk.interfaces.PayPassCallBack;

/**
 * Balance password callback. It shows a progress dialog and passes it to yueZF so the
 * request can dismiss it.
 */
class PayTyFragment$12 implements PayPassCallBack {

    final PayTyFragment this$0;

    PayTyFragment$12(final PayTyFragment this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void forget() {
        TYEvent.getDefault().post(new ForgetPassEvent());
    }

    @Override
    public void pay(final String s) {
        final AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(this.this$0.getActivity());
        alertDialog$Builder.setTitle("\u652f\u4ed8\u4e2d...");
        final AlertDialog show = alertDialog$Builder.show();
        // The amount comes from the fragment at the moment the password is entered.
        this.this$0.yueZF(this.this$0.pay_amount, s, show);
    }
}
