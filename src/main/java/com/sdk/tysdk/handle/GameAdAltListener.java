package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.GameAdbean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

/**
 * Same as GameAdListener: parses the response into GameAdbean.
 */
final class GameAdAltListener implements onNetListener {
    final NewNetCallBack callback;

    GameAdAltListener(NewNetCallBack callback) {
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
     * An empty response is ignored, with no callback.
     */
    @Override
    public void getNull() {
    }

    @Override
    public void getSuccess(String result) {
        GameAdbean gameAdbean = JsonUtil.parseJsonToBean(result, GameAdbean.class);
        // A null parse result fails with a fixed message, so the caller always gets some reply.
        if (gameAdbean != null)
            callback.onSuccess(gameAdbean);
        else {
            OnetError onetError = new OnetError();
            onetError.setMsg("数据解析出错");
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
