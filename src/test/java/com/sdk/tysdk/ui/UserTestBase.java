package com.sdk.tysdk.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sdk.tysdk.TYTestBase;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.utils.Ry;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;

/** User-centre tests: a user registered and logged in through the SDK's own calls. */
public abstract class UserTestBase extends TYTestBase {

    protected void login() throws Exception {
        init();
        final String name = "h6" + System.nanoTime();
        final AtomicReference<TYUserInfo> user = new AtomicReference<TYUserInfo>();
        NetHandler.NewAccountRegiste(name, "secret1", new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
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
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.get() != null;
            }
        }, 10000);
        TYAppService.tyuserinfo = user.get();
    }

    /** The SDK screen the last started intent asks for. */
    protected TYActivity started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(TYActivity.class, intent).setup().get();
    }

    protected TYActivity open(String url) {
        return Robolectric.buildActivity(TYActivity.class, new Intent(activity, TYActivity.class)
                .putExtra("type", 2).putExtra("url", url).putExtra("title", "t")).setup().get();
    }

    protected static Fragment top(TYActivity a) {
        return a.getSupportFragmentManager().findFragmentById(Ry.id.fl);
    }
}
