package com.sdk.tysdk.event;

/** Open a URL in a new web page of the SDK screen. */
public class NewWebEvent {
    /**
     * url comes before title, the reverse of MainItemEvent.
     */
    public final String url;
    public final String title;

    public NewWebEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
