package com.sdk.tysdk.utils;

import android.app.Activity;
import android.view.View;

/** Activity点击监听器 */
final class ActivityClickListener2 implements View.OnClickListener {
  final Activity activity;

  ActivityClickListener2(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Dialogs.quickLogin(activity);
  }
}
