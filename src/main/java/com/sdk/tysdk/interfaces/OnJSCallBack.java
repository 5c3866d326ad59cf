package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.JSCallBackBean;

/** What a web page asks of the screen that holds it. */
public interface OnJSCallBack {
    /**
     * A bean whose webViewFuncEvent is null makes WebHandler close the page.
     */
    void onCallBack(JSCallBackBean jsCallBackBean);
}
