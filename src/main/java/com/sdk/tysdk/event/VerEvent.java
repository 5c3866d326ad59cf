package com.sdk.tysdk.event;

/** A new version: its download URL. */
public class VerEvent {
    /**
     * The URL to download the new version from.
     */
    public final String url;

    public VerEvent(String url) {
        this.url = url;
    }
}
