/*
 * Relays the raw reply string to a NewNetCallBack. Success goes to onSuccess, while a server
 * error, an overdue login and an empty reply each go to onFail.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

/**
 * Like NewCallbackNullSafeListener, but only getSuccess checks the callback for null.
 */
final class NewCallbackNullSafeAltListener implements onNetListener {
    final NewNetCallBack callback;

    NewCallbackNullSafeAltListener(NewNetCallBack callback) {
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

    @Override
    public void needLoginOverdue(OnetError onetError) {
        // This and the other failure paths call the callback directly, so they need a non-null
        // callback.
        callback.onFail(onetError);
    }

    public void interfaceOverdue(OnetError onetError) {

    }

    public void getError(OnetError result) {
        callback.onFail(result);
    }

    /**
     * An empty reply is reported as a failure with a null error, so onFail must accept null.
     */
    public void getNull() {
        callback.onFail(null);
    }


}
