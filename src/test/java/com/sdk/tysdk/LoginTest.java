/*
 * Drives the SDK's Login through the dialogs it shows and checks what the game's listener
 * receives. Most tests call init, create an account on the server, type it into the login dialog
 * and commit. They then poll rec for the outcome. Users.realNameRequired is server state shared
 * across tests, so it is reset after each one.
 */
package com.sdk.tysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;

import com.sdk.tysdk.db.impl.UserLoginInfodao;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Ry;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import tyserver.Users;

/** Login's checks, the login dialog, the logining dialog and what the game is told. */
public class LoginTest extends LoginBase {

    /**
     * Resets the server flag so a test that turns real-name checks on does not carry it into the
     * next test.
     */
    @After
    public void noRealName() {
        Users.realNameRequired = false;
    }

    private void loginWith(String name, String pwd) {
        type(Ry.id.tysdkn_login_username, name);
        type(Ry.id.tysdkn_login_pass, pwd);
        click(Ry.id.tysdkn_login_commit);
        // Waits 2.6 s after commit so the logining dialog's wait passes and the request is sent. A
        // tap on that dialog before then cancels the login.
        idle(2600);
    }

    @Test
    public void checksThenLoginSavesAccountAndLogsInByItselfNextTime() throws Exception {
        // Before init, Login only toasts. After init it first rejects a null login listener, then
        // a missing logout callback.
        login();
        assertEquals("SDK未初始化", ShadowToast.getTextOfLatestToast());
        init();
        TYSDKManager.getInstance().Login(activity, null, null);
        assertEquals("未设置登录回调", ShadowToast.getTextOfLatestToast());
        TYSDKManager.getInstance().Login(activity, rec, null);
        assertEquals("未设置强制退出回调", ShadowToast.getTextOfLatestToast());

        String name = unique("alice");
        addUser(name, "pw1");
        login();
        // show / hide password
        click(Ry.id.tysdkn_login_pass_show);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) view(Ry.id.tysdkn_login_pass)).getInputType());
        click(Ry.id.tysdkn_login_pass_show);
        loginWith(name, "pw1");
        // The logining dialog shows the account name. Success fills the token and user info that
        // rec.suc must match, and it saves the account locally.
        assertEquals(name, text(Ry.id.tysdkn_dialog_logining_account));
        until(() -> rec.suc != null);
        assertEquals(TYAppService.tyuserinfo.getMem_id(), rec.suc.mem_id);
        assertEquals(TYAppService.token, rec.suc.user_token);
        assertFalse(TYAppService.token.isEmpty());
        assertNotNull(rec.real);
        assertEquals(name, server.last("user.login").get("username"));
        assertTrue(UserLoginInfodao.getInstance(activity).findUserLoginInfoByName(name));
        assertFalse(top().isShowing());

        // quick login is on: the saved account logs in by itself
        rec.suc = null;
        // With quick login on and the account saved, Login logs in with no typing.
        login();
        until(() -> rec.suc != null);
        assertEquals(TYAppService.tyuserinfo.getMem_id(), rec.suc.mem_id);
    }

    @Test
    public void emptyFieldsAndWrongPasswordGoBackToLogin() throws Exception {
        init();
        // Turns on login error callbacks so failures reach rec.
        TYSDKManager.getInstance().setCanLoginErrorCB(true);
        String name = unique("bob");
        addUser(name, "right");
        login();
        // a tap on the logining dialog goes back before the request
        type(Ry.id.tysdkn_login_username, name);
        type(Ry.id.tysdkn_login_pass, "right");
        click(Ry.id.tysdkn_login_commit);
        // Tapping the logining dialog within the wait stops the login. No user.login is sent,
        // quick login is switched off, and the login dialog returns with the name filled in.
        click(Ry.id.tysdkn_dialog_logining_root);
        idle(3000);
        assertNull(server.last("user.login"));
        assertFalse(PreferencesUtils.getisShowQuikLogin(activity));
        until(() -> name.equals(text(Ry.id.tysdkn_login_username)));
        // The account field is checked before the password field, and each empty field gets its
        // own toast.
        type(Ry.id.tysdkn_login_username, "");
        type(Ry.id.tysdkn_login_pass, "");
        click(Ry.id.tysdkn_login_commit);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(Ry.id.tysdkn_login_username, name);
        click(Ry.id.tysdkn_login_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password brings loginError with the server's message, the same toast, and the
        // login dialog again.
        loginWith(name, "wrong");
        until(() -> rec.errors > 0);
        assertEquals("账号或密码错误", rec.error.msg);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(rec.suc);
        idle(300);
        assertNotNull(view(Ry.id.tysdkn_login_username));
        assertTrue(top().isShowing());

        // no server to answer: the failed request is a login error too
        noServer();
        // With the base URL on a closed port, the failed request is reported with code -1.
        loginWith(name, "right");
        until(() -> rec.errors > 1);
        assertEquals(-1, rec.error.code);
        assertNull(rec.suc);
        idle(300);
        assertNotNull(view(Ry.id.tysdkn_login_username));
    }

    @Test
    public void realNameCodeAsksForIdAuth() throws Exception {
        init();
        String name = unique("carol");
        addUser(name, "pw");
        // With real-name required, the login reply makes the SDK call needIDAuth instead of
        // loginSuccess.
        Users.realNameRequired = true;
        login();
        loginWith(name, "pw");
        until(() -> rec.auth);
        assertNull(rec.suc);
    }

    @Test
    public void savedAccountsPickAndDeleteTheShownOne() throws Exception {
        init();
        // With quick login off, saved accounts do not log in by themselves. The dialog fills in
        // erin, the account saved last.
        PreferencesUtils.saveisShowQuikLogin(activity, false);
        UserLoginInfodao dao = UserLoginInfodao.getInstance(activity);
        dao.saveUserLoginInfo("dave", "d1");
        dao.saveUserLoginInfo("erin", "e1");
        login();
        Dialog dialog = top();
        final EditText account = view(Ry.id.tysdkn_login_username);
        EditText pass = view(Ry.id.tysdkn_login_pass);
        until(() -> "erin".equals(account.getText().toString()));
        assertEquals("e1", pass.getText().toString());

        // The dropdown lists both saved accounts, and position 1 is dave.
        click(Ry.id.tysdkn_login_username_s);
        ListView list = view(Ry.id.tysdkn_dialog_account_listview);
        assertEquals(2, list.getAdapter().getCount());
        // Picking a row fills both fields and closes the dropdown, which is still the dialog top()
        // returns.
        list.getAdapter().getView(1, null, list).findViewById(Ry.id.tysdkn_login_dialog_account_list_item_account).performClick();
        idle();
        assertEquals("dave", account.getText().toString());
        assertEquals("d1", pass.getText().toString());
        assertFalse(top().isShowing());

        // The dropdown is reopened through the login dialog held earlier, because top() still
        // returns the closed dropdown.
        dialog.findViewById(Ry.id.tysdkn_login_username_s).performClick();
        idle();
        list = view(Ry.id.tysdkn_dialog_account_listview);
        // Deleting dave, the shown account, clears both fields and removes dave from the database
        // and the list. The dropdown stays open.
        list.getAdapter().getView(1, null, list).findViewById(Ry.id.tysdkn_login_dialog_account_list_item_delete).performClick();
        idle();
        assertEquals("", account.getText().toString());
        assertEquals("", pass.getText().toString());
        assertFalse(dao.findUserLoginInfoByName("dave"));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(top().isShowing());
    }
}
