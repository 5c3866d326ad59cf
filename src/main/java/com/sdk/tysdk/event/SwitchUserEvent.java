package com.sdk.tysdk.event;

/** The page asks to switch accounts. */
public class SwitchUserEvent {
}
