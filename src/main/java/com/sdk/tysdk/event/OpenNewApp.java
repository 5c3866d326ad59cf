package com.sdk.tysdk.event;

/** Open another app: its name, its download URL, its scheme. */
public class OpenNewApp {
    /**
     * Three strings, in the order name, download URL, scheme.
     */
    public final String name;
    public final String downUrl;
    public final String scheme;

    public OpenNewApp(String name, String downUrl, String scheme) {
        this.name = name;
        this.downUrl = downUrl;
        this.scheme = scheme;
    }
}
