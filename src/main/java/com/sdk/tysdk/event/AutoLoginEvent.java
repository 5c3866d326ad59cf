package com.sdk.tysdk.event;

/** Turn quick (automatic) login on or off. */
public class AutoLoginEvent {
    /**
     * true turns quick login on; false turns it off.
     */
    public final boolean isAutoLogin;

    public AutoLoginEvent(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }
}
