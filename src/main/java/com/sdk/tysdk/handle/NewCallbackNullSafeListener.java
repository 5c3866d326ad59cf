package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

/**
 * Success is guarded against a null callback, but the failure paths call it directly, so a null
 * callback throws there.
 */
final class NewCallbackNullSafeListener implements onNetListener {
    final NewNetCallBack callback;

    NewCallbackNullSafeListener(NewNetCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void getSuccess(String result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void parseError() {
    }

    public void afterParse(OnetBean onetBean) {
    }

    @Override
    public void needBindPhone(OnetError onetError) {

    }

    public void needLoginOverdue(OnetError onetError) {
        // An expired login is reported through onFail, the same as an ordinary error.
        callback.onFail(onetError);
    }

    public void interfaceOverdue(OnetError onetError) {

    }

    public void getError(OnetError result) {
        callback.onFail(result);
    }

    public void getNull() {
        // An empty response is reported as onFail(null), so the receiver must handle a null error.
        callback.onFail(null);
    }


}
