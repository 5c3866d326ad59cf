package com.sdk.tysdk.utils;

import android.view.View;

import com.sdk.tysdk.ui.CommonDialog;

/** 关闭对话框点击监听器 */
final class DismissDialogClickListener5 implements View.OnClickListener {
  final CommonDialog commonDialog1;

  DismissDialogClickListener5(CommonDialog commonDialog1) {
    this.commonDialog1 = commonDialog1;
  }

  @Override
  public void onClick(View v) {
    commonDialog1.dismiss();
  }
}
