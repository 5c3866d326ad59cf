/*
 * Sets up each SDK test: it clears the SDK's static state, starts the local TYServer with the
 * example client key, and points Config.TYY_BASE_URL at it. Only after that does it build the
 * example activity, so any request made during setup already goes to that server. Subclasses then
 * drive the SDK through init() and waitFor(), which pump the Robolectric main looper while replies
 * arrive from network threads. After each test the server stops, the base URL is cleared, the
 * saved crash handler is put back and the statics are reset again.
 */
package com.sdk.tysdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.example.TYExampleActivity;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tyserver.Init;
import tyserver.TYServer;

/**
 * TY SDK tests: the server stand-in on 127.0.0.1, Config pointed at it, the example activity built.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TYTestBase {
    /**
     * Started per test in startServer and stopped in stopServer; subclasses read its url() and the
     * last request it saw for each action.
     */
    protected TYServer server;
    /**
     * A fresh example activity per test, built after Config points at the server.
     */
    protected TYExampleActivity activity;
    /**
     * The default uncaught-exception handler seen before the test, restored afterwards because
     * resetSdk calls setCrashCatch(true) on the SDK.
     */
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void startServer() throws Exception {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The reset comes before the server and the activity, so setup never sees init or a token
        // left over from an earlier test.
        resetSdk();
        server = TYServer.start(TYExampleActivity.CLIENTKEY);
        // Must be set before buildActivity, or requests made while the activity is set up would
        // not reach this server.
        Config.TYY_BASE_URL = server.url();
        activity = Robolectric.buildActivity(TYExampleActivity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Config.TYY_BASE_URL = "";
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // Resetting again here means the next test class also starts from zero, even if it does
        // not extend this base.
        resetSdk();
    }

    /** The SDK keeps its state in statics, which outlive a test: start each test from none. */
    private static void resetSdk() throws Exception {
        // init is a private static, so reflection is the only way to clear it; without this, a
        // later initSDK could see the SDK as already initialised.
        Field init = TYSDKManager.class.getDeclaredField("init");
        init.setAccessible(true);
        init.set(null, false);
        TYSDKManager.getInstance().setCrashCatch(true);
        TYAppService.dm = null;
        TYAppService.token = null;
        TYAppService.tyuserinfo = null;
        TYAppService.sNewInitSdkBean = null;
        TYAppService.sIsInitSuccess = false;
        TYAppService.sSDKInit = false;
        TYAppService.server_id = null;
        // Init is the server's static reply state; clearing it makes sdk.init answer with update 0
        // and an empty package URL unless a test changes it.
        Init.update = 0;
        Init.packageurl = "";
        Init.paycanweb = 0;
    }

    /** Runs what is due on the main looper. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper clock by ms, running what falls due. */
    protected void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper until condition holds (replies come from network threads). */
    protected void waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // Wall-clock deadline: the work happens on real threads, so the looper's fake clock would
        // not advance it.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Callbacks posted to the main thread by network threads only run when the looper is
            // idled, so each pass idles before it checks.
            idle();
            if (condition.call()) {
                return;
            }
            // The check comes after the condition, so one last try is always made at the deadline;
            // fail throws an AssertionError and ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            // The short sleep gives the network threads time to deliver before the next pass.
            Thread.sleep(20);
        }
    }

    protected static TYParam param(String appid, String clientid, String clientkey) {
        TYParam p = new TYParam();
        p.TY_APPID = appid;
        p.TY_CLIENTID = clientid;
        p.TY_CLIENTKEY = clientkey;
        return p;
    }

    /** initSDK through TYSDKManager with the example's ids; waits for InitSDKListener.onSuccess. */
    protected void init() throws Exception {
        final AtomicBoolean ok = new AtomicBoolean();
        // Uses the example's real APPID, CLIENTID and CLIENTKEY; the server was started with the
        // same key, which replies depend on.
        TYSDKManager.getInstance().initSDK(activity, param(TYExampleActivity.APPID, TYExampleActivity.CLIENTID,
                TYExampleActivity.CLIENTKEY), new InitSDKListener() {
            @Override
            public void onSuccess() {
                ok.set(true);
            }
        });
        // Waits up to 10 s, pumping the looper; a missing onSuccess fails the test with "timed out
        // waiting".
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ok.get();
            }
        }, 10000);
    }
}
