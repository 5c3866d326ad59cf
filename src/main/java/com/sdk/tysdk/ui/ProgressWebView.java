/*
 * A WebView with a thin progress bar along its top edge, JavaScript and DOM storage on, and links
 * loaded inside itself. Page file pickers, from both the older openFileChooser path and
 * onShowFileChooser, go to TYActivity.webGetFile when a TYActivity is the context. Either a
 * single-Uri callback or a Uri-array callback is passed, with the other one null.
 */
package com.sdk.tysdk.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 带进度条的WebView；页面里选文件时交给TYActivity
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressbar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout, so these params place the bar at x=0, y=0, full width and
        // 6 px high.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(progressbar);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this view and true is returned, so no outside browser is
                // opened.
                view.loadUrl(url);
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any other value shows it, e.g. 40 fills 40 of its default
                // maximum of 100.
                if (newProgress == 100) {
                    progressbar.setVisibility(GONE);
                } else {
                    progressbar.setVisibility(VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // Android 4.1-4.4
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // This method has no @Override because the public WebChromeClient does not declare
                // it, so its signature must stay exactly as it is to be picked up.
                if (getContext() instanceof TYActivity) {
                    ((TYActivity) getContext()).webGetFile(uploadMsg, null, 0, acceptType);
                } else {
                    // Answers null so the page sees the pick as cancelled when the view is not
                    // inside a TYActivity.
                    uploadMsg.onReceiveValue(null);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (!(getContext() instanceof TYActivity)) {
                    // Returning false leaves the pick to the WebView's default handling, and
                    // filePathCallback must then go unused.
                    return false;
                }
                String[] types = fileChooserParams.getAcceptTypes();
                ((TYActivity) getContext()).webGetFile(null, filePathCallback, fileChooserParams.getMode(),
                        types != null && types.length > 0 ? types[0] : "");
                // Returning true means webGetFile now owns filePathCallback and has to answer it.
                return true;
            }
        });
    }
}
