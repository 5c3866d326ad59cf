/*
 * Shows a game's full round of TY SDK calls, with one button each for init, login, pay, role
 * submit and logout, on the layout named activity_rr. When Config.TYY_BASE_URL is empty, onCreate
 * first starts a TYServer with CLIENTKEY and writes its url() into that static field, so every
 * later SDK call from the buttons goes to it. Init must be tapped first, since it hands the SDK
 * the app id, client id and the same client key. All results come back through the listeners and
 * are reported by say, which logs and toasts them.
 */
package com.sdk.tysdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;
import com.sdk.tysdk.utils.Config;

import java.util.HashMap;

import tyserver.TYServer;

/**
 * A game's short use of the TY SDK on layout activity_rr. With no server set in
 * Config.TYY_BASE_URL it starts the TY server stand-in with its own client key.
 */
public class TYExampleActivity extends Activity {
    private static final String TAG = "TYExample";
    public static final String APPID = "1001";
    public static final String CLIENTID = "tyexample";
    public static final String CLIENTKEY = "tyexample-client-key";
    /** The stand-in this activity started, if any. */
    public static TYServer sServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Config.TYY_BASE_URL is static, so once it is set here a recreated activity finds it
        // non-empty and starts no second server; it must not be null, or isEmpty throws.
        if (Config.TYY_BASE_URL.isEmpty()) {
            try {
                sServer = TYServer.start(CLIENTKEY);
            } catch (Exception e) {
                // A checked start failure becomes unchecked, so onCreate fails rather than running
                // with no server URL.
                throw new RuntimeException(e);
            }
            // Set before any button can be tapped, so even the first init call sees this URL.
            Config.TYY_BASE_URL = sServer.url();
        }
        setContentView(res("activity_rr", "layout"));
        click("init", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TYParam param = new TYParam();
                param.TY_APPID = APPID;
                param.TY_CLIENTID = CLIENTID;
                // The key must match the one given to TYServer.start above, since both come from
                // CLIENTKEY.
                param.TY_CLIENTKEY = CLIENTKEY;
                TYFactory.getTYApi().initSDK(TYExampleActivity.this, param, new InitSDKListener() {
                    @Override
                    public void onSuccess() {
                        say("init success");
                    }
                });
            }
        });
        click("login", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TYFactory.getTYApi().Login(TYExampleActivity.this, new OnLoginListener() {
                    @Override
                    public void loginSuccess(LoginSucParam param, RealNameInfo realNameInfo) {
                        say("login success " + param.mem_id);
                        // The float view is asked for only after a successful login.
                        TYFactory.getTYApi().showFloatView(TYExampleActivity.this);
                    }

                    @Override
                    public void loginError(ErrorMsg error) {
                        // The SDK may pass a null error; an empty message is shown then.
                        say("login error " + (error == null ? "" : error.msg));
                    }
                }, new NeedLogoutCallBack() {
                    @Override
                    public void onLoginOut() {
                        say("logged out by the SDK");
                    }
                });
            }
        });
        click("pay", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is trimmed, so "  6 " becomes "6".
                String money = ((EditText) findViewById(res("money", "id"))).getText().toString().trim();
                TYPayParam param = new TYPayParam();
                param.roleid = "r1";
                param.serverid = "s1";
                param.productname = "60 gems";
                param.productdesc = "60 gems";
                // The attach value takes the current milliseconds, so taps made in different
                // milliseconds send different values.
                param.attach = "order-" + System.currentTimeMillis();
                // An empty field falls back to "1", giving 1.0; text that is not a number, such as
                // "abc", makes Double.valueOf throw NumberFormatException inside the click
                // handler.
                param.money = Double.valueOf(money.isEmpty() ? "1" : money);
                TYFactory.getTYApi().Pay(TYExampleActivity.this, param, new OnPaymentListener() {
                    @Override
                    public void paySuccess(String msg, double money) {
                        say("pay success " + money);
                    }

                    @Override
                    public void payFail(String msg, double money) {
                        say("pay fail " + msg);
                    }
                });
            }
        });
        click("submit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All role values, the level included, are sent as strings under these keys.
                HashMap<String, Object> info = new HashMap<String, Object>();
                info.put("roleid", "r1");
                info.put("rolename", "hero");
                info.put("rolelevel", "10");
                info.put("serverid", "s1");
                info.put("servername", "server 1");
                TYFactory.getTYApi().setInfo(TYExampleActivity.this, info);
            }
        });
        click("game_logout", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TYFactory.getTYApi().LogOut(TYExampleActivity.this, new UserLoginOutFinishCallBack() {
                    @Override
                    public Activity LoginOut() {
                        // The SDK gets this activity back from the callback.
                        return TYExampleActivity.this;
                    }
                });
            }
        });
    }

    /**
     * Resources are looked up by name at run time; getIdentifier returns 0 when the name does not
     * exist in this package.
     */
    private int res(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    private void click(String id, View.OnClickListener l) {
        // Every named id must exist in the layout: otherwise findViewById returns null and
        // onCreate fails with NullPointerException.
        findViewById(res(id, "id")).setOnClickListener(l);
    }

    private void say(String msg) {
        Log.i(TAG, msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
