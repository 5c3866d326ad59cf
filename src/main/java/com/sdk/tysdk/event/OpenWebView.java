package com.sdk.tysdk.event;

/** Open a URL outside the SDK (browser). */
public class OpenWebView {
    /**
     * Opened outside the SDK, unlike NewWebEvent, which stays inside.
     */
    public final String url;

    public OpenWebView(String url) {
        this.url = url;
    }
}
