/*
 * Tests the register and forgot-password dialogs opened from the login dialog. The test types into
 * their fields, clicks their buttons and checks the toast for each missing or bad input. Phone
 * registration needs the SMS code that smsCode reads back after a send, and the send button counts
 * down while it cannot be clicked. Account registration first fails on a taken name, and the
 * dialog stays open until a fresh name succeeds. A password reset lets the login dialog underneath
 * log in with the new password. Success shows as rec.suc being set and as the username in the
 * server's last user.login.
 */
package com.sdk.tysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.utils.Ry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register (phone + SMS code, account) and forgot password, through the login dialog. */
public class RegisterTest extends LoginBase {

    @Test
    public void phoneRegisterWithSmsCodeThenLogsIn() throws Exception {
        init();
        login();
        // The register dialog opens in phone mode.
        click(Ry.id.tysdkn_login_zc);
        Dialog reg = top();
        assertEquals("手机注册", text(Ry.id.tysdkn_regist_title));
        click(Ry.id.tysdkn_reg_dilog_send_sms);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // the stand-in refuses a bad number: message, no countdown
        type(Ry.id.tysdkn_reg_dilog_input1, "123");
        click(Ry.id.tysdkn_reg_dilog_send_sms);
        until(() -> "手机号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused number starts no countdown, so the button keeps its original label.
        assertEquals("发送验证码", text(Ry.id.tysdkn_reg_dilog_send_sms));

        // A phone number built from nanoTime, so repeated runs do not hit an already registered
        // number.
        String phone = "139" + (10000000 + System.nanoTime() % 90000000);
        type(Ry.id.tysdkn_reg_dilog_input1, phone);
        // Commit checks the password before the code, so each missing field produces its own toast
        // in turn.
        click(Ry.id.tysdkn_reg_dilog_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(Ry.id.tysdkn_reg_dilog_input2, "pw");
        click(Ry.id.tysdkn_reg_dilog_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(Ry.id.tysdkn_reg_dilog_send_sms);
        until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView send = reg.findViewById(Ry.id.tysdkn_reg_dilog_send_sms);
        // One second after a successful send, the label ends with "秒" and the button cannot be
        // clicked. After 120 seconds the label changes to "重新发送".
        idle(1000);
        assertTrue(send.getText().toString().endsWith("秒"));
        assertFalse(send.isClickable());
        idle(120000);
        assertEquals("重新发送", send.getText().toString());

        type(Ry.id.tysdkn_reg_dilog_input3, smsCode(phone));
        click(Ry.id.tysdkn_reg_dilog_commit);
        // A successful registration also logs in, with the phone number as the username.
        until(() -> rec.suc != null);
        assertEquals(phone, server.last("user.login").get("username"));
        assertFalse(reg.isShowing());
    }

    @Test
    public void accountRegisterFailsOnTakenNameThenSucceeds() throws Exception {
        init();
        // With this flag on, a failed registration reaches the error callback, so rec.errors and
        // rec.error can be checked.
        TYSDKManager.getInstance().setCanLoginErrorCB(true);
        String taken = unique("frank");
        // Creating the account first makes the registration below fail on a taken name.
        addUser(taken, "x");
        login();
        click(Ry.id.tysdkn_login_zc);
        click(Ry.id.tysdkn_dialog_regist_account);
        assertEquals("用户注册", text(Ry.id.tysdkn_regist_title));
        // Account mode hides the SMS code row.
        assertEquals(View.GONE, view(Ry.id.tysdkn_dialog_regist_sms_root).getVisibility());
        click(Ry.id.tysdkn_reg_dilog_commit);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        type(Ry.id.tysdkn_reg_dilog_input1, taken);
        type(Ry.id.tysdkn_reg_dilog_input2, "pw");
        // The dialog is captured before commit, because it stays open after the error and is
        // reused with a new name.
        Dialog reg = top();
        click(Ry.id.tysdkn_reg_dilog_commit);
        until(() -> rec.errors > 0);
        assertEquals("账号已存在", rec.error.msg);
        assertEquals("账号已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isShowing());

        String name = unique("grace");
        ((TextView) reg.findViewById(Ry.id.tysdkn_reg_dilog_input1)).setText(name);
        reg.findViewById(Ry.id.tysdkn_reg_dilog_commit).performClick();
        until(() -> rec.suc != null);
        assertEquals(name, server.last("user.login").get("username"));
        // the saved account does not log in a second time over the registered one
        Thread.sleep(300);
        idle(3000);
        // Across every shown dialog, exactly one is a logging-in dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(Ry.id.tysdkn_dialog_logining_root) != null).count());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        init();
        String phone = "137" + (10000000 + System.nanoTime() % 90000000);
        Reply sent = new Reply();
        // The phone is registered directly through NetHandler with the password "old", using the
        // template id as given, before any UI is opened.
        NetHandler.SendMsg(phone, "SMS_10985435", sent);
        await(sent);
        Reply made = new Reply();
        NetHandler.NewPhoneRegiste(phone, "old", smsCode(phone), made);
        // A successful registration returns a body that contains mem_id.
        assertTrue(await(made).contains("mem_id"));

        login();
        Dialog login = top();
        click(Ry.id.tysdkn_login_wj);
        Dialog forget = top();
        // b2 with no phone number gives the phone toast, and b1 sends the code.
        click(Ry.id.tysdkn_dialog_forget_b2);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(Ry.id.tysdkn_dialog_forget_input1, phone);
        click(Ry.id.tysdkn_dialog_forget_b1);
        until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode(phone);
        // b2 with a number but no code gives the code toast.
        click(Ry.id.tysdkn_dialog_forget_b2);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(Ry.id.tysdkn_dialog_forget_input2, code);
        type(Ry.id.tysdkn_dialog_forget_input3, "new");
        click(Ry.id.tysdkn_dialog_forget_b2);
        until(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog closes shortly after the success toast, so a short idle comes before the
        // check.
        idle(200);
        assertFalse(forget.isShowing());

        // the login dialog below takes the new password
        ((TextView) login.findViewById(Ry.id.tysdkn_login_username)).setText(phone);
        ((TextView) login.findViewById(Ry.id.tysdkn_login_pass)).setText("new");
        login.findViewById(Ry.id.tysdkn_login_commit).performClick();
        until(() -> rec.suc != null);
    }
}
