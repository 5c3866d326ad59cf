package com.sdk.tysdk.event;

/** Open an app through a scheme: the scheme and the target URL. */
public class SchemeOpenAppEvent {
    /**
     * scheme names the app; uri is what the app is asked to open.
     */
    public final String scheme;
    public final String uri;

    public SchemeOpenAppEvent(String scheme, String uri) {
        this.scheme = scheme;
        this.uri = uri;
    }
}
