/*
 * Relays the raw reply string to a NewNetCallBack, allowing a null callback on success, and passes
 * server errors to onFail. Every other event is ignored.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class NullSafeSuccessListener implements onNetListener {
    final NewNetCallBack callback;

    NullSafeSuccessListener(NewNetCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void getSuccess(String result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void afterParse(OnetBean onetBean) {
    }

    @Override
    public void getError(OnetError onetError) {
        // Unlike getSuccess, this calls the callback directly, so a listener expected to see
        // errors needs a non-null callback.
        callback.onFail(onetError);
    }

    @Override
    public void getNull() {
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
