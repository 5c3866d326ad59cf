/*
 * Click handler that closes a dialog 100 ms after the click by posting the dismiss to the handler
 * it was given.
 */
package com.sdk.tysdk.utils;

import android.os.Handler;
import android.view.View;

import com.sdk.tysdk.ui.CommonDialog;

/** 延迟关闭对话框点击监听器 */
final class DelayedDismissClickListener implements View.OnClickListener {
  final Handler handler;
  final CommonDialog commonDialog;

  DelayedDismissClickListener(Handler handler, CommonDialog commonDialog) {
    this.handler = handler;
    this.commonDialog = commonDialog;
  }

  @Override
  public void onClick(View v) {
    // The dismiss runs on the handler's thread; forgetPwd passes a main-looper handler, so there
    // it runs on the UI thread.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        commonDialog.dismiss();
      }
    }, 100);
  }
}
