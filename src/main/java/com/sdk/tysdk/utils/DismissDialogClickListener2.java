package com.sdk.tysdk.utils;

import android.view.View;

import com.sdk.tysdk.ui.CommonDialog;

/** 关闭对话框点击监听器 */
final class DismissDialogClickListener2 implements View.OnClickListener {
  final CommonDialog commonDialog;

  DismissDialogClickListener2(CommonDialog commonDialog) {
    this.commonDialog = commonDialog;
  }

  @Override
  public void onClick(View v) {
    commonDialog.dismiss();
  }
}
