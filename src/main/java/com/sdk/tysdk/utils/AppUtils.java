package com.sdk.tysdk.utils;

/**
 * Helpers shared by the SDK's screens: toasts, pages, pay results and device checks.
 */
public class AppUtils {
}
