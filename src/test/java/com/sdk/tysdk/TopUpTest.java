/*
 * Tests the TY-coin top-up page opened from the user centre. Each test logs in, has the server set
 * a 0.9 rate, opens the centre, waits until the rate and balance have arrived, and posts
 * ToTybEvent to show PayTyFragment. The helpers read the pay button's label, type an own amount,
 * click by id and wait for a toast. Prices follow coins × rate, so 50 coins cost 45.0 and 500 cost
 * 450.0. Billing is static server state, so it is restored after each test.
 */
package com.sdk.tysdk;

import static com.sdk.tysdk.PayTest.shown;
import static com.sdk.tysdk.PayTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.event.ToTybEvent;
import com.sdk.tysdk.fragment.PayTyFragment;
import com.sdk.tysdk.fragment.WebViewFragment;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.UserTestBase;
import com.sdk.tysdk.utils.Ry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tyserver.Billing;

/** TY-coin top-up from the user centre: presets and own amount, rate, Alipay or balance with the pay password. */
public class TopUpTest extends UserTestBase {
    private TYActivity a;

    @Before
    public void session() throws Exception {
        login();
        // The server's rate is 0.9 and the local rate starts at 1, so the waitFor below can only
        // pass once the rate has really come from the server.
        Billing.rate = 0.9f;
        TYAppService.rate = 1;
        // Stored for PayTest's billing helpers and for Billing.setAccount in the balance test.
        PayTest.TOKEN = TYAppService.token;
        TYSDKManager.getInstance().showSDKMainView(activity);
        idle();
        a = started();
        // The page computes prices from rate and usermoney, so it must not be opened before both
        // have arrived.
        waitFor(() -> TYAppService.rate == 0.9f && TYAppService.usermoney != null, 10000);
        openTopUp();
    }

    @After
    public void defaults() {
        // Billing.rate and the accounts are statics on the server side and would otherwise carry
        // into other tests.
        PayTest.billingDefaults();
    }

    private void openTopUp() {
        // The top-up page is opened by an event rather than by a click; after idle() it must be
        // the top fragment.
        TYEvent.getDefault().post(new ToTybEvent());
        idle();
        assertTrue(top() instanceof PayTyFragment);
    }

    private Fragment top() {
        return top(a);
    }

    private String button() {
        return text(a, Ry.id.tysdkn_pay_tyb_bottom_pay);
    }

