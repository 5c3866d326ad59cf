package com.sdk.tysdk.bean;

import com.sdk.tysdk.event.WebViewFuncEvent;

/** A page's call handed to its screen: the title buttons to set, or none (close). */
public class JSCallBackBean {
    public WebViewFuncEvent webViewFuncEvent;

    /**
     * The no-argument form leaves webViewFuncEvent null, which means close.
     */
    public JSCallBackBean() {
    }

    public JSCallBackBean(WebViewFuncEvent webViewFuncEvent) {
        this.webViewFuncEvent = webViewFuncEvent;
    }
}
