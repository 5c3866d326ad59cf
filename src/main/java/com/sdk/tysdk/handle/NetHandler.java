package com.sdk.tysdk.handle;

/**
 * One static call per server action of UrlManager; replies go to the listener classes of this
 * package.
 */
public class NetHandler {
}
