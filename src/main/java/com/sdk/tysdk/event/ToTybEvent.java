package com.sdk.tysdk.event;

/** Open the TY-coin top-up page. */
public class ToTybEvent {
}
