package com.sdk.tysdk.interfaces;

/** Result of an order or payment request. */
public interface NetCallBack {
    <T> void onInitSuccess(T data);

    <T> void onInitFail(T data);
}
