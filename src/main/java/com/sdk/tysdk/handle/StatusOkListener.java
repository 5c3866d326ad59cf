/*
 * Checks the status field of each reply before passing the raw string to a NewNetCallBack, and
 * forwards server errors to onFail. The other events do nothing.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

/**
 * Passes a response on only when its "status" field equals "1"; any other status, or none, fails.
 */
final class StatusOkListener implements onNetListener {
    final NewNetCallBack callback;

    StatusOkListener(NewNetCallBack callback) {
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
        // For {"status":"1"} this reads "1" and the whole body goes to onSuccess. Writing
        // "1".equals(status) lets a null status fail instead of throwing.
        String status = JsonUtil.getFieldValue(result, "status");
        if ("1".equals(status)) {
            callback.onSuccess(result);
        } else {
            // The failure carries a new OnetError rather than the body, so the caller never sees
            // the rejected reply.
            OnetError onetError = new OnetError();
            onetError.setMsg("");
            callback.onFail(onetError);
        }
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
