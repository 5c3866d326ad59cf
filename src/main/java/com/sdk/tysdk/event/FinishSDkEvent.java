package com.sdk.tysdk.event;

/** Close the SDK screen. */
public class FinishSDkEvent {
}
