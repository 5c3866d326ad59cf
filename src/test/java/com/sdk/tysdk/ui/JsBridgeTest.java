/*
 * Tests the JavaScript bridge of the user-centre web page. Each test logs in and opens a page at
 * /h5/a, then calls the "tysdk" interface's changeActivity with an action, JSON params and the
 * callback name "cb". Results appear as a toast, a dialog, a started intent, a new fragment, or a
 * loaded "javascript:cb(...)" URL that hands a value back to the page. The param1…param4 keys
 * carry each action's inputs.
 */
package com.sdk.tysdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.fragment.ImgeBrowseFragment;
import com.sdk.tysdk.fragment.WebViewFragment;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;
import com.sdk.tysdk.utils.Ry;
import com.switfpass.pay.activity.H5PayActivity;
import com.switfpass.pay.bean.RequestMsg;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each action a page sends through TYWebViewJS reaches its effect in the SDK screen. */
public class JsBridgeTest extends UserTestBase {
    private TYActivity centre;
    private WebViewFragment page;

    @Before
    public void openPage() throws Exception {
        login();
        centre = open(server.url() + "/h5/a");
        page = (WebViewFragment) top(centre);
    }

    private void js(String action, String params) {
        ((TYWebViewJS) shadowOf(page.mWebView).getJavascriptInterface("tysdk")).changeActivity(action, params, "cb");
        idle();
    }

    private String lastJs() {
        // The bridge answers the page by loading "javascript:cb(...)", so the last loaded URL is
        // the latest answer.
        return shadowOf(page.mWebView).getLastLoadedUrl();
    }

    private Intent intent() {
        // Takes the next intent off the started queue, so each call checks one action's launch.
        return shadowOf(centre).getNextStartedActivity();
    }

    @Test
    public void actionsReachTheirEffects() throws Exception {
        js("toast", "{\"param1\":\"hi\"}");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        js("calltelphone", "{\"param1\":\"10086\"}");
        assertEquals("tel:10086", intent().getDataString());
        js("startqq", "{\"param1\":\"123\"}");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123", intent().getDataString());
        js("startqqgroup", "{\"param1\":\"K1\"}");
        // The group key is sent URL-encoded: "k=K1" appears as k%3DK1.
        assertTrue(intent().getDataString().endsWith("k%3DK1"));
        js("openappbyscheme", "{\"param1\":\"weixin\",\"param2\":\"dl/x\"}");
        assertEquals("weixin://dl/x", intent().getDataString());
        js("newviewhref", "{\"param1\":\"http://127.0.0.1/n\"}");
        assertEquals("http://127.0.0.1/n", intent().getDataString());
        js("hastyyapp", "{}");
        // The answer "0" is returned through cb because no such app is installed here.
        assertEquals("javascript:cb(\"0\")", lastJs());
        js("isautologin", "{\"param1\":1}");
        // param1 of 1 turns on the quick-login preference.
        assertTrue(PreferencesUtils.getisShowQuikLogin(centre));

        js("giftdailog", "{\"param1\":\"礼包\",\"param2\":\"c\",\"param3\":\"复制\",\"param4\":\"CODE1\"}");
        ShadowDialog.getLatestDialog().findViewById(Ry.id.tysdkn_dialog_copy).performClick();
        ClipboardManager cm = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts param4 on the clipboard.
        assertEquals("CODE1", cm.getText().toString());
        js("checkdailog", "{\"param1\":\"确定吗\",\"param2\":\"好\",\"param3\":\"不\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming returns the positive button text, param2, to the page.
        assertEquals("javascript:cb(\"好\")", lastJs());
        js("inputtext", "{\"param1\":3,\"param2\":\"昵称\",\"param3\":\"小明\",\"param4\":\"确定\"}");
        ShadowDialog.getLatestDialog().findViewById(Ry.id.tysdkn_dialog_inputtext_pos).performClick();
        idle();
        // Confirming the input dialog without editing returns param3, the default text, in both
        // arguments.
        assertEquals("javascript:cb(\"小明\",\"小明\")", lastJs());
        js("versionupdate", "{\"param1\":\"http://127.0.0.1/apk\"}");
        ShadowDialog.getLatestDialog().findViewById(Ry.id.tysdkn_updata_dialog).performClick();
        assertEquals("http://127.0.0.1/apk", intent().getDataString());

        js("showpicture", "{\"param1\":1,\"param2\":\"http://127.0.0.1/1.png,http://127.0.0.1/2.png\"}");
        ImgeBrowseFragment pictures = (ImgeBrowseFragment) top(centre);
        // param1 is a zero-based index: index 1 of the two URLs shows "2/2".
        assertEquals("2/2", ((TextView) pictures.getView().findViewById(Ry.id.tysdkn_imgs_tv)).getText().toString());
        centre.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Back closes the picture viewer and shows the web page again.
        assertEquals(page, top(centre));

        final AtomicBoolean switched = new AtomicBoolean();
        // Registers the switch callback that the swichuser action is expected to fire.
        TYSDKManager.getInstance().switchUser(activity, new SwitchUserCallBack() {
            @Override
            public void onSwitch() {
                switched.set(true);
            }
        });
        js("swichuser", "{}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(switched.get());
        // Confirming the switch clears the token and closes the centre.
        assertNull(TYAppService.token);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void uploadfileSendsTheChosenPictures() throws Exception {
        // The first dialog's positive button leads to a source dialog, and its neutral button
        // starts a pick for result.
        js("uploadfile", "{\"param1\":2}");
        AlertDialog chosen = (AlertDialog) ShadowDialog.getLatestDialog();
        chosen.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
        File picture = File.createTempFile("pic", ".jpg");
        // An 8×8 JPEG is written to a temp file and returned as the picked picture.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The neutral button of the first dialog sends the chosen pictures; the answer is a JSON
        // array passed to cb.
        chosen.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastJs().startsWith("javascript:cb(\"[");
            }
        }, 10000);
        assertTrue(lastJs(), lastJs().contains("upload"));
    }

