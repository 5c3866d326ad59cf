package com.sdk.tysdk.event;

/** Open an app through a scheme: the scheme and the target URL. */
public class SchemeOpenAppEvent {
    public final String action;
    public final String uri;

    public SchemeOpenAppEvent(String action, String uri) {
        this.action = action;
        this.uri = uri;
    }
}
