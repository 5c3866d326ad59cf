/*
 * Opens a URL tapped in an HttpTextView with an ACTION_VIEW intent, so the system chooses which
 * app handles it.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sdk.tysdk.ui.HttpTextView;

/** URL打开监听器 */
final class UrlOpenListener implements HttpTextView.UrlClickListener {
  final Activity activity;

  UrlOpenListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void urlClick(String url) {
    // If no app can handle the URI, startActivity throws ActivityNotFoundException.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    activity.startActivity(intent);
  }
}
