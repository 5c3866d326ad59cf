package com.sdk.tysdk.event;

/** A message dialog asked by a page: with or without cancel, message, type, button text. */
public class DialogEvent {
    /**
     * p1 to p3 hold the message, type and button text, in that order.
     */
    public final boolean isSuc;
    public final String p1;
    public final String p2;
    public final String p3;

    public DialogEvent(boolean isSuc, String p1, String p2, String p3) {
        this.isSuc = isSuc;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
