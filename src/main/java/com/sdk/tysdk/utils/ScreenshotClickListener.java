/*
 * Saves an image of the dialog's login root view to the gallery through
 * AppUtils.saveImageToGallery.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.sdk.tysdk.ui.CommonDialog;

/** 截屏点击监听器 */
final class ScreenshotClickListener implements View.OnClickListener {
  final Activity activity;
  final CommonDialog commonDialog;

  ScreenshotClickListener(Activity activity, CommonDialog commonDialog) {
    this.activity = activity;
    this.commonDialog = commonDialog;
  }

  @Override
  public void onClick(View v) {
    // Any exception thrown while finding or saving the view is caught and shown as a short failure
    // toast.
    try {
      View rootView = commonDialog.getView(Ry.id.tysdkn_login_root);
      AppUtils.saveImageToGallery(activity, rootView);
    } catch (Exception e) {
      Toast.makeText(activity, "截屏保存失败", Toast.LENGTH_SHORT).show();
    }
  }
}
