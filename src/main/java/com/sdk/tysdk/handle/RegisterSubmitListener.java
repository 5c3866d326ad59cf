package com.sdk.tysdk.handle;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sdk.tysdk.utils.Ry;

/**
 * Combined submit handler: one set of empty checks for both modes, and the SMS code is needed only
 * in phone mode.
 */
class RegisterSubmitListener implements View.OnClickListener {
    final RegisterHandler registerHandler;
    final EditText input1;
    final EditText input2;

    RegisterSubmitListener(RegisterHandler handler, EditText edittext1, EditText edittext2) {
        registerHandler = handler;
        input1 = edittext1;
        input2 = edittext2;
    }

    public void onClick(View v) {
        String s = input1.getText().toString().trim();
        String s2 = input2.getText().toString().trim();
        // Reads the SMS code field through the handler; the code is read even in account mode,
        // though it is not used there.
        String s3 = ((EditText) registerHandler.mRoot.findViewById(Ry.id.tysdkn_reg_dilog_input3)).getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            registerHandler.show("请输入用户名/手机号");
        } else if (TextUtils.isEmpty(s2)) {
            registerHandler.show("请输入密码");
        } else {
            if(registerHandler.isPhone && TextUtils.isEmpty(s3))
                registerHandler.show("请输入验证码");
            else if(registerHandler.isPhone)
                registerHandler.phoeR(s, s2, s3);
            else
                registerHandler.accountR(s, s2);
        }
    }
}
