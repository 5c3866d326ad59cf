/*
 * Submit handler that checks input1 and input2, reads the SMS code from input3 in the handler's
 * root view, and then calls phoeR in phone mode or accountR otherwise.
 */
package com.sdk.tysdk.handle;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sdk.tysdk.utils.Ry;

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
        String account = input1.getText().toString().trim();
        String password = input2.getText().toString().trim();
        // The code is read on every click but checked only when isPhone is true.
        String smsCode = ((EditText) registerHandler.mRoot.findViewById(Ry.id.tysdkn_reg_dilog_input3)).getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            registerHandler.show("请输入用户名/手机号");
        } else if (TextUtils.isEmpty(password)) {
            registerHandler.show("请输入密码");
        } else {
            // In phone mode an empty code stops the request; in account mode the code is ignored.
            if(registerHandler.isPhone && TextUtils.isEmpty(smsCode))
                registerHandler.show("请输入验证码");
            else if(registerHandler.isPhone)
                registerHandler.phoeR(account, password, smsCode);
            else
                registerHandler.accountR(account, password);
        }
    }
}
