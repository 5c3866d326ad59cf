/*
 * A TextView with only the XML-inflation constructor. It declares a UrlClickListener callback that
 * receives a URL string.
 */
package com.sdk.tysdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带链接的文本, 点击链接时交给UrlClickListener
 */
public class HttpTextView extends TextView {

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface UrlClickListener {
        void urlClick(String url);
    }
}
