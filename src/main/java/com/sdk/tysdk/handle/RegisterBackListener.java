/*
 * Handles the register screen's return button: a click calls onBack on the RegisterHandler's
 * callback when one is set.
 */
package com.sdk.tysdk.handle;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
    final RegisterHandler registerHandler;

    RegisterBackListener(RegisterHandler handler) {
        this.registerHandler = handler;
    }

    public void onClick(View v) {
        if (registerHandler.mOnRegisterCallBack != null) {
            registerHandler.mOnRegisterCallBack.onBack();
        }
    }
}
