package com.sdk.tysdk.event;

/** A gift code dialog: three texts and the code to copy. */
public class GiftEvent {
    public final String param1;
    public final String param2;
    public final String param3;
    /**
     * code is the text to copy; param1 to param3 are the texts shown.
     */
    public final String code;

    public GiftEvent(String param1, String param2, String param3, String code) {
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.code = code;
    }
}
