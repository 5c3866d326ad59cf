/*
 * Binds a login form inside mRoot (account and password fields, a show-password toggle, an account
 * picker, and login, register and forgot-password buttons) and hands a checked account/password
 * pair to OnLoginCallBack.onLogin. A submit trims both fields, stores the pair through
 * UserLoginInfodao when storage permission is granted, checks the network, then calls the
 * callback. The constructor runs init, which wires the listeners and submits at once when both
 * account and pwd were supplied; otherwise the last saved user may be loaded in the background and
 * submitted when quick login is enabled. The picker loads saved users into a dialog where choosing
 * fills the form and deleting removes the entry from storage and from the shown list.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sdk.tysdk.adapter.AccountListAdapter;
import com.sdk.tysdk.db.UserInfo;
import com.sdk.tysdk.db.impl.UserLoginInfodao;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.ui.CommonDialog;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.PermissionUtil;
import com.sdk.tysdk.utils.Ry.id;

import java.util.List;

public class LoginHandler {

    private Activity mActivity;
    private View mRoot;
    private EditText mAccount;

    private EditText mPassWorld;
    private OnLoginCallBack mOnLoginCallBack;
    /**
     * Constructor values read only by init to prefill the form; doLogin shadows these names with
     * locals read from the fields.
     */
    private String account, pwd;
    /**
     * Mirrors the password field's current input type so each tap of the eye button flips it; it
     * starts false, so the first tap reveals the text.
     */
    private boolean showpwd;
    private LayoutInflater inflater;

    /**
     * Kept so a second tap on the picker button closes the open dialog, and so the item callbacks
     * can dismiss it.
     */
    private CommonDialog mShowAccountList;
    private View mInput_account_root;
    /**
     * The same list object is handed to the adapter, so onDelete removes from it and then notifies
     * the adapter to redraw.
     */
    private List<UserInfo> userLoginInfos;

    public LoginHandler(View mRoot, Activity mActivity, String account, String pwd, OnLoginCallBack mOnLoginCallBack) {
        this.mRoot = mRoot;
        this.mActivity = mActivity;
        this.mOnLoginCallBack = mOnLoginCallBack;
        this.account = account;
        this.pwd = pwd;
        init();
        // An account given by the caller stays: the last saved one is filled in only without it.
        if (TextUtils.isEmpty(account) && PermissionUtil.canREAD_WRITE(mActivity))
            getSqliteUser();
    }

    /**
     * Receives the pair only after the empty-field and network checks pass; the register button
     * calls onRegiste with no checks.
     */
    public interface OnLoginCallBack {
        public void onLogin(String account, String pwd);

        public void onRegiste();
    }

    private void init() {
        inflater = mActivity.getLayoutInflater();
        mAccount = (EditText) mRoot.findViewById(id.tysdkn_login_username);
        mPassWorld = (EditText) mRoot.findViewById(id.tysdkn_login_pass);
        final View account_selete = mRoot.findViewById(id.tysdkn_login_username_s);
        mInput_account_root = mRoot.findViewById(id.tysdkn_input_account_root);
        account_selete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                选择账号(account_selete);
            }
        });

        mRoot.findViewById(id.tysdkn_login_pass_show).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (showpwd) {
                    mPassWorld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showpwd = false;
                } else {
                    mPassWorld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showpwd = true;
                }
            }
        });

        mRoot.findViewById(id.tysdkn_login_commit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        mRoot.findViewById(id.tysdkn_login_zc).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnLoginCallBack != null) {
                    mOnLoginCallBack.onRegiste();
                }
            }
        });
        mRoot.findViewById(id.tysdkn_login_wj).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Dialogs.forgetPwd(mActivity);
            }
        });
        // Runs after every listener is attached, so an automatic submit takes the same path as a
        // button tap; an account without a password only prefills the field.
        if (!TextUtils.isEmpty(account)) {
            mAccount.setText(account);
            if (!TextUtils.isEmpty(pwd)) {
                mPassWorld.setText(pwd);
                doLogin();
            }
        }
    }

    /**
     * Reads the live field text rather than the constructor values, so typed, picked and prefilled
     * accounts all pass through here.
     */
    private void doLogin() {
        String account = mAccount.getText().toString().trim();
        String pwd = mPassWorld.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            show("请输入密码");
            return;
        }
        // The pair is stored before login checks the network, so it is remembered even when
        // offline. A name already present is deleted and saved again, which keeps one entry per
        // account holding the newest password.
        if (PermissionUtil.canREAD_WRITE(mActivity)) {
            if (!UserLoginInfodao.getInstance(mActivity).findUserLoginInfoByName(account)) {
                UserLoginInfodao.getInstance(mActivity).saveUserLoginInfo(account, pwd);
            } else {
                UserLoginInfodao.getInstance(mActivity).deleteUserLoginByName(account);
                UserLoginInfodao.getInstance(mActivity).saveUserLoginInfo(account, pwd);
            }
        }
        login(account, pwd);
    }

    /**
     * Network is checked before the empty-field checks, so with no connection only the network
     * message appears.
     */
    private void login(String username, String pwd) {
        if (!HttpUtils.isNetWorkConneted(mActivity)) {
            show("网络错误");
            return;
        }
        if (TextUtils.isEmpty(username)) {
            show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            show("请输入密码");
            return;
        }
        if (mOnLoginCallBack != null) {
            mOnLoginCallBack.onLogin(username, pwd);
        }
    }

    private void show(String msg) {
        AppUtils.show(mActivity, msg);
    }

    /**
     * Toggles the saved-account dialog: without storage permission it shows a toast, requests
     * permission with code 456 and stops; with the dialog open it closes it; otherwise it reloads
     * saved users and opens a new dialog. With no saved users, no dialog opens.
     */
    private void 选择账号(View view) {
        if (!PermissionUtil.canREAD_WRITE(mActivity)) {
            Toast.makeText(mActivity, "请打开SD卡读写权限", Toast.LENGTH_SHORT).show();
            PermissionUtil.requestPermissions_EXTERNAL_STORAGE(mActivity, 456);
            return;
        }
        if (mShowAccountList != null && mShowAccountList.isShowing()) {
            mShowAccountList.dismiss();
            return;
        }
        // Empties the list the previous adapter held before the reference is replaced with a fresh
        // read.
        if (userLoginInfos != null)
            userLoginInfos.clear();
        userLoginInfos = UserLoginInfodao.getInstance(mActivity).getUserLoginInfo();

        if (userLoginInfos != null && userLoginInfos.size() != 0) {
            final AccountListAdapter adapter = new AccountListAdapter(userLoginInfos, mActivity);
            adapter.setOnclick(new AccountListAdapter.Onclick() {

                @Override
                public void onClick(UserInfo userInfo) {
                    mAccount.setText(userInfo.username);
                    mPassWorld.setText(userInfo.password);
                    // Item callbacks fire only after the dialog is shown, by which point
                    // mShowAccountList holds this dialog.
                    mShowAccountList.dismiss();

                }

                @Override
                public void onDelete(UserInfo userInfo) {
                    if (!PermissionUtil.canREAD_WRITE(mActivity)) {
                        Toast.makeText(mActivity, "请打开SD卡读写权限", Toast.LENGTH_SHORT).show();
                        PermissionUtil.requestPermissions_EXTERNAL_STORAGE(mActivity, 456);
                        return;
                    }
                    // Clears the form when the deleted account is the one typed in, so a removed
                    // account isn't left ready to submit. Example: three saved, delete one, two
                    // remain and the list redraws; deleting the last one closes the dialog.
                    if (mAccount.getText().toString().trim().equals(userInfo.username)) {
                        mAccount.setText("");
                        mPassWorld.setText("");
                    }
                    UserLoginInfodao.getInstance(mActivity).deleteUserLoginByName(userInfo.username);
                    userLoginInfos.remove(userInfo);
                    adapter.notifyDataSetChanged();
                    if (userLoginInfos.size() == 0) {
                        mShowAccountList.dismiss();
                    }
                }
            });
            mShowAccountList = Dialogs.showAccountList(mActivity, adapter);
        }
    }

    /**
     * Reads the newest saved user off the main thread; an exception is logged and leaves the
     * result null. onPostExecute runs on the UI thread and fills the form only when both name and
     * password are non-empty, then submits through doLogin only when
     * PreferencesUtils.getisShowQuikLogin is true.
     */
    private void getSqliteUser() {
        new AsyncTask<Void, Void, UserInfo>() {
            UserInfo userInfo = null;

            @Override
            protected UserInfo doInBackground(Void... params) {
                try {
                    userInfo = UserLoginInfodao.getInstance(mActivity).getUserInfoLast();
                } catch (Exception e) {
                    Log.e("getSqliteUser", "code " + e.getMessage());
                    e.printStackTrace();
                }
                return userInfo;
            }

            @Override
            protected void onPostExecute(UserInfo result) {
                if (result != null) {
                    if (!TextUtils.isEmpty(result.username) && !TextUtils.isEmpty(result.password)) {
                        mAccount.setText(result.username);
                        mPassWorld.setText(result.password);
                        if (PreferencesUtils.getisShowQuikLogin(mActivity)) {
                            doLogin();
                        }
                    }
                }
                super.onPostExecute(result);
            }
        }.execute();
    }
}
