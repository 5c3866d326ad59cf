/*
 * Starts QQ login through the Tencent SDK when no valid session exists; when the session is valid
 * the click does nothing.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.sdk.tysdk.interfaces.BaseUiListener;
import com.tencent.tauth.Tencent;

/** QQ登录点击监听器 */
final class QqLoginClickListener implements View.OnClickListener {
  final Activity activity;

  QqLoginClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    if (!tencent.isSessionValid()) {
      // The completion override only logs an elapsed-realtime timestamp and does not read the
      // response; the other callbacks come from BaseUiListener.
      BaseUiListener listener = new BaseUiListener(activity) {
        @Override
        public void onComplete(Object response) {
          Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
        }
      };
      tencent.login(activity, "All", listener);
    }
  }
}
