/*
 * Shared helpers for the login tests. Rec records what the SDK tells the game's login listener,
 * and the view helpers act on whichever dialog was shown last. until polls a condition while
 * advancing the looper. Standard output is copied into a buffer before each test so smsCode can
 * read printed codes, and it is restored after.
 */
package com.sdk.tysdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnLoginAuthListener;
import com.sdk.tysdk.utils.Config;
import com.sdk.tysdk.utils.Ry;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** The login tests: a game's listeners, the dialog on top, and the stand-in's printed SMS codes. */
public abstract class LoginBase extends TYTestBase {
    /** What the game's OnLoginListener was told. */
    protected static class Rec implements OnLoginAuthListener {
        volatile LoginSucParam suc;
        volatile RealNameInfo real;
        volatile ErrorMsg error;
        /**
         * Counts loginError calls so a test can wait for a second error after a first. The fields
         * are volatile because callbacks write them while until's polling reads them.
         */
        volatile int errors;
        volatile boolean auth;

        @Override
        public void loginSuccess(LoginSucParam p, RealNameInfo r) {
            suc = p;
            real = r;
        }

        @Override
        public void loginError(ErrorMsg e) {
            error = e;
            errors++;
        }

        @Override
        public void needIDAuth() {
            auth = true;
        }
    }

    protected final Rec rec = new Rec();
    protected volatile boolean loggedOut;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void grantAndTee() {
        // Grants storage permissions before each test, so code that checks them finds them
        // granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stdout = System.out;
        // Each byte goes both to the real stdout and to the buffer. synchronized keeps writes from
        // different threads apart, and autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                stdout.write(b);
                out.write(b);
            }
        }, true));
    }

    @After
    public void restoreOut() {
        // Puts the original stream back; otherwise later tests would keep writing into this
        // instance's buffer.
        System.setOut(stdout);
    }

    protected static String unique(String prefix) {
        // Appends the last eight digits of nanoTime, as in user12345678, so runs on the same
        // server rarely reuse a name.
        return prefix + (System.nanoTime() % 100000000);
    }

    /** Login as the game calls it. */
    protected void login() {
        TYSDKManager.getInstance().Login(activity, rec, new NeedLogoutCallBack() {
            @Override
            public void onLoginOut() {
                loggedOut = true;
            }
        });
        // Advances the looper 300 ms so the login dialog is up when this returns.
        idle(300);
    }

    /** Requests go to a port where nothing listens: each one fails. */
    protected static void noServer() throws Exception {
        // Binds a free loopback port and closes it at once, so connections to it are refused.
        // Config.TYY_BASE_URL is global, so every later request in the test fails.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        Config.TYY_BASE_URL = "http://127.0.0.1:" + closed.getLocalPort();
    }

    protected Dialog top() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Looks up the id on the dialog shown last at the time of the call, not on one the caller
     * held.
     */
    protected <T extends View> T view(int id) {
        return top().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String s) {
        ((EditText) view(id)).setText(s);
    }

    protected void click(int id) {
        view(id).performClick();
        // Advances the clock 200 ms after the click so the work the click posts can run.
        idle(200);
    }

    /** Advances the clock in steps until cond holds; replies come from network threads. */
    protected void until(Callable<Boolean> cond) throws Exception {
        // Fails after 15 s of wall-clock time. Each round advances the main looper 100 ms and
        // sleeps 10 ms so network threads can post results.
        long end = System.currentTimeMillis() + 15000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle(100);
            Thread.sleep(10);
        }
    }

    /** The last SMS code the stand-in printed for the phone. */
    protected String smsCode(final String mobile) throws Exception {
        final Pattern p = Pattern.compile("SMS code for " + mobile + ": (\\d+)");
        final AtomicReference<String> code = new AtomicReference<String>();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Matcher m = p.matcher(out.toString());
                // Scans all captured output each round and keeps the last match, so a resent code
                // replaces the earlier one.
                while (m.find()) {
                    code.set(m.group(1));
                }
                return code.get() != null;
            }
        });
        return code.get();
    }

    /** A server call's result: its data, or "fail:" and the message. */
    protected static class Reply implements NewNetCallBack<String> {
        volatile String result;

        @Override
        public void onSuccess(String data) {
            result = data;
        }

        @Override
        public void onFail(OnetError error) {
            // A null error still ends the wait, because the result becomes fail:null.
            result = "fail:" + (error == null ? null : error.getMsg());
        }
    }

    /**
     * Returns once either callback has set result. A Reply serves only one call, since result is
     * never reset.
     */
    protected String await(final Reply r) throws Exception {
        until(() -> r.result != null);
        return r.result;
    }

    /** A new account logged in through Login and the login dialog; returns its name. */
    protected String loggedIn() throws Exception {
        // Creates the account, logs in through the dialog, and waits for loginSuccess. rec.suc
        // must be null beforehand, or the wait ends at once.
        String name = unique("user");
        addUser(name, "pw");
        login();
        type(Ry.id.tysdkn_login_username, name);
        type(Ry.id.tysdkn_login_pass, "pw");
        click(Ry.id.tysdkn_login_commit);
        until(() -> rec.suc != null);
        return name;
    }

    /** An account made on the stand-in through the SDK's own register call. */
    protected void addUser(String name, String pwd) throws Exception {
        Reply r = new Reply();
        // Registers through NetHandler without any dialog, so the account already exists when
        // login is tested.
        NetHandler.NewAccountRegiste(name, pwd, r);
        await(r);
    }
}
