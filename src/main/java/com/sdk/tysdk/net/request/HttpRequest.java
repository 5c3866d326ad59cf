/*
 * Base for requests whose JSON reply is sorted into subclass hooks. mHttpResponseHandler parses
 * the body into an OnetBean and AES-decrypts a successful result before passing it on. It routes
 * error codes to dedicated hooks and calls afterParseJson last in every case. Transport failures
 * go to getTokenError, and subclasses supply a path that getUrl joins to the shared domain.
 */
package com.sdk.tysdk.net.request;

import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.OnetResult;
import com.sdk.tysdk.utils.JsonUtil;
import com.sdk.tysdk.utils.wxaes.AES;
import com.sdk.tysdk.utils.wxaes.AesException;

import java.util.HashMap;

/**
 * @help 网络请求封装基类
 */
public abstract class HttpRequest {
    /**
     * Static, so every request object shares it. Each constructor overwrites it, and getUrl on any
     * instance uses the domain given to the most recently constructed one.
     */
    protected static String HTTP_DOMAIN = "";

    protected HttpRequest(String domain) {
        HTTP_DOMAIN = domain;
    }

    public static final String HTTP_REQ_ENTITY_MERGE = "=";
    public static final String HTTP_REQ_ENTITY_JOIN = "&";
    protected String path = "";
    protected long requestTime = 0;
    public byte[] data = null;
    public HashMap<String, String> cookieInfo = new HashMap<String, String>();

    public HTTPRequestHandler mHttpResponseHandler = new HTTPRequestHandler() {
        @Override
        public void onSuccess(int rspCode, String jsonObject) {
            // A null bean goes to dataNull. afterParseJson is still called below with that null,
            // so overriders must allow for it.
            OnetBean bean = JsonUtil.parseJsonToBean(jsonObject, OnetBean.class);
            if (bean == null) {
                dataNull();
            } else if (bean.getError() == null && bean.getResult() != null) {
                OnetResult result = bean.getResult();
                try {
                    // The payload string is decrypted before getTokenSuccess sees it. An
                    // AesException sends the reply to parseError instead.
                    String resultMsg = AES.decrypt(result.getStringData());
                    getTokenSuccess(resultMsg);
                } catch (AesException e) {
                    parseError();
                    e.printStackTrace();
                }
            } else if (bean.getResult() == null && bean.getError() != null) {
                OnetError error = bean.getError();
                // Codes 99999, 99998 and 88888 each have their own hook; any other code goes to
                // getTokenError.
                switch (error.getCode()) {
                    case 99999:
                        needLoginOverdue(error);
                        break;
                    case 99998:
                        needBindPhone(error);
                        break;
                    case 88888:
                        interfaceOverdue(error);
                        break;
                    default:
                        getTokenError(bean.getError());
                        break;
                }
            } else if (bean.getError() == null && bean.getResult() == null) {
                dataNull();
            }
            // A bean carrying both a result and an error matches none of the branches above, so
            // only this call reaches the subclass.
            afterParseJson(bean);
        }


        // A transport failure or an HTTP error status reaches the subclass as an error reply.
        @Override
        public void onFailure(int statusCode, String error_msg) {
            OnetError error = new OnetError();
            error.setCode(statusCode);
            error.setMsg(error_msg);
            getTokenError(error);
        }
    };


    abstract protected void getTokenSuccess(String result);

    abstract protected void afterParseJson(OnetBean bean);

    abstract protected void getTokenError(OnetError error);

    abstract protected void needLoginOverdue(OnetError error);

    abstract protected void needBindPhone(OnetError error);

    abstract protected void interfaceOverdue(OnetError error);

    abstract protected void parseError();

    abstract protected void dataNull();

    private String getDomain() {
        return HTTP_DOMAIN;
    }

    protected String getUrl() {
        return getDomain() + path;
    }
}
