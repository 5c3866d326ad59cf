package com.sdk.tysdk.interfaces;

/** The game's payment callback: the message shown and the order's amount. */
public interface OnPaymentListener {
    /**
     * Both methods report the same order's amount, whether the payment succeeded or failed.
     */
    void paySuccess(String msg, double money);

    void payFail(String msg, double money);
}
