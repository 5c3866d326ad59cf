/*
 * Click handler whose onClick does nothing with the click it receives.
 */
package com.sdk.tysdk.utils;

import android.view.View;

/** 空的点击监听器 */
final class EmptyClickListener implements View.OnClickListener {
  EmptyClickListener() {}

  @Override
  public void onClick(View v) {}
}
