/*
 * Parses a news-list reply into NewsListBean for a NewNetCallBack and forwards server errors
 * unchanged to onFail. The other listener events have empty bodies and notify no one.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.NewsListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

final class NewsListListener implements onNetListener {
    final NewNetCallBack callback;

    NewsListListener(NewNetCallBack callback) {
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
        // The body is parsed directly, without the data wrapper used for coupon lists.
        NewsListBean newsListBean = JsonUtil.parseJsonToBean(result, NewsListBean.class);
        // The parsed value goes to onSuccess as is, so there is no failure path for an unparseable
        // body.
        callback.onSuccess(newsListBean);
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
