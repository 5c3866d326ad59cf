/*
 * Click handler that swaps dialogs: it dismisses the current dialog and then shows the
 * login-choice dialog that it holds.
 */
package com.sdk.tysdk.utils;

import android.view.View;

import com.sdk.tysdk.ui.CommonDialog;

/** 切换对话框点击监听器 */
final class SwitchDialogClickListener implements View.OnClickListener {
  final CommonDialog commonDialog;
  final CommonDialog chooseLoginDialog;

  SwitchDialogClickListener(CommonDialog commonDialog, CommonDialog chooseLoginDialog) {
    this.commonDialog = commonDialog;
    this.chooseLoginDialog = chooseLoginDialog;
  }

  @Override
  public void onClick(View v) {
    commonDialog.dismiss();
    chooseLoginDialog.show();
  }
}
