package com.sdk.tysdk.event;

/** A SwiftPass payment went out: its amount and the page function to call with the result. */
public class WFTPayEvent {
    public final double money;
    public final String webviewFunc;

    /**
     * webviewFunc is null here, so no page function is called back.
     */
    public WFTPayEvent(double money) {
        this(money, null);
    }

    public WFTPayEvent(double money, String webviewFunc) {
        this.money = money;
        this.webviewFunc = webviewFunc;
    }
}
