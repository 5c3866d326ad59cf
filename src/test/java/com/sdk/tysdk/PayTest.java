/*
 * Tests TYSDKManager.Pay against the test server, whose Billing statics set the pay ways and rate
 * it returns. session logs in before each test and saves the token, and defaults restores the
 * statics afterwards. order builds a valid order, and payWith opens the pay screen with chosen
 * ways and waits until the pay button is filled in. payAndWait clicks pay and takes the next
 * listener result. Each outcome reaches the listener as one string in results, which the tests
 * compare exactly.
 */
package com.sdk.tysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.fragment.GamePayFragment;
import com.sdk.tysdk.fragment.WebViewFragment;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.UserTestBase;
import com.sdk.tysdk.utils.Ry;
import com.switfpass.pay.activity.H5PayActivity;
import com.switfpass.pay.bean.RequestMsg;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tyserver.Billing;

/** Pay checks the order, opens the pay screen with the server's methods, each method's outcome reaches the listener. */
public class PayTest extends UserTestBase {
    /** The session's token: the server keeps wallets by it. */
    static String TOKEN;
    /**
     * Listener outcomes in the order they arrive, written as "ok" or "fail", then the message and
     * the money. Money is a double, so 30 prints as "30.0".
     */
    final List<String> results = new ArrayList<String>();
    final OnPaymentListener listener = new OnPaymentListener() {
        @Override
        public void paySuccess(String msg, double money) {
            results.add("ok " + msg + " " + money);
        }

        @Override
        public void payFail(String msg, double money) {
            results.add("fail " + msg + " " + money);
        }
    };

    @Before
    public void session() throws Exception {
        // Each test starts logged in with a full-price rate. The saved token is what
        // Billing.setAccount uses to find the wallet.
        login();
        Billing.rate = 1;
        TOKEN = TYAppService.token;
    }

    /** Rate and pay ways are statics of the stand-in and the SDK: back to their defaults for other tests. */
    @After
    public void defaults() {
        billingDefaults();
    }

    /**
     * Resets the server's rate and pay ways, and also the SDK's own TYAppService.rate, because
     * these statics outlive a single test.
     */
    static void billingDefaults() {
        Billing.rate = 1;
        Billing.payway = new String[]{"alipay", "officialweixin", "spay", "tyb"};
        TYAppService.rate = 1;
    }

