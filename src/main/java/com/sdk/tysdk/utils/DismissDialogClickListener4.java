package com.sdk.tysdk.utils;

import android.view.View;

import com.sdk.tysdk.ui.CommonDialog;

/** 关闭对话框点击监听器 */
final class DismissDialogClickListener4 implements View.OnClickListener {
  final CommonDialog commonDialog2;

  DismissDialogClickListener4(CommonDialog commonDialog2) {
    this.commonDialog2 = commonDialog2;
  }

  @Override
  public void onClick(View v) {
    commonDialog2.dismiss();
  }
}
