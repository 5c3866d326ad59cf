/*
 * Calls the game's loginSuccess with the stored login bean. The real-name info is fetched from
 * TYFactory.getTYApi() when run, not when the object is built, and a null listener makes the run
 * do nothing.
 */
package com.sdk.tysdk.run;

import android.app.Activity;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.interfaces.OnLoginListener;

/**
 * 登录成功界面停留后, 把登录结果和实名信息交给游戏
 */
public class LoginedRun implements Runnable {

    private LoginSucParam mLoginSucParam;
    private OnLoginListener mListener;

    public LoginedRun(Activity activity, LoginSucParam loginSucParam, OnLoginListener listener) {
        mLoginSucParam = loginSucParam;
        mListener = listener;
    }

    @Override
    public void run() {
        if (mListener != null) {
            mListener.loginSuccess(mLoginSucParam, TYFactory.getTYApi().getRealNameInfo());
        }
    }
}
