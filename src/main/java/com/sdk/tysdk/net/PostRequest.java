/*
 * Turns a form parameter string into a request body and passes HttpRequest's reply callbacks to an
 * onNetListener, renaming two of them (getTokenSuccess becomes getSuccess, dataNull becomes
 * getNull). needLoginOverdue is the only hook that does anything before it forwards.
 */
package com.sdk.tysdk.net;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.net.request.HttpRequest;

import java.io.UnsupportedEncodingException;

/**
 * A form POST to url; each reply hook of HttpRequest goes to the listener.
 */
public class PostRequest extends HttpRequest {
    /**
     * Must not be null: every hook calls it without a check.
     */
    private final onNetListener mListener;

    public PostRequest(String url, String param, onNetListener listener) {
        super(url);
        mListener = listener;
        try {
            // HTTPServer posts these bytes unchanged under a form-urlencoded content type, so
            // param must already be in key=value&key=value form. A null param throws here.
            data = param.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this platform-default fallback is not
            // expected to run.
            data = param.getBytes();
        }
    }

    @Override
    protected void getTokenSuccess(String result) {
        mListener.getSuccess(result);
    }

    @Override
    protected void afterParseJson(OnetBean bean) {
        mListener.afterParse(bean);
    }

    @Override
    protected void getTokenError(OnetError error) {
        mListener.getError(error);
    }

    @Override
    protected void needLoginOverdue(OnetError error) {
        // 登录过期: 提示并退出登录, 再告诉游戏
        TYSDKManager.GoOut();
        mListener.needLoginOverdue(error);
    }

    @Override
    protected void needBindPhone(OnetError error) {
        mListener.needBindPhone(error);
    }

    @Override
    protected void interfaceOverdue(OnetError error) {
        mListener.interfaceOverdue(error);
    }

    @Override
    protected void parseError() {
        mListener.parseError();
    }

    @Override
    protected void dataNull() {
        mListener.getNull();
    }
}
