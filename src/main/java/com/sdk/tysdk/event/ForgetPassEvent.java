package com.sdk.tysdk.event;

/** Open the page that resets the pay password. */
public class ForgetPassEvent {
}
