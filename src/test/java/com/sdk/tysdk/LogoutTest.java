/*
 * Tests the logout flow that TYSDKManager.LogOut starts: the dialog it shows, the dialog's gift,
 * close and logout buttons, and the callback that returns the activity to finish. The full logout
 * test turns System.exit into an exception with a security manager, so the JVM keeps running while
 * the test checks the results. Those checks are that the token is cleared, the activity finishes,
 * a home intent is started and the server records usercenter.loginout. The other tests cover a
 * null callback (also with no server), a user switch through the web page bridge, and a login the
 * server has dropped, which shows a toast and logs out after two seconds.
 */
package com.sdk.tysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.TYWebViewJS;
import com.sdk.tysdk.utils.Ry;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** LogOut: the logout dialog, then finish → preExit → exit; switchUser and GoOut. */
public class LogoutTest extends LoginBase {
    /**
     * Set only when the SDK calls the callback's LoginOut, and false otherwise. JUnit makes a new
     * instance for each test, so each test starts with it false.
     */
    private volatile boolean finishAsked;

    /**
     * Each call installs a new callback that records the request and returns the test activity. It
     * then lets pending work run and returns the dialog on top, which is the logout dialog just
     * shown.
     */
    private Dialog logoutDialog() {
        TYSDKManager.getInstance().LogOut(activity, new UserLoginOutFinishCallBack() {
            @Override
            public Activity LoginOut() {
                finishAsked = true;
                return activity;
            }
        });
        idle();
        return top();
    }

    @Test
    @SuppressWarnings("removal")
    public void logoutDialogPagesThenFinishPreExitAndExitUpToSystemExit() throws Exception {
        init();
        // The SDK must be initialized before loggedIn can log a user in.
        loggedIn();
        Dialog d = logoutDialog();
        View banner = view(Ry.id.tysdk_logout_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's pager has exactly one page.
        assertEquals(1, ((ViewPager) banner.findViewById(Ry.id.viewPager)).getAdapter().getCount());
        // The gift button dismisses the dialog and starts TYActivity with a url that ends in
        // /h5/gift.
        click(Ry.id.tysdkn_logout_gife);
        assertFalse(d.isShowing());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(TYActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/h5/gift"));

        logoutDialog();
        // Close only dismisses the dialog: the callback is not called, so finishAsked stays false.
        click(Ry.id.tysdkn_logout_close);
        assertFalse(finishAsked);

        logoutDialog();
        // checkPermission allows everything, so installing this manager and later clearing it are
        // not refused. checkExit throws, so the System.exit that logout reaches comes back as a
        // SecurityException carrying the status, and the JVM does not end.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(Ry.id.tysdkn_logout_logout);
            // This line is reached only if the logout click returned without calling System.exit.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Clearing the manager in finally means later tests run without the exit block, even
            // if an assertion fails.
            System.setSecurityManager(null);
        }
        assertTrue(finishAsked);
        assertTrue(activity.isFinishing());
        assertNull(TYAppService.token);
        // Logout also starts an intent with CATEGORY_HOME.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // The server request runs in the background, so the test polls until the server has
        // recorded it.
        until(() -> server.last("usercenter.loginout") != null);
    }

    @Test
    public void noCallbackStillLogsOut() throws Exception {
        init();
        loggedIn();
        // With a null callback the dialog still logs out and clears the token. No security manager
        // is installed here, so this path must not call System.exit.
        TYSDKManager.getInstance().LogOut(activity, null);
        idle();
        click(Ry.id.tysdkn_logout_logout);
        assertNull(TYAppService.token);
        until(() -> server.last("usercenter.loginout") != null);

        // with no server the logout request fails, and nobody waits for its answer
        noServer();
        TYSDKManager.getInstance().LogOut(activity, null);
        idle();
        click(Ry.id.tysdkn_logout_logout);
        // The sleep lets the failing request finish, and idle runs whatever it posts back. The
        // check is that nothing throws.
        Thread.sleep(500);
        idle();
    }

    @Test
    public void switchUserCallbackThenExpiredLoginGoesOut() throws Exception {
        init();
        String name = loggedIn();
        // A one-element array lets the anonymous callback write a flag that the test can read.
        final boolean[] switched = {false};
        TYSDKManager.getInstance().switchUser(activity, new SwitchUserCallBack() {
            @Override
            public void onSwitch() {
                switched[0] = true;
            }
        });
        // A real TYActivity of type 0 hosts the web bridge whose changeActivity starts the switch.
        TYActivity ui = Robolectric.buildActivity(TYActivity.class,
                new Intent(activity, TYActivity.class).putExtra("type", 0)).setup().get();
        // The "swichuser" action, spelled as the bridge expects it, shows a confirmation alert.
        new TYWebViewJS(new WebView(ui), ui).changeActivity("swichuser", "{}", "");
        idle();
        // Confirming calls onSwitch, clears the token and finishes the hosting page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(switched[0]);
        assertNull(TYAppService.token);
        assertTrue(ui.isFinishing());

        // logged in again; the server drops the token: the next call finds the login expired
        final boolean[] in = {false};
        // Logs in again directly through NetHandler with the same name and password "pw", and
        // stores the user info that the later checks expect to be cleared.
        NetHandler.dologin(activity, name, "pw", new NewNetCallBack<TYUserInfo>() {
            @Override
            public void onSuccess(TYUserInfo u) {
                TYAppService.tyuserinfo = u;
                in[0] = true;
            }

            @Override
            public void onFail(OnetError e) {
            }
        });
        until(() -> in[0]);
        // Logging out on the server drops the token there, while the SDK still holds it.
        Reply out = new Reply();
        NetHandler.Logout(out);
        await(out);
        // InitAllData is the next call that uses the dropped token, so it finds the login expired.
        NetHandler.InitAllData(activity);
        until(() -> "登录过期,游戏将在2s后退出".equals(ShadowToast.getTextOfLatestToast()));
        // Logout waits for the two-second delay the toast announces: loggedOut is still false now
        // and becomes true only after idle(2000).
        assertFalse(loggedOut);
        idle(2000);
        assertTrue(loggedOut);
        assertNull(TYAppService.token);
        assertNull(TYAppService.tyuserinfo);
    }
}
