package com.sdk.tysdk.event;

/** Talk to a QQ customer service number. */
public class QQEvent {
    /**
     * The number as text, kept as given.
     */
    public final String qq;

    public QQEvent(String qq) {
        this.qq = qq;
    }
}
