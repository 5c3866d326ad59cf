/*
 * Handles the response to the password-only registration that Dialogs.loginWithPassword starts,
 * and closes the progress dialog in both outcomes. On success it parses the member id and, if
 * storage permission is granted, saves the credentials under "tyyx" plus that id. It then opens
 * the login-in-progress dialog. On failure it shows the previous dialog again and toasts the
 * server message.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.PwdRegisterBean;
import com.sdk.tysdk.db.impl.UserLoginInfodao;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.ui.CommonDialog;

/** 注册结果回调 */
final class RegisterResultCallback implements NewNetCallBack<String> {
    final CommonDialog registerDialog;
    final Activity activity;
    final String pwd;
    final OnLoginListener loginlistener;
    final CommonDialog commonDialog;

    RegisterResultCallback(CommonDialog registerDialog, Activity activity, String pwd, OnLoginListener loginlistener, CommonDialog commonDialog) {
        this.registerDialog = registerDialog;
        this.activity = activity;
        this.pwd = pwd;
        this.loginlistener = loginlistener;
        this.commonDialog = commonDialog;
    }

    @Override
    public void onFail(OnetError error) {
        // commonDialog may be null; it is shown again only when it is not already showing.
        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
        }
        if (registerDialog.isShowing()) {
            registerDialog.dismiss();
        }
        AppUtils.show(activity, error.getMsg());
    }

    @Override
    public void onSuccess(String result) {
        if (registerDialog.isShowing()) {
            registerDialog.dismiss();
        }
        PwdRegisterBean bean = JsonUtil.parseJsonToBean(result, PwdRegisterBean.class);
        // Without read/write permission nothing is saved, but the login still goes ahead.
        if (PermissionUtil.canREAD_WRITE(activity)) {
            UserLoginInfodao info = UserLoginInfodao.getInstance(activity);
            String name = "tyyx" + bean.getMem_id();
            // An existing entry with that name is deleted before saving, so the stored password is
            // replaced. For mem_id 1024 the name is tyyx1024.
            if (!info.findUserLoginInfoByName(name)) {
                info.saveUserLoginInfo(name, pwd);
            } else {
                info.deleteUserLoginByName(name);
                info.saveUserLoginInfo(name, pwd);
            }
        }
        Dialogs.showlogining(activity, "tyyx" + bean.getMem_id(), pwd, loginlistener);
    }
}
