/*
 * Switches a password field between hidden and visible input types and marks the toggle image
 * selected while the text is visible. The state is kept in the static Dialogs.showpwd, so all
 * toggles share it.
 */
package com.sdk.tysdk.utils;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/** 密码切换点击监听器 */
final class PasswordToggleClickListener implements View.OnClickListener {
  final EditText pass;
  final ImageView toggle;

  PasswordToggleClickListener(EditText pass, ImageView toggle) {
    this.pass = pass;
    this.toggle = toggle;
  }

  @Override
  public void onClick(View v) {
    // showpwd true means the text is currently visible, so this click hides it.
    if (Dialogs.showpwd) {
      pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      toggle.setSelected(false);
      Dialogs.showpwd = false;
    } else {
      pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      toggle.setSelected(true);
      Dialogs.showpwd = true;
    }
  }
}
