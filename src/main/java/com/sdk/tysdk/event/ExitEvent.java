package com.sdk.tysdk.event;

/** The game is to end: log out and leave. */
public class ExitEvent {
}
