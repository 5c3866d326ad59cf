/*
 * Drives the forgot-password form inside a given view. One button asks the server to text a code
 * to the phone; the other sends the phone, the code and the new password to
 * NetHandler.ChangePassword. The send button is locked by a 120-second countdown that starts only
 * after the server confirms the SMS. On a successful change the countdown is cancelled and the
 * back listener is invoked, the same one wired to the back button.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Ry;

/**
 * 忘记密码: 手机号收验证码, 设置新密码(user.changepassword)
 */
public class ForgetHandler {

    private Activity mActivity;
    private View.OnClickListener mBack;
    private EditText mPhone, mCode, mPassword;
    private TextView mSend;

    /**
     * Ticks every second, and integer division shows whole seconds left: 45500 ms shows 45秒. The
     * button is unclickable while the countdown runs and is re-enabled in onFinish.
     */
    private CountDownTimer mTimeCount = new CountDownTimer(1000 * 120, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mSend.setClickable(false);
            mSend.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mSend.setText("重新发送");
            mSend.setClickable(true);
        }
    };

    /**
     * root must contain all of the form's ids. back must accept a null view, because commit calls
     * it with null after a successful change.
     */
    public ForgetHandler(View root, Activity activity, View.OnClickListener back) {
        mActivity = activity;
        mBack = back;
        mPhone = (EditText) root.findViewById(Ry.id.tysdkn_dialog_forget_input1);
        mCode = (EditText) root.findViewById(Ry.id.tysdkn_dialog_forget_input2);
        mPassword = (EditText) root.findViewById(Ry.id.tysdkn_dialog_forget_input3);
        mSend = (TextView) root.findViewById(Ry.id.tysdkn_dialog_forget_b1);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        root.findViewById(Ry.id.tysdkn_dialog_forget_b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        root.findViewById(Ry.id.tysdkn_dialog_forget_back).setOnClickListener(back);
    }

    private void sendCode() {
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.show(mActivity, "请输入手机号码");
            return;
        }
        NetHandler.SendMsg(phone, "SMS_10985435", new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The countdown begins only on success, so a failed send leaves the button usable
                // for another try.
                mTimeCount.start();
                AppUtils.show(mActivity, "验证码发送成功");
            }

            @Override
            public void onFail(OnetError error) {
                AppUtils.show(mActivity, error != null ? error.getMsg() : "验证码发送失败");
            }
        });
    }

    private void commit() {
        String phone = mPhone.getText().toString().trim();
        String code = mCode.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
        // Fields are checked in the order phone, code, password; the first empty one gets a toast
        // and no request is sent. All three are trimmed, so spaces at either end of the new
        // password are dropped.
        if (TextUtils.isEmpty(phone)) {
            AppUtils.show(mActivity, "请输入手机号码");
        } else if (TextUtils.isEmpty(code)) {
            AppUtils.show(mActivity, "请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            AppUtils.show(mActivity, "请输入新密码");
        } else {
            NetHandler.ChangePassword(phone, code, password, new NewNetCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    mTimeCount.cancel();
                    AppUtils.show(mActivity, "密码修改成功");
                    mBack.onClick(null);
                }

                @Override
                public void onFail(OnetError error) {
                    AppUtils.show(mActivity, error != null ? error.getMsg() : "密码修改失败");
                }
            });
        }
    }
}
