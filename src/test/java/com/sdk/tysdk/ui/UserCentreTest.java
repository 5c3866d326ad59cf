/*
 * Tests the user centre. The first test covers opening it through showSDKMainView, its item grid,
 * and how Back leaves pages. The second drives the page stack with event posts: ReturnMainEvent,
 * MainItemEvent, NewWebEvent and ClosAllEvent. The third walks through the avatar change: the
 * pick, the crop into a file, the upload and the profile update. The balance it shows and the
 * avatar URL come from the local server.
 */
package com.sdk.tysdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.event.ClosAllEvent;
import com.sdk.tysdk.event.MainItemEvent;
import com.sdk.tysdk.event.NewWebEvent;
import com.sdk.tysdk.event.ReturnMainEvent;
import com.sdk.tysdk.fragment.MainFragment;
import com.sdk.tysdk.fragment.WebViewFragment;
import com.sdk.tysdk.utils.Ry;

import java.io.File;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tyserver.Billing;

/** The user centre, its page stack, and the avatar change. */
public class UserCentreTest extends UserTestBase {

    @Test
    public void mainViewOpensCentreItemsOpenPagesBackCloses() throws Exception {
        init();
        TYSDKManager.getInstance().showSDKMainView(activity);
        // Before login the main view does not open; a toast says the user is not logged in.
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        login();
        // Gives the account 12.5 balance and 30 coins, with no pay password.
        Billing.setAccount(TYAppService.token, "12.5", "30", "");
        TYSDKManager.getInstance().showSDKMainView(activity);
        idle();
        final TYActivity centre = started();
        final MainFragment main = (MainFragment) top(centre);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The coin count is loaded after the view opens, so the test waits until the 30
                // coins show.
                return ((TextView) main.getView().findViewById(Ry.id.tysdkn_main_f_yubi_tv)).getText().toString().contains("30");
            }
        }, 10000);
        assertEquals(TYAppService.tyuserinfo.getNickname(),
                ((TextView) main.getView().findViewById(Ry.id.tysdkn_main_f_name_tv)).getText().toString());
        GridView items = (GridView) main.getView().findViewById(Ry.id.tysdkn_main_f_gl);
        assertEquals(3, items.getAdapter().getCount());
        // Grid item 1 opens the gift page, loaded with the token appended.
        items.getAdapter().getView(1, null, items).findViewById(Ry.id.tysdkn_main_f_item_tv).performClick();
        idle();
        WebViewFragment page = (WebViewFragment) top(centre);
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().startsWith(server.url() + "/h5/gift?token="));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        centre.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle();
        // Back from a web page returns to the main fragment; a second Back finishes the centre.
        assertEquals(main, top(centre));
        centre.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(centre.isFinishing());
    }

    /** Pop, return to main, close all web pages. */
    @Test
    public void pageStack() throws Exception {
        login();
        TYActivity centre = open(server.url() + "/h5/a");
        TYEvent.getDefault().post(new ReturnMainEvent());
        // ReturnMainEvent acts after a delay, so the clock is moved forward 300 ms rather than
        // just idled.
        idle(300);
        assertTrue(top(centre) instanceof MainFragment);
        TYEvent.getDefault().post(new MainItemEvent("b", server.url() + "/h5/b"));
        idle();
        TYEvent.getDefault().post(new MainItemEvent("c", server.url() + "/h5/c"));
        idle();
        TYEvent.getDefault().post(new NewWebEvent(server.url() + "/h5/d", "d"));
        idle();
        WebViewFragment d = (WebViewFragment) top(centre);
        assertTrue(shadowOf(d.mWebView).getLastLoadedUrl().startsWith(server.url() + "/h5/d"));
        // The first ClosAllEvent only removes the web pages; the second, with main on top,
        // finishes the centre.
        TYEvent.getDefault().post(new ClosAllEvent());
        idle();
        assertTrue(top(centre) instanceof MainFragment);
        assertFalse(centre.isFinishing());
        TYEvent.getDefault().post(new ClosAllEvent());
        idle();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void avatarChosenUploadedAndSet() throws Exception {
        login();
        TYSDKManager.getInstance().showSDKMainView(activity);
        idle();
        TYActivity centre = started();
        centre.findViewById(Ry.id.tysdkn_top_head_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(centre).getNextStartedActivityForResult();
        // The crop intent names its output file, and the test writes an 8×8 JPEG there before
        // reporting success.
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output folder may not exist, so it is created before the write.
        out.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        shadowOf(centre).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The toast means "avatar uploaded successfully".
                return "头像上传成功".equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000);
        String url = TYAppService.tyuserinfo.getAvatar();
        assertTrue(url, url.startsWith(server.url() + "/upload/"));
        // The URL returned by the upload is both set on the user info and sent to
        // usercenter.editprofile.
        assertEquals(url, server.last("usercenter.editprofile").get("avatar"));
    }
}
