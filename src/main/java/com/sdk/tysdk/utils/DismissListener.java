/*
 * On dismiss, removes every pending callback and message from the handler; showlogining uses it so
 * delayed work stops together with its dialog.
 */
package com.sdk.tysdk.utils;

import android.content.DialogInterface;
import android.os.Handler;

/** 对话框关闭监听器 */
final class DismissListener implements DialogInterface.OnDismissListener {
  final Handler handler;

  DismissListener(Handler handler) {
    this.handler = handler;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // A null handler is skipped.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }
}
