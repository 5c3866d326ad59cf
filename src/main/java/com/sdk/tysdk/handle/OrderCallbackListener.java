/*
 * Reports an order request to a NetCallBack through onInitSuccess and onInitFail. The raw reply
 * goes to onInitSuccess on success, and bind-phone, overdue-login, error and empty replies each go
 * to onInitFail.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;

final class OrderCallbackListener implements onNetListener {
    final NetCallBack callback;

    OrderCallbackListener(NetCallBack callback) {
        this.callback = callback;
    }

    public void parseError() {
    }

    public void afterParse(OnetBean onetBean) {
    }

    @Override
    public void needBindPhone(OnetError onetError) {
        callback.onInitFail(onetError);
    }

    public void needLoginOverdue(OnetError onetError) {
        callback.onInitFail(onetError);

    }

    public void interfaceOverdue(OnetError onetError) {

    }

    public void getError(OnetError result) {
        // The server error is rewrapped as an ErrorMsg with code 101 and a fixed prefix followed
        // by the server's message, so callers see one code for every failed order.
        ErrorMsg errorMsg = new ErrorMsg(101, "创建订单失败" + result.getMsg());
        callback.onInitFail(errorMsg);
    }

    public void getNull() {
        callback.onInitFail(null);

    }

    public void getSuccess(String result) {
        callback.onInitSuccess(result);
    }


}
