/*
 * Carries a message text to show, fixed when the event is built.
 */
package com.sdk.tysdk.event;

/** Show a message. */
public class ToastEvent {
    public final String msg;

    public ToastEvent(String msg) {
        this.msg = msg;
    }
}
