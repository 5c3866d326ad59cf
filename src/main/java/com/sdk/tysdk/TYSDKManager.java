/*
 * Implements the SDK's public API as one lazily created instance that a game calls to initialize,
 * log in, pay, show the floating button, log out and exit. Most entry points store the caller's
 * activity in the static sActivity and check input and the state held in TYAppService static
 * fields. They then post a Run object (LoginRun, GamePayRun, LogoutRun, OpenUIRun, InfoRun) to the
 * main looper to do the work. initSDK must pass its checks before Login or showFloatView act: it
 * sets the init flag, fills credentials and device info in TYAppService and starts a network init
 * whose result arrives through mInitLis.
 */
package com.sdk.tysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.db.ACache;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.ITYApi;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.InitSDKNetListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnFloatViewClickListener;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;
import com.sdk.tysdk.run.GamePayRun;
import com.sdk.tysdk.run.InfoRun;
import com.sdk.tysdk.run.LoginRun;
import com.sdk.tysdk.run.LogoutRun;
import com.sdk.tysdk.run.OpenUIRun;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.ui.buoy.FloatViewImpl;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.CrashHandler;
import com.sdk.tysdk.utils.DeviceMsg;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.LG;
import com.sdk.tysdk.utils.Ry;
import com.sdk.tysdk.utils.SdkInfoUtil;
import com.sdk.tysdk.utils.UserStatasUtils;

import java.util.HashMap;

import org.json.JSONObject;

public final class TYSDKManager implements ITYApi {

    private static final String TAG = "TYSDKManager";
    private static final String CANLOGINERRORCALLBACK = "canloginerrorcallback";
    /**
     * Activity from the most recent entry-point call, replaced on each call; GoOut, mInitLis and
     * exit read it, and it is null until the first call.
     */
    public static Activity sActivity;

    private static TYSDKManager sTYSDKManager;
    public static SwitchUserCallBack sSwitchUserCallBack;
    public static OnPaymentListener sOnPaymentListener;
    public static boolean hasidcard;
    private static boolean isdebug;
    /**
     * Becomes true only at the end of initSDK once every TYParam check has passed; Login and
     * showFloatView return early while it is false, and nothing here resets it.
     */
    private static boolean init;
    public static UserLoginOutFinishCallBack finishCallBack;
    private InitSDKListener mInitSDKListener;

    private static boolean isCrashCatch = true;
    /**
     * Set in initSDK from whether an asset file named CANLOGINERRORCALLBACK exists;
     * setCanLoginErrorCB can override it afterwards.
     */
    private static boolean canLoginerrorcb;
    public static NeedLogoutCallBack mNeedLogoutCallBack;


    public static boolean isShowLogingErrorMsg = true;

    private TYSDKManager() {
    }

