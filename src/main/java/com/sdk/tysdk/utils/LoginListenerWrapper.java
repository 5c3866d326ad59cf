/*
 * Sits between the login-in-progress dialog and the game's OnLoginListener. Each result is
 * forwarded and the dialog is then closed on the UI thread; an error also reopens the login
 * dialog.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.ui.CommonDialog;

/** 登录监听器包装类 */
final class LoginListenerWrapper implements OnLoginListener {
  final OnLoginListener loginlistener;
  final Activity activity;
  final CommonDialog commonDialog;

  LoginListenerWrapper(OnLoginListener loginlistener, Activity activity, CommonDialog commonDialog) {
    this.loginlistener = loginlistener;
    this.activity = activity;
    this.commonDialog = commonDialog;
  }

  @Override
  public void loginError(ErrorMsg error) {
    // The game receives errors only when getCanLoginErrorCB() is true and a listener exists. The
    // return to the login dialog happens in either case.
    if (TYFactory.getTYApi()
            .getCanLoginErrorCB() && loginlistener != null) {
      loginlistener.loginError(error);
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
        Dialogs.showlogin(activity, loginlistener);
      }
    });
  }

  @Override
  public void loginSuccess(LoginSucParam loginSucBean, RealNameInfo realNameInfo) {
    // The game's success callback runs on the caller's thread, before the dismiss is run or posted
    // below.
    if (loginlistener != null) {
      loginlistener.loginSuccess(loginSucBean, realNameInfo);
    }
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
      }
    });
  }
}