    private void type(String amount) {
        ((EditText) a.findViewById(Ry.id.tysdkn_pay_tyb_item_6_et)).setText(amount);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void waitToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void presetsOwnAmountAndRate() {
        // The 0.9 rate is shown as "9.0" followed by the discount character, with spaces around
        // it.
        assertEquals("  9.0折 ", text(a, Ry.id.tysdkn_pay_tyb_zk));
        assertTrue(shown(a, Ry.id.tysdkn_pay_tyb_item_1_s));
        // Preset 1 is selected at first: 45.0 at rate 0.9 means a 50-coin preset.
        assertEquals("支付宝支付45.0元", button());
        click(Ry.id.tysdkn_pay_tyb_item_5);
        assertTrue(shown(a, Ry.id.tysdkn_pay_tyb_item_5_s) && !shown(a, Ry.id.tysdkn_pay_tyb_item_1_s));
        // Preset 5 costs 450.0 = 500 × 0.9, and choosing it clears preset 1's mark.
        assertEquals("支付宝支付450.0元", button());
        type("120");
        assertTrue(!shown(a, Ry.id.tysdkn_pay_tyb_item_5_s) && !shown(a, Ry.id.tysdkn_pay_tyb_item_1_s));
        // An own amount clears every preset mark and prices the typed coins: 120 × 0.9 = 108.0.
        assertEquals("支付宝支付108.0元", button());
        type("");
        // Emptying the own amount falls back to the 45.0 price.
        assertEquals("支付宝支付45.0元", button());
        click(Ry.id.tysdkn_pay_tyb_bottom_yue);
        // Choosing balance keeps the price but changes the button's label and shows the balance
        // panel.
        assertTrue(shown(a, Ry.id.tysdkn_pay_left_wdye) && shown(a, Ry.id.tysdkn_pay_tyb_bottom_yue_s));
        assertEquals("余额支付45.0元", button());
    }

    @Test
    public void alipayTopUpUnpaid() throws Exception {
        click(Ry.id.tysdkn_pay_tyb_item_2);
        click(Ry.id.tysdkn_pay_tyb_bottom_pay);
        // Alipay cannot finish in the test, so the toast means "payment failed"; by then the order
        // has already been sent.
        waitToast("支付失败");
        // Preset 2 sends money 90.0, that is 100 coins × 0.9.
        assertEquals("90.0", server.last("usercenter.paygameorder").get("money"));
        // After the failed payment the top-up page is no longer on top.
        assertTrue(!(top() instanceof PayTyFragment));
    }

    @Test
    public void onlyWholeNonZeroAmountsArePaid() throws Exception {
        type("12.5");
        click(Ry.id.tysdkn_pay_tyb_bottom_pay);
        type("0");
        click(Ry.id.tysdkn_pay_tyb_bottom_pay);
        // Gives any request from the two rejected clicks time to reach the server before the null
        // check.
        Thread.sleep(300);
        idle();
        // Neither 12.5 nor 0 produced a paygameorder request.
        assertNull(server.last("usercenter.paygameorder"));
        type("300");
        click(Ry.id.tysdkn_pay_tyb_bottom_pay);
        waitFor(() -> server.last("usercenter.paygameorder") != null, 10000);
        // 300 coins × 0.9 = 270.0.
        assertEquals("270.0", server.last("usercenter.paygameorder").get("money"));
    }

    /**
     * Balance payment with the default 50-coin preset opens the pay-password dialog for ￥45.0.
     */
    private Dialog passDialog() {
        click(Ry.id.tysdkn_pay_tyb_bottom_yue);
        click(Ry.id.tysdkn_pay_tyb_bottom_pay);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("￥45.0", ((android.widget.TextView) d.findViewById(Ry.id.tysdkn_dialog_pay_money)).getText().toString());
        return d;
    }

    @Test
    public void balanceTopUpAsksThePayPassword() throws Exception {
        Dialog d = passDialog();
        d.findViewById(Ry.id.tysdkn_dialog_pay_goto).performClick();
        // An empty password is refused on the client ("password cannot be empty") before any
        // request is made.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(Ry.id.tysdkn_dialog_pay_pass)).setText("123");
        d.findViewById(Ry.id.tysdkn_dialog_pay_goto).performClick();
        // The server answers with "payment failed" and a message that no pay password is set.
        waitToast("支付失败 : 未设置支付密码");

        // Gives the account a balance of 500, 0 coins and pay password 123; the page is reopened
        // for a new dialog.
        Billing.setAccount(PayTest.TOKEN, "500", "0", "123");
        openTopUp();
        d = passDialog();
        ((EditText) d.findViewById(Ry.id.tysdkn_dialog_pay_pass)).setText("123");
        d.findViewById(Ry.id.tysdkn_dialog_pay_goto).performClick();
        waitToast("支付成功");
        // Refreshes the account: 0 + 50 coins = 50 and 500 − 45 = 455.
        NetHandler.getpayaccount(null);
        waitFor(() -> TYAppService.usertyb.intValue() == 50 && TYAppService.usermoney.intValue() == 455, 10000);
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        passDialog().findViewById(Ry.id.tysdkn_dialog_pay_nopass).performClick();
        idle();
        assertTrue(top() instanceof WebViewFragment);
        // The reset page's URL is the getpaypassword value from the sdk.init reply.
        assertEquals(TYAppService.sNewInitSdkBean.getpaypassword, top().getArguments().getString("url"));
    }
}
