/*
 * Closes the web-page dialog when WebHandler reports a close through onClose.
 */
package com.sdk.tysdk.utils;

import com.sdk.tysdk.handle.WebHandler;
import com.sdk.tysdk.ui.CommonDialog;

/** Web关闭回调 */
final class WebCloseCallBack implements WebHandler.OnWBClose {
  final CommonDialog commonDialog;

  WebCloseCallBack(CommonDialog commonDialog) {
    this.commonDialog = commonDialog;
  }

  @Override
  public void onClose() {
    commonDialog.dismiss();
  }
}
