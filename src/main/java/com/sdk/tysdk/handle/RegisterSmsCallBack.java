/*
 * Reports the SMS-code request. A failure shows the server message, or a default text when no
 * error object arrives; a success starts the handler's countdown before confirming.
 */
package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

class RegisterSmsCallBack implements NewNetCallBack<String> {
    final RegisterHandler registerHandler;

    RegisterSmsCallBack(RegisterHandler handler) {
        registerHandler = handler;
    }

    public void onFail(OnetError onError) {
        if (onError != null) {
            registerHandler.show(onError.getMsg());
        } else {
            registerHandler.show("验证码发送失败");
        }
    }

    public void onSuccess(String s) {
        registerHandler.timecount.start();
        registerHandler.show("验证码发送成功");
    }
}
