/*
 * When real-name authentication is needed, the progress dialog is replaced by the login dialog on
 * the UI thread. If the game's listener also implements OnLoginAuthListener, it is told as well.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;

import com.sdk.tysdk.interfaces.OnLoginAuthListener;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnNeedAuth;
import com.sdk.tysdk.ui.CommonDialog;

/** 需要认证监听器 */
final class NeedAuthListener implements OnNeedAuth {
  final Activity activity;
  final CommonDialog commonDialog;
  final OnLoginListener loginlistener;

  NeedAuthListener(Activity activity, CommonDialog commonDialog, OnLoginListener loginlistener) {
    this.activity = activity;
    this.commonDialog = commonDialog;
    this.loginlistener = loginlistener;
  }

  @Override
  public void needIDAuth() {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
        Dialogs.showlogin(activity, loginlistener);
      }
    });
    // If this is called off the main thread, the listener can run before the posted dialog swap
    // has happened.
    if (loginlistener != null && loginlistener instanceof OnLoginAuthListener) {
      ((OnLoginAuthListener) loginlistener).needIDAuth();
    }
  }
}
