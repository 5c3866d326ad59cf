/*
 * Game-side login result. LoginedRun calls loginSuccess with the login bean and the value of
 * getRealNameInfo() at that moment.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;

/** The game's login callback. */
public interface OnLoginListener {
    void loginSuccess(LoginSucParam loginSucBean, RealNameInfo realNameInfo);

    void loginError(ErrorMsg error);
}
