package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

/**
 * Same as SuccessOnlyListener: only getSuccess and getError reach the callback.
 */
final class SuccessOnlyAltListener implements onNetListener {
    final NewNetCallBack callback;

    SuccessOnlyAltListener(NewNetCallBack callback) {
        this.callback = callback;
    }

    public void parseError() {
    }

    public void afterParse(OnetBean onetBean) {
    }

    @Override
    public void needBindPhone(OnetError onetError) {

    }

    public void needLoginOverdue(OnetError onetError) {

    }

    public void interfaceOverdue(OnetError onetError) {

    }

    public void getError(OnetError result) {
        callback.onFail(result);
    }

    /**
     * An empty response is dropped, so the caller gets neither success nor failure.
     */
    public void getNull() {
    }

    public void getSuccess(String result) {
        callback.onSuccess(result);
    }


}
