/*
 * Receives the game's order for payment.
 */
package com.fentato.sdk.cb;

import com.fentato.sdk.bean.TYRPayResult;

public interface IPayCB {
	/**
	 * Interface fields are implicitly public static final, so this is a shared constant.
	 */
	String TAG = "TYRPay";

	void onCall(TYRPayResult payResult);
}
