/*
 * Forwards a reply to a NewNetCallBack that may be null. The raw string goes to onSuccess, and a
 * server error, an overdue login or an empty reply goes to onFail.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

/**
 * Every path is guarded against a null callback: a caller that needs no answer passes null.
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
        if (callback != null) {
            // Login-overdue errors are relayed as ordinary failures, while bind-phone and
            // interface-overdue events are dropped.
            callback.onFail(onetError);
        }
    }

    public void interfaceOverdue(OnetError onetError) {

    }

    public void getError(OnetError result) {
        if (callback != null) {
            callback.onFail(result);
        }
    }

    public void getNull() {
        if (callback != null) {
            // An empty reply has no error object, so onFail receives null here.
            callback.onFail(null);
        }
    }


}
