/*
 * Receives the login dialog's actions from LoginHandler and moves between screens. Login opens the
 * progress dialog with the entered credentials, register opens phone registration, and cancel
 * reopens a fresh login dialog. Login and register run 100 ms later on the handler and dismiss
 * this dialog first.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.os.Handler;

import com.sdk.tysdk.handle.LoginHandler;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.ui.CommonDialog;

/** 登录回调 */
final class LoginCallBack implements LoginHandler.OnLoginCallBack {
  final Handler handler;
  final CommonDialog commonDialog;
  final Activity activity;
  final OnLoginListener loginlistener;

  LoginCallBack(Handler handler, CommonDialog commonDialog, Activity activity, OnLoginListener loginlistener) {
    this.handler = handler;
    this.commonDialog = commonDialog;
    this.activity = activity;
    this.loginlistener = loginlistener;
  }

  /**
   * Runs at once on the calling thread, not through the handler; showlogin's cleanDialog also
   * closes the tracked login dialog.
   */
  public void onCancel() {
    commonDialog.dismiss();
    Dialogs.showlogin(activity, loginlistener);
  }

  @Override
  public void onLogin(final String passport, final String password) {
    // The passport and password are captured as final values, so the delayed task uses the values
    // from the moment of the call.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
        Dialogs.showlogining(activity, passport, password, loginlistener);
      }
    }, 100);
  }

  @Override
  public void onRegiste() {
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
        Dialogs.showPhoneRegiste(activity, loginlistener);
      }
    }, 100);
  }
}
