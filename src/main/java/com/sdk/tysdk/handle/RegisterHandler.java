/*
 * Drives a registration view with two modes that share the same inputs. Phone mode, the default,
 * takes number, password and SMS code; account mode, entered by tapping the account-register view,
 * takes a user name and password. The send button requests a code, and once a code is sent a
 * 120-second countdown locks the button. Submit checks the inputs for the current mode and calls
 * the matching NetHandler register method, while MyCallBack shows a progress dialog and reports
 * the outcome to OnRegisterCallBack.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.anim.GifView;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Ry;

public class RegisterHandler {

    public RegisterHandler(Activity activity,View root,OnRegisterCallBack onRegisterCallBack) {
        mActivity = activity;
        mRoot = root;
        mOnRegisterCallBack = onRegisterCallBack;
        // The timer runs 120000 ms in 1000 ms ticks and is started only by RegisterSmsCallBack
        // after a code is sent. init runs last because it reads mRoot.
        timecount = new TimeCount(1000 * 120, 1000);
        init();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the send button once the 120 seconds have run out.
            mSend.setText("重新发送");
            mSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mSend.setClickable(false);
            // Shows whole seconds left; for example, 119500 ms becomes 119 through integer
            // division.
            mSend.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    TimeCount timecount;
    private Activity mActivity;
    View mRoot;
    OnRegisterCallBack mOnRegisterCallBack;

    public interface OnRegisterCallBack {
        void onRegisteFail(OnetError onetError);
        void onRegisteSucc(String account,String pwd);
        void onBack();
    }

    /**
     * Decides which fields submit checks and which register call it makes; starts in phone mode.
     */
    boolean isPhone = true;
    private TextView mSend;
    private void init() {
        final EditText input1 = (EditText) mRoot.findViewById(Ry.id.tysdkn_reg_dilog_input1);
        final EditText input2 = (EditText) mRoot.findViewById(Ry.id.tysdkn_reg_dilog_input2);
        final EditText input3 = (EditText) mRoot.findViewById(Ry.id.tysdkn_reg_dilog_input3);
        final TextView title = (TextView) mRoot.findViewById(Ry.id.tysdkn_regist_title);
        final View account_registe = mRoot.findViewById(Ry.id.tysdkn_dialog_regist_account);
        final View sms_root = mRoot.findViewById(Ry.id.tysdkn_dialog_regist_sms_root);
        mRoot.findViewById(Ry.id.tysdkn_dialog_regist_reginfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The terms link opens only when the init data is loaded and carries a non-empty
                // reginfo URL.
                if(TYAppService.sNewInitSdkBean!=null&&!TextUtils.isEmpty(TYAppService.sNewInitSdkBean.reginfo)) {
                    AppUtils.openWebView(mActivity, TYAppService.sNewInitSdkBean.reginfo);
                }
            }
        });
        account_registe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to account mode hides the SMS row and clears the first two inputs.
                // input1 then takes a plain-text user name.
                isPhone = false;
                account_registe.setVisibility(View.INVISIBLE);
                sms_root.setVisibility(View.GONE);
                title.setText("用户注册");
                input1.setHint("请输入用户名");
                input1.setInputType(InputType.TYPE_CLASS_TEXT);
                input1.setText("");
                input2.setText("");
            }
        });
        mSend = (TextView) mRoot.findViewById(Ry.id.tysdkn_reg_dilog_send_sms);
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In phone mode input1 holds the number; only emptiness is checked before the
                // request.
                String phone = input1.getText().toString().trim();
                if(TextUtils.isEmpty(phone)) {
                    show("请输入手机号码");
                }else{
                    SendMSG(phone);
                }
            }
        });
        mRoot.findViewById(Ry.id.tysdkn_reg_dilog_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account;
                account = input1.getText().toString().trim();
                String password = input2.getText().toString().trim();
                // Fields are checked in order and only the first empty one is reported, so each
                // click shows at most one message.
                if(isPhone) {
                    String sms = input3.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        show("请输入手机号");
                    } else if (TextUtils.isEmpty(password)) {
                        show("请输入密码");
                    } else if (TextUtils.isEmpty(sms)) {
                        show("请输入验证码");
                    } else {
                        phoeR(account,password,sms);
                    }
                }else{
                    if (TextUtils.isEmpty(account)) {
                        show("账号不能为空");
                    } else if (TextUtils.isEmpty(password)) {
                        show("密码不能为空");
                    } else {
                        accountR(account,password);
                    }
                }
            }
        });
        mRoot.findViewById(Ry.id.tysdkn_reg_dilog_retrun).setOnClickListener(new RegisterBackListener(this));
    }

    void accountR(String account,String pwd) {
         NetHandler.NewAccountRegiste(account, pwd, new MyCallBack(account,pwd));
    }

    void phoeR(String account,String pwd,String smsCode) {
         NetHandler.NewPhoneRegiste(account, pwd,smsCode, new MyCallBack(account,pwd));
    }

    private void SendMSG(String phone) {
        // The second argument is passed to NetHandler as given. RegisterSmsCallBack reports the
        // result and starts the countdown.
        NetHandler.SendMsg(phone, "SMS_10985435", new RegisterSmsCallBack(this));
    }

    /**
     * One instance is created per register request. Its constructor shows a non-cancelable
     * progress dialog, so it must be built on the UI thread with a live activity. Both outcomes
     * dismiss the dialog before notifying OnRegisterCallBack.
     */
    private class MyCallBack implements NewNetCallBack<String>{

        private final AlertDialog mProgressDialog;
        String account,pwd;
        public MyCallBack(String account,String pwd) {
            View view = LayoutInflater.from(mActivity).inflate(Ry.layout.tysdkn_dialog_progress, null, false);
            GifView mProgress_gif = (GifView) view.findViewById(Ry.id.tysdkn_dialog_register_progress_gif);
            mProgress_gif.setMovieResource(Ry.raw.tysdkn_processbar);
            mProgressDialog = new AlertDialog.Builder(mActivity).setView(view).setCancelable(false)
                    .show();
            this.account = account;
            // Kept so that a successful register can hand the entered credentials back to the
            // caller.
            this.pwd = pwd;
        }
        @Override
        public void onFail(OnetError onetError) {
            mProgressDialog.dismiss();
            if (mOnRegisterCallBack!=null){
                mOnRegisterCallBack.onRegisteFail(onetError);
            }
        }

        @Override
        public void onSuccess(String s) {
            mProgressDialog.dismiss();
            if (mOnRegisterCallBack!=null){
                mOnRegisterCallBack.onRegisteSucc(account,pwd);
            }
        }
    }
    void show(String str) {
        AppUtils.show(mActivity, str);
    }
}
