/*
 * Tests the floating icon that the SDK adds to the game activity's window. It appears only once
 * the SDK is initialised and a user is logged in, and it is removed again by removeFloatView.
 * Clicking it starts TYActivity with type 0, which hides the icon until the centre closes. Its
 * picture shows whether there are new notices.
 */
package com.sdk.tysdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.utils.Ry;

import org.junit.Test;

/** The float view shows only after init with a token, goes with removeFloatView, its click opens the user centre. */
public class FloatViewTest extends UserTestBase {

    private ImageView icon() {
        // Looked up in the decor view, since the icon is attached to the window; null means it is
        // not shown.
        return (ImageView) activity.getWindow().getDecorView().findViewById(Ry.id.tysdkn_iv_float);
    }

    @Test
    public void showOnlyLoggedInRemoveAndClick() throws Exception {
        TYSDKManager.getInstance().showFloatView(activity);
        assertNull(icon());
        init();
        TYSDKManager.getInstance().showFloatView(activity);
        // Init alone is not enough: without a login the icon still does not appear.
        assertNull(icon());
        login();
        TYSDKManager.getInstance().showFloatView(activity);
        icon().performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TYActivity.class.getName(), intent.getComponent().getClassName());
        // type 0 opens the centre's main view; -1 would mean the extra was missing.
        assertEquals(0, intent.getIntExtra("type", -1));
        TYSDKManager.getInstance().removeFloatView(activity);
        assertNull(icon());
    }

    /** The user centre hides the float; closing it brings the float back, red while there are new notices. */
    @Test
    public void centreHidesFloatAndClosingShowsNoticeState() throws Exception {
        login();
        TYSDKManager.getInstance().showFloatView(activity);
        assertEquals(Ry.drawable.tysdkn_floating_view_icon_norma, shadowOf(icon().getDrawable()).getCreatedFromResId());
        icon().performClick();
        idle();
        TYActivity centre = started();
        // The icon is taken off while the centre is open.
        assertNull(icon());
        TYAppService.hasnewnotice = true;
        // finish() makes the icon come back, and the picture is chosen from hasnewnotice at that
        // moment.
        centre.finish();
        assertEquals(Ry.drawable.tysdkn_floating_view_icon_norma_red, shadowOf(icon().getDrawable()).getCreatedFromResId());
        // hasnewnotice is static, so it is cleared here for later tests.
        TYAppService.hasnewnotice = false;
    }
}
