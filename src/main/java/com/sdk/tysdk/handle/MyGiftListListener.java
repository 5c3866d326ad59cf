/*
 * Parses a reply into MyGiftListBean for a NewNetCallBack and forwards server errors to onFail.
 * Every event other than success and error is ignored.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.MyGiftListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

final class MyGiftListListener implements onNetListener {
    final NewNetCallBack callback;

    MyGiftListListener(NewNetCallBack callback) {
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
        MyGiftListBean myGiftListBean = JsonUtil.parseJsonToBean(result, MyGiftListBean.class);
        // The bean goes to onSuccess with no null test, so the caller must cope with whatever
        // parseJsonToBean returns, null included if the parser yields it.
        callback.onSuccess(myGiftListBean);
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
