package com.sdk.tysdk.event;

/** Go back to the user centre's main page. */
public class ReturnMainEvent {
}
