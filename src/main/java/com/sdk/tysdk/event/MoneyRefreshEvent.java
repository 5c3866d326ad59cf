package com.sdk.tysdk.event;

/** Balances may have changed: read them again. */
public class MoneyRefreshEvent {
}
