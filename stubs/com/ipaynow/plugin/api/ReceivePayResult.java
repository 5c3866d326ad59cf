/*
 * Stand-in for the ipaynow (NOW pay) plugin: the receiver of a pay result.
 */
package com.ipaynow.plugin.api;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams params);
}