    /**
     * Every required text field is set to a non-empty value, so a test can blank one field at a
     * time and see only that field's check fail.
     */
    static TYPayParam order(double money) {
        TYPayParam p = new TYPayParam();
        p.roleid = "r1";
        p.serverid = "s1";
        p.productname = "60 gems";
        p.productdesc = "gems";
        p.attach = "a1";
        p.remark = "";
        p.money = money;
        return p;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Pay starts TYActivity, and started() returns it. Extra "type" 1 is asserted as the pay
     * screen's type.
     */
    private TYActivity openPay(double money) throws Exception {
        TYSDKManager.getInstance().Pay(activity, order(money), listener);
        idle();
        TYActivity a = started();
        assertEquals(1, a.getIntent().getIntExtra("type", -1));
        return a;
    }

    /** The pay screen with only these ways enabled, once the first one is chosen. */
    private TYActivity payWith(double money, String... ways) throws Exception {
        Billing.payway = ways;
        final TYActivity a = openPay(money);
        // Polls for up to 10000 ms until the pay button's text is longer than two characters.
        waitFor(() -> text(a, Ry.id.tysdkn_game_pay_no_land_topay).length() > 2, 10000);
        return a;
    }

    private String payAndWait(TYActivity a) throws Exception {
        a.findViewById(Ry.id.tysdkn_game_pay_no_land_topay).performClick();
        waitFor(() -> !results.isEmpty(), 10000);
        // Removing the result keeps the list empty, so a second payAndWait in the same test waits
        // for a new outcome.
        return results.remove(0);
    }

    /**
     * Registering a package named com.tencent.mm with the shadow package manager makes WeChat look
     * installed to the SDK.
     */
    public static void installWeChat(Context c) {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(c.getPackageManager()).installPackage(wx);
    }

    @Test
    public void badOrdersGetMessages() throws Exception {
        // Each bad order is refused at once with a toast. The checks run in this order: no user,
        // no network, each blank field, zero money, null listener.
        TYUserInfo user = TYAppService.tyuserinfo;
        TYAppService.tyuserinfo = null;
        TYSDKManager.getInstance().Pay(activity, order(30), listener);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        TYAppService.tyuserinfo = user;

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // A null active network is the no-network case. The saved info is put back afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        TYSDKManager.getInstance().Pay(activity, order(30), listener);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(net);

        String[] fields = {"roleid", "serverid", "productname", "productdesc", "attach"};
        String[] toasts = {"rolei is null", "serverid is null", "productname is null", "productdesc is null",
                "attach is null"};
        for (int k = 0; k < fields.length; k++) {
            TYPayParam p = order(30);
            // Sets the public field by reflection. The expected toasts match the SDK's texts
            // character for character.
            TYPayParam.class.getField(fields[k]).set(p, "");
            TYSDKManager.getInstance().Pay(activity, p, listener);
            assertEquals(toasts[k], ShadowToast.getTextOfLatestToast());
        }
        TYSDKManager.getInstance().Pay(activity, order(0), listener);
        assertEquals("money is 0", ShadowToast.getTextOfLatestToast());
        TYSDKManager.getInstance().Pay(activity, order(30), null);
        assertEquals("callback is null", ShadowToast.getTextOfLatestToast());
        idle();
        // None of the refused orders started a pay screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goodOrderShowsServerMethodsAndRatedPrice() throws Exception {
        // At rate 0.8 the price stays 30.00 and the amount to pay is 30 × 0.8 = 24.00.
        Billing.rate = 0.8f;
        TYActivity a = payWith(30, "spay", "tyb");
        assertTrue(a.getSupportFragmentManager().findFragmentById(Ry.id.fl) instanceof GamePayFragment);
        // spay shows the wx row and tyb shows the yb row, while the alipay and officialweixin rows
        // stay hidden. Only wx carries the chosen marker.
        assertTrue(shown(a, Ry.id.tysdkn_game_pay_no_land_wx) && shown(a, Ry.id.tysdkn_game_pay_no_land_yb));
        assertTrue(!shown(a, Ry.id.tysdkn_game_pay_no_land_zfb) && !shown(a, Ry.id.tysdkn_game_pay_no_land_wxg));
        assertTrue(shown(a, Ry.id.tysdkn_game_pay_no_land_wx_s) && !shown(a, Ry.id.tysdkn_game_pay_no_land_yb_s));
        assertEquals("30.00", text(a, Ry.id.tysdkn_game_pay_price));
        assertEquals("24.00", text(a, Ry.id.tysdkn_game_pay_pay));
        assertEquals("微信支付24.00", text(a, Ry.id.tysdkn_game_pay_no_land_topay));
        // TY coins pay the full price
        a.findViewById(Ry.id.tysdkn_game_pay_no_land_yb).performClick();
        // After switching, the label is on the land_topay view, not the no_land one.
        assertEquals("宇币支付30.00", text(a, Ry.id.tysdkn_game_pay_land_topay));
        assertTrue(shown(a, Ry.id.tysdkn_game_pay_yb_count_noland_root));
    }

    @Test
    public void firstEnabledMethodIsChosenInOrder() throws Exception {
        // The choice follows a fixed priority whatever the array order. For example, {tyb, spay,
        // officialweixin, alipay} chooses alipay, and removing the last entry each time moves the
        // choice down one step, ending at tyb.
        String[][] ways = {{"tyb", "spay", "officialweixin", "alipay"}, {"tyb", "spay", "officialweixin"},
                {"tyb", "spay"}, {"tyb"}};
        int[] chosen = {Ry.id.tysdkn_game_pay_no_land_zfb_s, Ry.id.tysdkn_game_pay_no_land_wxg_s,
                Ry.id.tysdkn_game_pay_no_land_wx_s, Ry.id.tysdkn_game_pay_no_land_yb_s};
        String[] button = {"支付宝支付", "微信官方支付", "微信支付", "宇币支付"};
        for (int k = 0; k < ways.length; k++) {
            TYActivity a = payWith(10, ways[k]);
            assertTrue(button[k], shown(a, chosen[k]));
            assertEquals(button[k] + "10.00", text(a, Ry.id.tysdkn_game_pay_no_land_topay));
        }
    }

    @Test
    public void webPayPageWhenTheConfigAllowsIt() throws Exception {
        // With paycanweb set to 1, Pay shows a WebViewFragment on the server's /h5/pay page
        // instead of GamePayFragment.
        TYAppService.sNewInitSdkBean.paycanweb = 1;
        Fragment f = openPay(30).getSupportFragmentManager().findFragmentById(Ry.id.fl);
        assertTrue(f instanceof WebViewFragment);
        assertEquals(server.url() + "/h5/pay", f.getArguments().getString("url"));
    }

    @Test
    public void alipayUnpaidFails() throws Exception {
        TYActivity a = payWith(30, "alipay", "tyb");
        // The order is left unpaid, so the listener gets a failure with the full 30.0. The server
        // also records the payway that was sent.
        assertEquals("fail 支付失败 30.0", payAndWait(a));
        assertEquals("alipay", server.last("usercenter.paygame").get("payway"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void wftH5PluginResultFails() throws Exception {
        installWeChat(activity);
        final TYActivity a = payWith(30, "spay");
        a.findViewById(Ry.id.tysdkn_game_pay_no_land_topay).performClick();
        // the screen may have asked for permissions first: take the plugin's page
        final ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        // The screen may start other activities first, so each started-for-result intent is taken
        // off until the H5PayActivity one appears.
        waitFor(() -> {
            ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            if (r != null && r.intent.getComponent() != null
                    && H5PayActivity.class.getName().equals(r.intent.getComponent().getClassName())) {
                found[0] = r;
            }
            return found[0] != null;
        }, 10000);
        ShadowActivity.IntentForResult req = found[0];
        // The plugin page is built from that request and finishes during setup. Its result code
        // and intent are then fed back to the pay screen.
        H5PayActivity page = Robolectric.buildActivity(H5PayActivity.class, req.intent).setup().get();
        assertTrue(page.isFinishing());
        shadowOf(a).receiveResult(req.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The failure message includes the out trade number taken from the request's RequestMsg.
        String no = ((RequestMsg) req.intent.getSerializableExtra("requestMsg")).getOutTradeNo();
        assertEquals("fail 支付失败未支付(" + no + ") 30.0", results.remove(0));
    }

    @Test
    public void wftOrderRefusedFails() throws Exception {
        TYActivity a = payWith(30, "spay");
        // The pay ways change after the screen has opened, so the server refuses spay when the
        // order is placed.
        Billing.payway = new String[]{"tyb"};
        assertEquals("fail 不支持的支付方式 30.0", payAndWait(a));
    }

    @Test
    public void tyCoinsUnpaidThenPaidWithATestBalance() throws Exception {
        // With no balance, the tyb order fails. After the wallet is funded, the same order
        // succeeds.
        assertEquals("fail 支付失败创建订单失败宇币余额不足 30.0", payAndWait(payWith(30, "tyb")));
        Billing.setAccount(TOKEN, "0", "100", null);
        assertEquals("ok 支付成功 30.0", payAndWait(payWith(30, "tyb")));
        // The balance refreshes in the background: 100 − 30 = 70.
        waitFor(() -> TYAppService.usertyb != null && TYAppService.usertyb.intValue() == 70, 10000);
    }

    @Test
    public void officialWeChatOpensTheOrderPage() throws Exception {
        installWeChat(activity);
        final TYActivity a = payWith(30, "officialweixin");
        a.findViewById(Ry.id.tysdkn_game_pay_no_land_topay).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(Ry.id.fl) instanceof WebViewFragment, 10000);
        String url = a.getSupportFragmentManager().findFragmentById(Ry.id.fl).getArguments().getString("url");
        // Official WeChat pay opens the server's wxpay page with an order number that starts with
        // "TY", and reports no result yet.
        assertTrue(url, url.startsWith(server.url() + "/h5/wxpay?order_no=TY"));
        assertTrue(results.isEmpty());
    }

    @Test
    public void backCancels() throws Exception {
        TYActivity a = payWith(30, "alipay");
        // Back reports a cancellation with money 0.0 rather than the order amount, and finishes
        // the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("fail 取消支付 0.0", results.remove(0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void alipayResultStatuses() throws Exception {
        TYActivity a = payWith(30, "alipay");
        // The fragment's private aliHandler is reached by reflection. Messages with what 1000
        // carry result strings (status 9000, 8000, 4000), and what 2 is a fourth case. The handler
        // runs them in the order sent, which gives the four results asserted below.
        Field f = GamePayFragment.class.getDeclaredField("aliHandler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(a.getSupportFragmentManager().findFragmentById(Ry.id.fl));
        h.sendMessage(h.obtainMessage(1000, "resultStatus={9000};memo={};result={ok}"));
        h.sendMessage(h.obtainMessage(1000, "resultStatus={8000};memo={};result={}"));
        h.sendMessage(h.obtainMessage(1000, "resultStatus={4000};memo={};result={}"));
        h.sendMessage(h.obtainMessage(2));
        idle();
        assertEquals("[ok 支付成功 30.0, fail 支付结果确认中 30.0, fail 支付失败 30.0, "
                + "fail 支付取消或者支付过程供遇到的问题,中断了支付 30.0]", results.toString());
    }

    @Test
    public void amountsRoundHalfUpToCents() throws Exception {
        // 33.33 × 0.85 = 28.3305, shown as 28.33. The rate appears as 8.5. For the second order,
        // 10.01 × 0.85 = 8.5085, shown as 8.51.
        Billing.rate = 0.85f;
        TYActivity a = payWith(33.33, "alipay", "tyb");
        assertEquals("28.33", text(a, Ry.id.tysdkn_game_pay_pay));
        assertEquals("8.5", text(a, Ry.id.tysdkn_game_pay_zk));
        assertEquals("3", text(a, Ry.id.tysdkn_game_pay_jf));
        a = payWith(10.01, "alipay");
        assertEquals("8.51", text(a, Ry.id.tysdkn_game_pay_pay));
    }
}
