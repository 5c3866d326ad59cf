/*
 * Click handler that only turns quick login on for the given activity through Dialogs.quickLogin;
 * no dialog is opened or closed here.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.view.View;

/** Activity点击监听器 */
final class ActivityClickListener implements View.OnClickListener {
  final Activity activity;

  ActivityClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Dialogs.quickLogin(activity);
  }
}
