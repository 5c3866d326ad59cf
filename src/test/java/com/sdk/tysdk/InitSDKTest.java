/*
 * Tests initSDK against the test server. Bad parameters only toast and leave TYAppService.dm null,
 * and no request is sent. Good parameters cache the DeviceMsg in ACache, send sdk.init and mark
 * init done. An update reply, set through Init.update and Init.packageurl before initSDK runs,
 * shows a dialog instead of reporting success.
 */
package com.sdk.tysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.sdk.tysdk.db.ACache;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.example.TYExampleActivity;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.DeviceMsg;
import com.sdk.tysdk.utils.Ry;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tyserver.Init;

/** initSDK checks its params, caches the device, asks sdk.init and reports or asks to update. */
public class InitSDKTest extends TYTestBase {
    private static final String A = TYExampleActivity.APPID, C = TYExampleActivity.CLIENTID,
            K = TYExampleActivity.CLIENTKEY;

    /**
     * Runs initSDK with no listener and waits 500 ms for the toast. A null dm shows init stopped
     * at the parameter check.
     */
    private void badInit(com.sdk.tysdk.bean.TYParam p, String toast) throws Exception {
        TYSDKManager.getInstance().initSDK(activity, p, null);
        idle(500);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(TYAppService.dm);
    }

    @Test
    public void badParamsToastAndDoNotInit() throws Exception {
        badInit(null, "TYParam is null");
        badInit(param("", C, K), "TY_APPID is null");
        badInit(param(A, null, K), "TY_CLIENTID is null");
        badInit(param(A, C, ""), "TY_CLIENTKEY is null");
        // Gives any request that slipped through time to reach the server before checking that
        // none arrived.
        Thread.sleep(200);
        assertTrue(server.received.isEmpty());
        assertFalse(TYSDKManager.getInstance().isInit());
    }

    @Test
    public void goodParamsCacheDeviceAndInit() throws Exception {
        init();
        Map<String, String> req = server.last("sdk.init");
        assertEquals(C, req.get("clientid"));
        assertEquals(A, req.get("appid"));
        DeviceMsg dm = (DeviceMsg) ACache.get(activity).getAsObject("dm");
        assertEquals(TYAppService.dm.deviceid, dm.deviceid);
        assertEquals(dm.model, req.get("model"));
        // paygame points at the test server's /h5/pay, which shows the init reply's data reached
        // sNewInitSdkBean.
        assertEquals(server.url() + "/h5/pay", TYAppService.sNewInitSdkBean.paygame);
        assertTrue(TYAppService.sIsInitSuccess);
        assertTrue(PreferencesUtils.getInitStatus(activity));
        assertTrue(TYSDKManager.getInstance().isInit());
    }

    @Test
    public void updateReplyShowsDialogThatOpensThePackage() throws Exception {
        // Set before initSDK, so the sdk.init reply asks for an update to this package URL.
        Init.update = 1;
        Init.packageurl = "http://127.0.0.1/game-2.apk";
        final AtomicBoolean ok = new AtomicBoolean();
        TYSDKManager.getInstance().initSDK(activity, param(A, C, K), new InitSDKListener() {
            @Override
            public void onSuccess() {
                ok.set(true);
            }
        });
        // The reply comes on a network thread, so this waits up to 10 s for the dialog. By then
        // onSuccess has not run, and both init flags stay false.
        waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000);
        assertFalse(ok.get());
        assertFalse(TYAppService.sIsInitSuccess);
        assertFalse(PreferencesUtils.getInitStatus(activity));
        Dialog d = ShadowDialog.getLatestDialog();
        // Clicking the update view must start an ACTION_VIEW intent on the package URL and dismiss
        // the dialog.
        d.findViewById(Ry.id.tysdkn_updata_dialog).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Init.packageurl, open.getDataString());
        assertFalse(d.isShowing());
    }
}