    /**
     * Shows the expiry message at once. After 2000 ms on the main looper it logs the user out
     * through sActivity, if there is one, and calls the mNeedLogoutCallBack that Login stored.
     */
    public static void GoOut() {

        AppUtils.show(sActivity, "登录过期,游戏将在2s后退出");

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sActivity != null) {
                    UserStatasUtils.logout(sActivity);
                }
                if (mNeedLogoutCallBack != null) {
                    mNeedLogoutCallBack.onLoginOut();
                }

            }
        }, 2000);

    }

    /**
     * 结束直接退回到主页面
     */
    private void finish(final Activity act,
                        final UserLoginOutFinishCallBack callBack) {
        // preExit runs before the callback check, so the SDK session is cleared even when the
        // caller passes no callback.
        preExit(act);
        // A null callback means the caller needs no handling: the SDK has logged out above, and
        // there is nothing to call back.
        if (callBack == null) {
            return;
        }

        if (act != null) {
            act.runOnUiThread(new Runnable() {
                public void run() {
                    // The callback returns the activity to finish. exit(imp) then clears the
                    // session again, sends the user to the home screen and ends the process; when
                    // imp is null, exit uses sActivity for the home intent.
                    Activity imp = callBack.LoginOut();
                    if (imp != null) {
                        Log.e(TAG, "invoke finish callback");
                        imp.finish();
                    } else {
                        Log.e(TAG, "invoke finish callback act is null");
                    }
                    exit(imp);
                }
            });
        } else {
            // With no activity no callback is invoked, and the process ends only if sActivity is
            // set.
            Log.e(TAG, "LogOut: callBack is not null 2, sActivity is null");
            if (sActivity != null) {
                exit(sActivity);
            }
        }

    }

    /**
     * 获取操作的唯一实例
     */
    public static final TYSDKManager getInstance() {
        // Locking on the class means concurrent first calls still create a single instance.
        synchronized (TYSDKManager.class) {
            if (sTYSDKManager == null) {
                Log.e(TAG, "TYSDKManager is null");
                sTYSDKManager = new TYSDKManager();
            }
            return sTYSDKManager;
        }
    }

    /**
     * 注销登录 --- 注意是SDK的注销登录，不是CP游戏的注销登录 sdk注销登录成功后回调activity的finish方法
     *
     * @param callBack 如果不需要在回调中做处理的话传null即可,activity的finish方法
     */
    @Override
    public final void LogOut(final Activity activity, final UserLoginOutFinishCallBack callBack) {

        if (activity == null) {
            Log.e(TAG, "LogOut: sActivity is null");
            return;
        }
        sActivity = activity;
        Ry.init(activity);
        // A null callBack keeps any finishCallBack stored by an earlier call.
        if (callBack != null) {
            finishCallBack = callBack;
        }

        // The logout UI runs this listener; with a null callBack finish only logs out.
        View.OnClickListener c = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TYSDKManager.getInstance().finish(activity, callBack);
            }
        };

        Handler handler = new Handler(Looper.getMainLooper());
        // LogoutRun receives the listener, so finish runs only when the logout UI calls onClick,
        // not when LogOut returns.
        handler.post(new LogoutRun(activity, c));
    }


    /**
     * 显示登录界面
     *
     * @param listener
     */
    @Override
    public final void Login(Activity activity,
                            OnLoginListener listener, NeedLogoutCallBack needLogoutCallBack) {
        if (activity == null) {
            Log.e(TAG, "Login: activity is null");
            return;
        }
        sActivity = activity;
        // The guards run in this order: initialized, login listener, forced-logout callback,
        // device info, init status. Each failure returns without logging in.
        if (!init) {
            AppUtils.show(activity, "SDK未初始化");
            return;
        }

        if (listener == null) {
            AppUtils.show(sActivity, "未设置登录回调");
            return;
        }

        if (needLogoutCallBack == null) {
            AppUtils.show(sActivity, "未设置强制退出回调");
            return;
        }


        // Missing device info triggers a data reload and returns; the game has to call Login again
        // later.
        if (TYAppService.dm == null) {


            if (isdebug) {
                AppUtils.show(sActivity, "设备信息为空");
            }


            NetHandler.InitAllData(activity);


            return;

        }
        // When the saved init status or the in-memory success flag is false, the network init
        // reruns with mInitLis and Login returns. It succeeds on a later call once
        // onStatusChanged(1) has set the flag.
        if (!PreferencesUtils.getInitStatus(activity.getApplicationContext()) || !TYAppService.sIsInitSuccess) {

            if (isdebug) {
                AppUtils.show(sActivity, "SDK初始化失败");
            }

            NetHandler.sdkInit(activity, isdebug, mInitLis);


            return;
        }

        if (!TYAppService.sIsInitSuccess) {
            if (isdebug) {
                AppUtils.show(sActivity, "SDK初始化失败..");
            }

            NetHandler.sdkInit(activity, isdebug, mInitLis);

            AppUtils.show(sActivity, "未初始化");
            return;
        }

        // A missing network only shows a notice; the login still goes ahead.
        if (!HttpUtils.isNetWorkConneted(activity)) {
            AppUtils.show(activity, "请检查网络");
        }

        // Stored only after every guard passes; GoOut calls it when the session expires.
        mNeedLogoutCallBack = needLogoutCallBack;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new LoginRun(activity, listener));
    }

    /**
     * Receives the network init result from both initSDK and Login. Type 1 marks init as
     * successful and notifies the game's listener; type 2 means an update is required; any other
     * value is ignored.
     */
    private final InitSDKNetListener mInitLis = new InitSDKNetListener() {

        @Override
        public void onStatusChanged(int type) {
            switch (type) {
                case 1: {

                    Log.e(TAG, "init Success");
                    TYAppService.sIsInitSuccess = true;
                    if (isdebug) {
                        AppUtils.show(sActivity, "初始化成功");
                    }
                    if (mInitSDKListener != null) {
                        mInitSDKListener.onSuccess();
                    }
                }
                break;
                case 2: {
                    Log.e(TAG, "init updata");
                    if (isdebug) {
                        AppUtils.show(sActivity, "请更新游戏");
                    }
                    // Outside debug mode the success flag is cleared, so every Login call reruns
                    // init instead of logging in.
                    if (!isdebug) {
                        TYAppService.sIsInitSuccess = false;
                    }

                    if (TYAppService.sNewInitSdkBean != null) {
                        final String url = TYAppService.sNewInitSdkBean.packageurl;
                        if (url != null && sActivity != null) {
                            // The update dialog appears only when the server response carried a
                            // packageurl and an activity is known; a click opens that URL in a web
                            // view.
                            Dialogs.showUpdata(sActivity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isdebug) {
                                        if (!TextUtils.isEmpty(url)) {
                                            AppUtils.openWebView(sActivity, url);
                                        } else {
                                            AppUtils.show(sActivity, "地址为空");
                                        }
                                    } else {
                                        AppUtils.show(sActivity, "DEBUG模式");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * 游戏方调用游戏内支付
     *
     * @param listener
     */
    @Override
    public final void Pay(Activity activity, TYPayParam param,
                          OnPaymentListener listener) {

        // A logged-in user (TYAppService.tyuserinfo) is required before any other argument is
        // checked.
        if (TYAppService.tyuserinfo == null) {
            AppUtils.show(activity, "未登录");
            return;
        }

        if (activity == null) {
            Log.e(TAG, "Pay: activity is null");
            return;
        }
        sActivity = activity;

        if (!HttpUtils.isNetWorkConneted(activity)) {
            AppUtils.show(activity, "请检查网络");
            Log.e(TAG, "Pay: net is no link");
            return;
        }

        if (param == null) {
            Log.e(TAG, "Pay: TYPayParam is null");
            return;
        }

        if (TextUtils.isEmpty(param.roleid)) {
            AppUtils.show(activity, "rolei is null");
            Log.e(TAG, "Pay: rolei is null");
            return;
        }

        if (TextUtils.isEmpty(param.serverid)) {
            AppUtils.show(activity, "serverid is null");
            Log.e(TAG, "Pay: serverid is null");
            return;
        }
        if (TextUtils.isEmpty(param.productname)) {
            AppUtils.show(activity, "productname is null");
            Log.e(TAG, "Pay: productname is null");
            return;
        }
        if (TextUtils.isEmpty(param.productdesc)) {
            AppUtils.show(activity, "productdesc is null");
            Log.e(TAG, "Pay: productdesc is null");
            return;
        }

        if (TextUtils.isEmpty(param.attach)) {
            AppUtils.show(activity, "attach is null");
            Log.e(TAG, "Pay: attach is null");
            return;
        }

        // remark is optional and is only logged when empty.
        if (TextUtils.isEmpty(param.remark)) {
            Log.e(TAG, "Pay: remark is null");
        }
        // param.money must be non-null; any value whose doubleValue is 0, such as 0.00, stops the
        // payment.
        if (param.money.doubleValue() == 0) {
            AppUtils.show(activity, "money is 0");
            Log.e(TAG, "Pay: money is null");
            return;
        }
        if (listener == null) {
            AppUtils.show(activity, "callback is null");
            Log.e(TAG, "Pay: callback is null");
            return;
        }

        // The listener goes to a static field because GamePayRun receives only the activity and
        // param.
        sOnPaymentListener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new GamePayRun(activity, param));
    }

    /**
     * 显示浮层
     */
    @Override
    public final void showFloatView(Activity activity) {

        if (activity == null) {
            Log.e(TAG, "showFloatView: activity is null");
            return;
        }
        sActivity = activity;

        if (!init) {
            return;
        }
        // The data reload runs on every call, and the float is shown only if a token already
        // exists.
        NetHandler.InitAllData(activity);
        if (TextUtils.isEmpty(TYAppService.token)) {
            return;
        }
        // iscanshake stays true while the float is shown; removeFloatView sets it back to false.
        TYAppService.iscanshake = true;
        // A click on the float posts OpenUIRun for the activity passed to this call.
        FloatViewImpl.getInstance(activity).setOnFloatViewClickListener(
                new OnFloatViewClickListener() {

                    @Override
                    public void onClick() {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new OpenUIRun(activity));
                    }

                });

        FloatViewImpl.getInstance(activity).showFloat(activity);
    }

    /**
     * 移除浮层
     */
    @Override
    public final void removeFloatView(Activity activity) {

        if (activity == null) {
            Log.e(TAG, "removeFloatView: activity is null");
            return;
        }
        sActivity = activity;

        TYAppService.iscanshake = false;
        FloatViewImpl.getInstance(activity).removeFloat();
    }

    /**
     * 设置相关信息
     *
     * @param activity
     * @param m        传入的信息
     */
    @Override
    public void setInfo(Activity activity, HashMap<String, Object> m) {
        // m.toString() runs before posting, so a null map throws here instead of reaching InfoRun.
        Log.e(TAG, "tysdkma_setInfo:_m " + m.toString());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new InfoRun(activity, m));
    }

    @Override
    public void setInfo(Activity activity, JSONObject m) {
        Log.e(TAG, "tysdkma_setInfo: " + m.toString());
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new InfoRun(activity, m));
    }

    @Override
    public final void initSDK(Activity activity, TYParam tyParam, InitSDKListener l) {
        Log.e(TAG, "initSDK  undebug");

        initSDK(activity, tyParam, false, l);
    }

    @Override
    public final void initSDK(Activity activity, TYParam tyParam, boolean isdebug, InitSDKListener l) {
        // Running off the main thread is only logged; initialization continues.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.e(TAG, "initSDK: 不是在主线程");
        }

        Log.e(TAG, "initSDK  debug is " + false);
        if (activity == null) {
            Log.e(TAG, "initSDK: activity is null");
            return;
        }

        sActivity = activity;

        TYAppService.targetSdkVersion = AppUtils.targetSdkVersion_get(activity);

        Ry.init(activity);

        boolean isOut = AppUtils.isOutPutLog();
        // The crash handler is installed when isCrashCatch (default true, changed by setCrashCatch
        // before this call) or log output is on.
        if (isCrashCatch || isOut) {
            CrashHandler.toWork(activity);
        }


        // Both LG switches follow AppUtils.isOutPutLog, not the isdebug argument.
        LG.isdebug = isOut;
        LG.pugLog = isOut;

        if (tyParam == null) {
            Log.e(TAG, "initSDK: TYParam is null");
            AppUtils.show(activity, "TYParam is null");
            return;
        }

        // sActivity was set to activity above, so the asset lookup uses the caller's activity.
        canLoginerrorcb = AppUtils.fileIsOnAssets(sActivity, CANLOGINERRORCALLBACK);
        Log.e(TAG, "initSDK: canLoginerrorcb " + canLoginerrorcb);

        String TY_APPID = tyParam.TY_APPID;
        String TY_CLIENTID = tyParam.TY_CLIENTID;
        String TY_CLIENTKEY = tyParam.TY_CLIENTKEY;

        // the client key is a secret and is not written to the log
        LG.e("tysdk_typaram", "ty_appid : " + TY_APPID + ",ty_clientid : " + TY_CLIENTID + ",ty_clientkey : ***");
        if (TextUtils.isEmpty(TY_APPID)) {
            Log.e(TAG, "initSDK: TY_APPID is null");
            AppUtils.show(activity, "TY_APPID is null");

            return;
        }
        if (TextUtils.isEmpty(TY_CLIENTID)) {
            Log.e(TAG, "initSDK: TY_CLIENTID is null");
            AppUtils.show(activity, "TY_CLIENTID is null");
            return;
        }
        if (TextUtils.isEmpty(TY_CLIENTKEY)) {
            Log.e(TAG, "initSDK: TY_CLIENTKEY is null");
            AppUtils.show(activity, "TY_CLIENTKEY is null");
            return;
        }
        // Credentials reach TYAppService only after all three have proved non-empty.
        TYAppService.appid = tyParam.TY_APPID;
        TYAppService.clientId = tyParam.TY_CLIENTID;
        TYAppService.clientKey = tyParam.TY_CLIENTKEY;

        mInitSDKListener = l;
        // The cache is emptied first. The new device info is then stored under the key "dm" with a
        // lifetime value of 60 * 60 * 24 = 86400.
        ACache.get(sActivity).clear();


        TYAppService.startService(sActivity);
        TYAppService.dm = new DeviceMsg(sActivity);
        ACache.get(sActivity).put("dm", TYAppService.dm, (60 * 60 * 24));

        SdkInfoUtil.configAndSavaeData(sActivity);


        // The debug argument passed to the network init is always false; the outcome arrives later
        // through mInitLis.
        NetHandler.sdkInit(sActivity, false, mInitLis);


        // init becomes true before the network result is known, which is why Login also checks
        // TYAppService.sIsInitSuccess.
        init = true;
    }

    // 实名认证
    @Override
    public final RealNameInfo getRealNameInfo() {
        // Returns null when no user is logged in; otherwise an empty or null name or identity
        // becomes "".
        if (TYAppService.tyuserinfo == null) {
            return null;
        }

        String truename = TYAppService.tyuserinfo.getName();
        String identity = TYAppService.tyuserinfo.getIdentity();

        if (TextUtils.isEmpty(truename)) {
            truename = "";
        }

        if (TextUtils.isEmpty(identity)) {
            identity = "";
        }
        RealNameInfo realNameInfo = new RealNameInfo(truename, identity);
        return realNameInfo;

    }

    @Override
    public void showSDKMainView(Activity activity) {

        // Opening the main view needs both user info and a token; either missing shows the
        // not-logged-in notice.
        if (TYAppService.tyuserinfo == null) {
            AppUtils.show(activity, "未登录");
            return;
        }

        if (activity == null) {
            Log.e(TAG, "showSDKMainView: activity is null");
            return;
        }
        sActivity = activity;
        if (TYAppService.token == null) {
            AppUtils.show(activity, "未登录");
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new OpenUIRun(activity));
        }
    }

    @Override
    public final void setServerID(String id) {
        // A null or empty id is ignored, and the previous server_id stays in place.
        if (!TextUtils.isEmpty(id)) {
            TYAppService.server_id = id;
        }
    }

    @Override
    public final boolean getCanLoginErrorCB() {
        return canLoginerrorcb;
    }

    @Override
    public final void setCanLoginErrorCB(boolean canLoginErrorCB) {
        this.canLoginerrorcb = canLoginErrorCB;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isInit() {
        // Reads TYAppService.sSDKInit, not the init field that initSDK sets.
        return TYAppService.sSDKInit;

    }

    @Override
    public boolean isLogin() {
        // The login state is judged only by whether a token is present.
        return !TextUtils.isEmpty(TYAppService.token);
    }

    @Override
    public void setCrashCatch(boolean is) {
        isCrashCatch = is;
    }

    @Override
    public void setShowregistErrorMsg(boolean isShowregistErrorMsg) {
        this.isShowregistErrorMsg = isShowregistErrorMsg;
    }

    /**
     * Defaults to true; setShowregistErrorMsg changes it.
     */
    public static boolean isShowregistErrorMsg = true;

    @Override
    public void setLoginErrorMsgShow(boolean isShow) {

        isShowLogingErrorMsg = isShow;

    }

    @Override
    public String getSDKVer() {

        return "v3.0.4";
    }

    /**
     * Clears the user state and the network session and recycles resources without leaving the
     * app; finish calls it before any callback.
     */
    @Override
    public void preExit(Activity activity) {
        if (activity != null) {
            UserStatasUtils.logout(activity);
        } else {
            Log.e(TAG, "LogOut: callBack is not null 1, sActivity is null");
        }
        NetHandler.Logout(null);

        AppUtils.recycle();
    }

    /**
     * Performs the same cleanup as preExit, then leaves the app. System.exit(0) ends the process
     * even when no activity could start the home intent.
     */
    @Override
    public void exit(Activity activity) {
        if (activity != null) {
            UserStatasUtils.logout(activity);
        } else {
            Log.e(TAG, "exit:  Activity is null");
        }

        NetHandler.Logout(null);

        AppUtils.recycle();

        // 返回桌面
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (activity == null) {
            if (sActivity != null) {
                sActivity.startActivity(home);
            }
        } else {
            activity.startActivity(home);
        }

        System.exit(0);
    }

    @Override
    public void switchUser(Activity activity, SwitchUserCallBack callBack) {
        if (activity == null) {
            Log.e(TAG, "switchUser: activity is null");
            return;
        }
        sActivity = activity;

        // The callback, which may be null, is only stored in the static field; nothing else
        // happens here.
        sSwitchUserCallBack = callBack;
    }

}
