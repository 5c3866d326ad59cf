package com.sdk.tysdk.event;

/** Open another app: its name, its download URL, its scheme. */
public class OpenNewApp {
    public final String packageName;
    public final String key;
    public final String value;

    public OpenNewApp(String packageName, String key, String value) {
        this.packageName = packageName;
        this.key = key;
        this.value = value;
    }
}