    @Test
    public void badJsonIsOnlyLogged() {
        // Dialogs from earlier tests may already exist, so the check is for no new one.
        Dialog before = ShadowDialog.getLatestDialog();
        // Malformed JSON and the "dailog" action leave no toast, dialog, page change or finish.
        js("toast", "{oops");
        js("dailog", "{\"param1\":\"x\"}");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(page, top(centre));
        assertFalse(centre.isFinishing());
    }

    @Test
    public void spayPayTakesTheTokenIdOutOfTheLink() {
        js("spay_pay", "{\"param1\":\"https://pay?a=1\",\"param2\":\"6.5\",\"param3\":\"O1\"}");
        // A link with no token_id query parameter starts no payment.
        assertNull(shadowOf(centre).getNextStartedActivityForResult());
        js("spay_pay", "{\"param1\":\"https://pay?a=1&token_id=TK9&b=2\",\"param2\":\"6.5\",\"param3\":\"O1\"}");
        ShadowActivity.IntentForResult pay = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(H5PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        RequestMsg msg = (RequestMsg) pay.intent.getSerializableExtra("requestMsg");
        // token_id is read out of the link's query (TK9 here) and param3 becomes the out-trade
        // number.
        assertEquals("TK9", msg.getTokenId());
        assertEquals("O1", msg.getOutTradeNo());
    }

    @Test
    public void viewhrefWithoutTitleShowbottonAndClosered() {
        js("viewhref", "{\"param2\":\"" + server.url() + "/h5/b\"}");
        page = (WebViewFragment) top(centre);
        // Without param1 the title stays empty; param2 is opened with the user's token appended as
        // a query.
        assertTrue(lastJs().startsWith(server.url() + "/h5/b?token="));
        TextView title = (TextView) page.getView().findViewById(Ry.id.tysdk_center_user_views_title);
        assertEquals("", title.getText().toString());

        View func = page.getView().findViewById(Ry.id.tysdkn_webview_func);
        // param1 of 1 shows the bottom button, with param2 as title and param3 as button text; 0
        // hides it.
        js("showbotton", "{\"param1\":1,\"param2\":\"记录\",\"param3\":\"提交\"}");
        assertEquals(View.VISIBLE, func.getVisibility());
        assertEquals("记录", title.getText().toString());
        assertEquals("提交", ((TextView) page.getView().findViewById(Ry.id.tysdkn_webview_func_text)).getText().toString());
        func.performClick();
        idle();
        // The button calls cb with no arguments.
        assertEquals("javascript:cb()", lastJs());
        js("showbotton", "{\"param1\":0}");
        assertEquals(View.GONE, func.getVisibility());

        js("closered", "{\"param1\":1}");
        // closered copies param1 into the static hasnewnotice: 1 sets it and 0 clears it.
        assertTrue(TYAppService.hasnewnotice);
        js("closered", "{\"param1\":0}");
        assertFalse(TYAppService.hasnewnotice);
    }
}
