/*
 * Hosts a page in a ProgressWebView and wires its JavaScript bridge to the SDK; the constructor
 * does all the work and keeps no state. The title argument is not used here.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.widget.TextView;

import com.sdk.tysdk.bean.JSCallBackBean;
import com.sdk.tysdk.interfaces.OnJSCallBack;
import com.sdk.tysdk.ui.ProgressWebView;
import com.sdk.tysdk.ui.TYWebViewJS;

/**
 * 对话框里的网页: 页面通过名为parentname的js对象调用SDK, 页面要求关闭时交给OnWBClose
 */
public class WebHandler {

    public interface OnWBClose {
        void onClose();
    }

    public WebHandler(Activity activity, ProgressWebView webView, String url, TextView title,
                      String parentname, final OnWBClose onWBClose) {
        // The bridge is added before loadUrl, since an added interface only becomes visible to
        // pages loaded after it. A callback that carries a webViewFuncEvent is ignored here.
        webView.addJavascriptInterface(new TYWebViewJS(webView, activity, new OnJSCallBack() {
            @Override
            public void onCallBack(JSCallBackBean jsCallBackBean) {
                // 不带按钮的回调就是关闭页面
                if (jsCallBackBean.webViewFuncEvent == null && onWBClose != null) {
                    onWBClose.onClose();
                }
            }
        }), parentname);
        webView.loadUrl(url);
    }
}
