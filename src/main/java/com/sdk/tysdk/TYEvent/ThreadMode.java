package com.sdk.tysdk.TYEvent;

/** Where a subscriber method runs. */
public enum ThreadMode {
    /** On the thread that posts the event. */
    POSTING,
    /** On the main looper; at once when posted there. */
    MAIN
}
