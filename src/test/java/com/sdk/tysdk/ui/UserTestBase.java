/*
 * Gives user-centre tests a logged-in SDK user and the SDK screens they open. login registers a
 * fresh account, logs in from inside the register callback, waits for the user and stores it in
 * the static TYAppService.tyuserinfo, so it must run before a test opens screens that need a user.
 * Each screen built through started or open is kept and torn down by closeScreens after the test.
 */
package com.sdk.tysdk.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sdk.tysdk.TYTestBase;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** User-centre tests: a user registered and logged in through the SDK's own calls. */
public abstract class UserTestBase extends TYTestBase {

    /**
     * Controllers of every screen that build made, in build order.
     */
    private final List<ActivityController<TYActivity>> screens = new ArrayList<ActivityController<TYActivity>>();

    /** Screens left open would still hear the SDK's events in later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<TYActivity> c : screens) {
            c.pause().stop().destroy();
        }
    }

    protected void login() throws Exception {
        init();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The nanoTime suffix gives each call its own account name, so no call in a run registers
        // a name an earlier call already used.
        final String name = "h6" + System.nanoTime();
        final AtomicReference<TYUserInfo> user = new AtomicReference<TYUserInfo>();
        NetHandler.NewAccountRegiste(name, "secret1", new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Login starts only from the register success callback, so it always follows a
                // successful register. Either step failing throws AssertionError inside its
                // callback.
                NetHandler.dologin(activity, name, "secret1", new NewNetCallBack<TYUserInfo>() {
                    @Override
                    public void onSuccess(TYUserInfo data) {
                        user.set(data);
                    }

                    @Override
                    public void onFail(OnetError error) {
                        throw new AssertionError(error.getMsg());
                    }
                });
            }

            @Override
            public void onFail(OnetError error) {
                throw new AssertionError(error.getMsg());
            }
        });
        // The user travels through an AtomicReference because the anonymous callbacks cannot
        // assign a local variable. This polls until the login callback has set it, with 10000
        // passed to waitFor as the limit.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.get() != null;
            }
        }, 10000);
        // tyuserinfo is static, so the user stays set beyond this test.
        TYAppService.tyuserinfo = user.get();
    }

    /** The SDK screen the last started intent asks for. */
    protected TYActivity started() {
        return build(shadowOf(activity).getNextStartedActivity());
    }

    protected TYActivity open(String url) {
        // For example, open(u) builds a screen whose intent has the extras type=2, url=u and
        // title="t".
        return build(new Intent(activity, TYActivity.class).putExtra("type", 2).putExtra("url", url).putExtra("title", "t"));
    }

    private TYActivity build(Intent intent) {
        // setup runs create, start and resume, so the screen's fragments are attached when c.get()
        // hands it back.
        ActivityController<TYActivity> c = Robolectric.buildActivity(TYActivity.class, intent).setup();
        screens.add(c);
        return c.get();
    }

    protected static Fragment top(TYActivity a) {
        // Gives null when no fragment is in the Ry.id.fl container.
        return a.getSupportFragmentManager().findFragmentById(Ry.id.fl);
    }
}
