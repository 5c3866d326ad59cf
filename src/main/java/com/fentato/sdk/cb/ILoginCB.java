/*
 * Receives the SDK's login request with its parameters.
 */
package com.fentato.sdk.cb;

import com.fentato.sdk.bean.TYRLoginResult;

public interface ILoginCB {
	void onCall(TYRLoginResult loginResult);
}
