/*
 * Hosts one web page in the SDK screen. The title and URL come from the arguments; the login token
 * and any pay order fields are appended as query parameters, and a TYWebViewJS bridge is exposed
 * to the page as "tysdk". The bridge reports back through onCallBack, which lets the page set the
 * title-bar button and its action. Back steps through the page's history and, at its start, posts
 * ClosAllEvent. When the view is destroyed, the bridge is marked closed and the web view
 * destroyed.
 */
package com.sdk.tysdk.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.bean.JSCallBackBean;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.event.ClosAllEvent;
import com.sdk.tysdk.event.WebViewFuncEvent;
import com.sdk.tysdk.interfaces.OnJSCallBack;
import com.sdk.tysdk.ui.ProgressWebView;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.TYWebViewJS;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Ry;

/**
 * 网页；页面通过 TYWebViewJS 调用SDK，标题栏右侧按钮由页面设置
 */
public class WebViewFragment extends Fragment implements OnJSCallBack {
    /**
     * Counter behind tag(). It only grows, so every call yields a new name.
     */
    private static int sCount;

    public ProgressWebView mWebView;
    private TYWebViewJS mWebViewJS;
    private TextView mTitle, mFuncText;
    private View mFunc;

    /**
     * 每个网页一个tag，关闭全部网页时按类名查找
     */
    public static String tag() {
        // The first call gives WebViewFragment0 and the next gives WebViewFragment1.
        return WebViewFragment.class.getSimpleName() + (sCount++);
    }

    public static WebViewFragment newInstance(String url, String title) {
        return newInstance(url, title, null);
    }

    public static WebViewFragment newInstance(String url, String title, TYPayParam payParam) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        // A null payParam is stored as null, and onCreateView then appends only the token.
        args.putSerializable("param", payParam);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View res = inflater.inflate(Ry.layout.tysdkn_webview_f, container, false);
        String title = getArguments().getString("title");
        TYPayParam payParam = (TYPayParam) getArguments().getSerializable("param");
        mTitle = (TextView) res.findViewById(Ry.id.tysdk_center_user_views_title);
        mTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        mFunc = res.findViewById(Ry.id.tysdkn_webview_func);
        mFuncText = (TextView) res.findViewById(Ry.id.tysdkn_webview_func_text);
        mWebView = (ProgressWebView) res.findViewById(Ry.id.tysdk_userinfo_progressweb);
        res.findViewById(Ry.id.tysdk_back_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    TYEvent.getDefault().post(new ClosAllEvent());
                }
            }
        });
        mWebViewJS = new TYWebViewJS(mWebView, getActivity(), payParam, this);
        mWebView.addJavascriptInterface(mWebViewJS, "tysdk");
        Log.e("WebViewFragment", "open " + getArguments().getString("url"));
        // Parameters are appended in a fixed order: the token first, then the order fields, and
        // those only when a pay order was passed.
        String url = withParam(getArguments().getString("url"), "token", TYAppService.token);
        if (payParam != null) {
            url = withParam(url, "roleid", payParam.roleid);
            url = withParam(url, "serverid", payParam.serverid);
            url = withParam(url, "money", String.valueOf(payParam.money));
            url = withParam(url, "productname", payParam.productname);
            url = withParam(url, "productdesc", payParam.productdesc);
            url = withParam(url, "attach", payParam.attach);
            url = withParam(url, "remark", payParam.remark);
        }
        mWebView.loadUrl(url);
        res.setClickable(true);
        return res;
    }

    private static String withParam(String url, String key, String value) {
        return url + (url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(value == null ? "" : value);
    }

    /**
     * 页面要求显示或隐藏标题栏的按钮
     */
    @Override
    public void onCallBack(JSCallBackBean jsCallBackBean) {
        final WebViewFuncEvent e = jsCallBackBean.webViewFuncEvent;
        if (e == null) {
            return;
        }
        // Posting to the web view moves the changes onto its UI thread, because methods of an
        // object added with addJavascriptInterface are called on a separate thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // A hide request keeps the old title and click listener. A show request replaces
                // the title with leftText and rebinds the button to pass e.func to
                // AppUtils.loadFunc with this web view.
                if (!e.isShow) {
                    mFunc.setVisibility(View.GONE);
                    return;
                }
                mTitle.setText(e.leftText);
                mFuncText.setText(e.rightText);
                mFunc.setVisibility(View.VISIBLE);
                mFunc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.loadFunc(mWebView, e.func);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 页面关闭后不再响应JS
        mWebViewJS.closed = true;
        mWebView.destroy();
    }
}
