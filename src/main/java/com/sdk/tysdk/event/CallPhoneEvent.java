package com.sdk.tysdk.event;

/** Dial a phone number. */
public class CallPhoneEvent {
    /**
     * The number as the page gave it; nothing here checks it.
     */
    public final String number;

    public CallPhoneEvent(String number) {
        this.number = number;
    }
}
