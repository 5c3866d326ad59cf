/*
 * Leaves quick login. The stored quick-login flag is cleared; then, on the UI thread, the current
 * dialog closes, Dialogs' flag is set and the normal login dialog opens.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.view.View;

import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.ui.CommonDialog;

/** 快速登录点击监听器 */
final class QuickLoginClickListener implements View.OnClickListener {
  final Activity activity;
  final CommonDialog commonDialog;
  final OnLoginListener loginlistener;

  QuickLoginClickListener(Activity activity, CommonDialog commonDialog, OnLoginListener loginlistener) {
    this.activity = activity;
    this.commonDialog = commonDialog;
    this.loginlistener = loginlistener;
  }

  @Override
  public void onClick(View v) {
    // The preference is saved on the click's thread, before the UI work below runs.
    PreferencesUtils.saveisShowQuikLogin(activity, false);
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
        Dialogs.setFlag(true);
        Dialogs.showlogin(activity, loginlistener);
      }
    });
  }
}
