package com.sdk.tysdk.event;

/** Close the top page of the SDK screen. */
public class ClosAllEvent {
}
