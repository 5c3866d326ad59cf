package com.sdk.tysdk.event;

/** Close the top fragment of the SDK screen. */
public class CloseTopEvent {
}
