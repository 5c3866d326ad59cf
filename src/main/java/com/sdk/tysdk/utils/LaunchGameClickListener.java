/*
 * Opens a fixed companion app's main activity by explicit component when AppUtils.TYAPP reports it
 * installed. Otherwise it shows a short toast and starts nothing.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** 启动客户端app点击监听器 */
final class LaunchGameClickListener implements View.OnClickListener {
  final Activity activity;

  LaunchGameClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!AppUtils.TYAPP(activity)) {
      Toast.makeText(activity, "未安装星光乐园app", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity,"启动中...",Toast.LENGTH_LONG).show();
      // The explicit component targets that exact activity. If it cannot be found, startActivity
      // throws ActivityNotFoundException.
      Intent intent = new Intent(Intent.ACTION_MAIN);
      ComponentName cn = new ComponentName("com.tianyuyou.shop",
              "com.tianyuyou.shop.activity.MainActivity");
      intent.setComponent(cn);
      activity.startActivity(intent);
    }
  }
}
