package com.sdk.tysdk.event;

/** Show or hide the web page's title buttons; the function they call on the page. */
public class WebViewFuncEvent {
    public final boolean isShow;
    public final String leftText;
    public final String rightText;
    public final String func;

    /**
     * The one-argument form leaves the texts and func null, which is enough for hiding the
     * buttons.
     */
    public WebViewFuncEvent(boolean isShow) {
        this(isShow, null, null, null);
    }

    public WebViewFuncEvent(boolean isShow, String leftText, String rightText, String func) {
        this.isShow = isShow;
        this.leftText = leftText;
        this.rightText = rightText;
        this.func = func;
    }
}
