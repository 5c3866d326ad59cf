/*
 * Reads the account and password views at click time and opens the login-in-progress dialog with
 * those values. Edits made after the listener was built are therefore the ones used.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sdk.tysdk.interfaces.OnLoginListener;

/** 自动登录点击监听器 */
final class AutoLoginClickListener implements View.OnClickListener {
  final Activity activity;
  final TextView accountView;
  final TextView passwordView;
  final OnLoginListener loginlistener;

  AutoLoginClickListener(Activity activity, TextView accountView, TextView passwordView, OnLoginListener loginlistener) {
    this.activity = activity;
    this.accountView = accountView;
    this.passwordView = passwordView;
    this.loginlistener = loginlistener;
  }

  @Override
  public void onClick(View v) {
    // Both texts are passed untrimmed; showlogining first closes the tracked login-flow dialogs
    // and then shows its own.
    String account = accountView.getText().toString();
    String password = passwordView.getText().toString();
    Dialogs.showlogining(activity, account, password, loginlistener);
  }
}
