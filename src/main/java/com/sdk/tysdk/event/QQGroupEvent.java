package com.sdk.tysdk.event;

/** Join a QQ group by its key. */
public class QQGroupEvent {
    /**
     * The group's key, not its number.
     */
    public final String qqGroup;

    public QQGroupEvent(String qqGroup) {
        this.qqGroup = qqGroup;
    }
}
