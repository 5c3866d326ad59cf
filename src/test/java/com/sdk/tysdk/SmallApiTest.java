/*
 * Tests the small ITYApi calls against the shared TYAppService state: real-name info built from
 * the user info, login state from the token, server id, SDK version, the login-error flag, and
 * crash handler setup. Several checks compare the state before and after init(), which is what
 * changes the init flag, the error flag and the crash handler.
 */
package com.sdk.tysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.interfaces.ITYApi;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.JsonUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The small calls of the API. */
public class SmallApiTest extends TYTestBase {
    /**
     * The API comes from TYFactory once per test instance.
     */
    private final ITYApi api = TYFactory.getTYApi();

    @Test
    public void realNameAndLoginState() {
        // There is no real-name info until user info is set.
        assertNull(api.getRealNameInfo());
        assertFalse(api.isLogin());
        // truename comes from the user's name. identity is "" because the JSON has no such field.
        TYAppService.tyuserinfo = JsonUtil.parseJsonToBean("{\"mem_id\":\"7\",\"name\":\"张三\"}", TYUserInfo.class);
        RealNameInfo info = api.getRealNameInfo();
        assertEquals("张三", info.truename);
        assertEquals("", info.identity);
        // An empty token counts as logged out, even with user info set.
        TYAppService.token = "";
        assertFalse(api.isLogin());
        TYAppService.token = "tk";
        assertTrue(api.isLogin());
    }

    @Test
    public void initStateServerIdVersionAndLoginErrorFlag() throws Exception {
        assertFalse(api.isInit());
        api.setServerID("s9");
        // An empty server id is ignored, so the earlier "s9" stays.
        api.setServerID("");
        assertEquals("s9", TYAppService.server_id);
        assertEquals("v3.0.4", api.getSDKVer());
        api.setCanLoginErrorCB(true);
        assertTrue(api.getCanLoginErrorCB());
        init();
        assertTrue(api.isInit());
        // initSDK takes the flag from the assets, which have no such file
        assertFalse(api.getCanLoginErrorCB());
    }

    @Test
    public void crashCatchWritesTheLogAndHandsOn() throws Exception {
        final AtomicReference<Throwable> handed = new AtomicReference<Throwable>();
        // A recording handler is installed first, so the test can see whether the crash handler
        // passes an exception on.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed.set(e));
        // With crash catch off, init leaves the default handler that is not named CrashHandler.
        api.setCrashCatch(false);
        init();
        assertFalse(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().endsWith("CrashHandler"));
        api.setCrashCatch(true);
        init();
        Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
        RuntimeException boom = new RuntimeException("boom");
        // Calling the handler directly stands in for an uncaught crash. It writes exactly one file
        // under files/crash containing "boom", and passes the same exception to the handler that
        // was there before.
        h.uncaughtException(Thread.currentThread(), boom);
        assertSame(boom, handed.get());
        File[] logs = new File(activity.getFilesDir(), "crash").listFiles();
        assertEquals(1, logs.length);
        assertTrue(new String(java.nio.file.Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("boom"));
    }
}
