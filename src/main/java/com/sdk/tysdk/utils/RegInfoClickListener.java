/*
 * Opens the registration-info URL from the SDK init data through AppUtils.openWebView. If the init
 * data is missing or the URL is null or empty, the click does nothing.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sdk.tysdk.ui.TYAppService;

/** 注册信息点击监听器 */
final class RegInfoClickListener implements View.OnClickListener {
  final Activity activity;

  RegInfoClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (TYAppService.sNewInitSdkBean != null
        && !TextUtils.isEmpty(TYAppService.sNewInitSdkBean.reginfo)) {
      AppUtils.openWebView(activity, TYAppService.sNewInitSdkBean.reginfo);
    }
  }
}
