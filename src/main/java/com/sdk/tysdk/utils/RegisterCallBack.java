/*
 * Handles the phone-registration dialog's outcomes from RegisterHandler. Back and success both
 * replace the dialog with the login dialog on the UI thread, and success prefills it with the new
 * account and password. Failure leaves the registration dialog open.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.RegisterHandler;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.ui.CommonDialog;

/** 注册回调 */
final class RegisterCallBack implements RegisterHandler.OnRegisterCallBack {
  final Activity activity;
  final CommonDialog commonDialog;
  final OnLoginListener loginlistener;

  RegisterCallBack(Activity activity, CommonDialog commonDialog, OnLoginListener loginlistener) {
    this.activity = activity;
    this.commonDialog = commonDialog;
    this.loginlistener = loginlistener;
  }

  @Override
  public void onBack() {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
        // Empty strings give a login form with no prefilled credentials.
        Dialogs.showlogin(activity, loginlistener, "", "");
      }
    });
  }

  @Override
  public void onRegisteSucc(final String account, final String password) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
        // The credentials only prefill the login form; no login request starts here.
        Dialogs.showlogin(activity, loginlistener, account, password);
      }
    });
  }

  @Override
  public void onRegisteFail(OnetError error) {
    // The toast depends on TYSDKManager.isShowregistErrorMsg and the game callback on
    // getCanLoginErrorCB(). The failure's code and message are copied into an ErrorMsg.
    if (TYSDKManager.isShowregistErrorMsg) {
      AppUtils.show(activity, error.getMsg());
    }
    if (TYFactory.getTYApi()
            .getCanLoginErrorCB() && loginlistener != null) {
      loginlistener.loginError(new ErrorMsg(error.getCode(), error.getMsg()));
    }
  }
}
