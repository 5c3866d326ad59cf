/*
 * Passes the raw reply string to a NewNetCallBack on success and the server error to onFail on
 * failure. Empty replies and the login, bind-phone and interface events are dropped silently.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class SuccessOnlyListener implements onNetListener {
    final NewNetCallBack callback;

    SuccessOnlyListener(NewNetCallBack callback) {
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
        // The OnetError is forwarded unchanged, so callers see the server's own message.
        callback.onFail(result);
    }

    public void getNull() {
    }

    public void getSuccess(String result) {
        callback.onSuccess(result);
    }


}
