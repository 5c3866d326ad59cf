/*
 * Hands the raw reply string to a NewNetCallBack unchanged and forwards server errors to onFail.
 * All other listener events are ignored.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class PassThroughListener implements onNetListener {
    final NewNetCallBack callback;

    PassThroughListener(NewNetCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void afterParse(OnetBean onetBean) {
    }

    @Override
    public void getError(OnetError onetError) {
        callback.onFail(onetError);
    }

    @Override
    public void getNull() {
    }

    @Override
    public void getSuccess(String result) {
        // No parsing happens here, so the callback receives the body text and must decode it
        // itself, and the callback must be non-null.
        callback.onSuccess(result);
    }

    @Override
    public void interfaceOverdue(OnetError onetError) {
    }

    @Override
    public void needBindPhone(OnetError onetError) {
    }

    @Override
    public void needLoginOverdue(OnetError onetError) {
    }

    @Override
    public void parseError() {
    }
}
