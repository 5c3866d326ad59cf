package com.sdk.tysdk.event;

/** An item of the user centre was chosen: open its page. */
public class MainItemEvent {
    /**
     * title heads the page; url is loaded in it.
     */
    public final String title;
    public final String url;

    public MainItemEvent(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
