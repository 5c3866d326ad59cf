package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

/**
 * Same as PassThroughListener: the raw string goes to onSuccess and an empty response is ignored.
 */
final class PassThroughAltListener implements onNetListener {
    final NewNetCallBack callback;

    PassThroughAltListener(NewNetCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void afterParse(OnetBean onetBean) {
    }

    @Override
    public void getError(OnetError onetError) {
        callback.onFail(onetError);
    }

    /**
     * No callback fires for an empty response.
     */
    @Override
    public void getNull() {
    }

    @Override
    public void getSuccess(String result) {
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
