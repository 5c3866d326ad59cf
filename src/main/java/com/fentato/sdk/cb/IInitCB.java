/*
 * Receives the SDK's init request with its parameters.
 */
package com.fentato.sdk.cb;

import com.fentato.sdk.bean.TYRInitResult;

public interface IInitCB {
	void onCall(TYRInitResult initResult);
}
