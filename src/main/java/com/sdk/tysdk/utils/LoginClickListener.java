/*
 * Sends the trimmed password field to Dialogs.loginWithPassword, which registers an account with
 * it and then logs in. The dialog is passed along so it can be shown again if registration fails.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.ui.CommonDialog;

/** 登录点击监听器 */
final class LoginClickListener implements View.OnClickListener {
  final EditText pass;
  final Activity activity;
  final OnLoginListener loginlistener;
  final CommonDialog commonDialog;

  LoginClickListener(EditText pass, Activity activity, OnLoginListener loginlistener, CommonDialog commonDialog) {
    this.pass = pass;
    this.activity = activity;
    this.loginlistener = loginlistener;
    this.commonDialog = commonDialog;
  }

  @Override
  public void onClick(View v) {
    // Because of the trim, a password made only of spaces counts as empty and is refused with a
    // toast.
    String pwd = pass.getText().toString().trim();
    Dialogs.loginWithPassword(pwd, activity, loginlistener, commonDialog);
  }
}
