/*
 * Hosts the SDK's screens in one full-screen activity whose launch mode comes from the "type"
 * extra: 0 opens the main page, 1 opens game payment and 2 opens a given web page. onCreate reads
 * the intent and adds the first fragment. Later screens are pushed with addF and removed by the
 * back key, bus events and the close helpers. mFragmentTags and mFragments are parallel stacks
 * that mirror every add and remove on the container. Subscribers on the TYEvent bus are live from
 * onCreate to onDestroy. onActivityResult passes web file-chooser results back to the web page,
 * lets the photo handler claim its own results, and reports the rest as payment outcomes to the
 * top WebViewFragment's JavaScript callback.
 */
package com.sdk.tysdk.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sdk.tysdk.TYEvent.Subscribe;
import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.TYEvent.ThreadMode;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.event.AutoLoginEvent;
import com.sdk.tysdk.event.CallPhoneEvent;
import com.sdk.tysdk.event.ClosAllEvent;
import com.sdk.tysdk.event.CloseTopEvent;
import com.sdk.tysdk.event.DialogEvent;
import com.sdk.tysdk.event.ExitEvent;
import com.sdk.tysdk.event.FinishSDkEvent;
import com.sdk.tysdk.event.ForgetPassEvent;
import com.sdk.tysdk.event.GiftEvent;
import com.sdk.tysdk.event.MainItemEvent;
import com.sdk.tysdk.event.MoneyRefreshEvent;
import com.sdk.tysdk.event.NewMessageDialogEvent;
import com.sdk.tysdk.event.NewWebEvent;
import com.sdk.tysdk.event.OpenAppEvent;
import com.sdk.tysdk.event.OpenImagsEvent;
import com.sdk.tysdk.event.OpenNewApp;
import com.sdk.tysdk.event.OpenWebView;
import com.sdk.tysdk.event.QQEvent;
import com.sdk.tysdk.event.QQGroupEvent;
import com.sdk.tysdk.event.ReturnMainEvent;
import com.sdk.tysdk.event.SchemeOpenAppEvent;
import com.sdk.tysdk.event.SwitchUserEvent;
import com.sdk.tysdk.event.ToTybEvent;
import com.sdk.tysdk.event.ToastEvent;
import com.sdk.tysdk.event.VerEvent;
import com.sdk.tysdk.event.WFTPayEvent;
import com.sdk.tysdk.fragment.GamePayFragment;
import com.sdk.tysdk.fragment.ImgeBrowseFragment;
import com.sdk.tysdk.fragment.MainFragment;
import com.sdk.tysdk.fragment.PayTyFragment;
import com.sdk.tysdk.fragment.WebViewFragment;
import com.sdk.tysdk.handle.MultiPhotoUploadHandle;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.handle.PhotoHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnLoad;
import com.sdk.tysdk.interfaces.OnUploadCallBack;
import com.sdk.tysdk.ui.buoy.FloatViewImpl;
import com.sdk.tysdk.ui.view.ImageViewPlus;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.LG;
import com.sdk.tysdk.utils.PermissionUtil;
import com.sdk.tysdk.utils.Ry;
import com.sdk.tysdk.utils.SdkInfoUtil;
import com.sdk.tysdk.utils.UserStatasUtils;

import java.util.ArrayList;
import java.util.List;

public class TYActivity extends FragmentActivity {


    /**
     * Payment parameters from the "param" extra; payment mode (type 1) needs them.
     */
    private TYPayParam mPayParam;
    /**
     * Launch mode from the "type" extra, or -1 when the extra is missing.
     */
    private int mType;
    private String mTitle;
    private String mUrl;

    private FragmentManager mSupportFragmentManager;

    /**
     * Kept index-aligned with mFragmentTags: entry i in both lists is the same screen, so every
     * push and pop must update both.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mFragmentTags = new ArrayList<>();

    private ImageViewPlus mHead;
    private PhotoHandler mPhotoHandler;

    private View tysdkn_ty_top_head;

    /**
     * Set by WFTPayEvent and read when a payment result arrives: the JavaScript function to call
     * and the amount to report.
     */
    private String webviewFunc;
    private double money;
    Handler
            mHandler = new Handler();
    /**
     * Pending WebView file-chooser callbacks stored by webGetFile; each gets one value in
     * onActivityResult and is then cleared.
     */
    ValueCallback<Uri> uploadMsg;
    ValueCallback<Uri[]> filePathCallback;
    /**
     * Permission request codes; REQUESTWRITE is 4545 + 1 = 4546, so the two requests never share a
     * code.
     */
    private static int REQUESTCAMERA = 4545;
    private static int REQUESTWRITE = REQUESTCAMERA + 1;
    /**
     * Request code for the web file chooser; onActivityResult checks it before every other case.
     */
    private int WEBGETFILE_142 = 142;
    /**
     * True only in payment mode; cancelPay reports a cancellation only when this is set.
     */
    boolean game_tag;

    /**
     * Starts payment mode with the given parameters. It does nothing when activity is null or
     * TYAppService.token is null.
     */
    public static void newInstance(Activity activity, TYPayParam param) {
        if (activity != null && TYAppService.token != null) {
            Intent intent = new Intent(activity, TYActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("param", param);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Starts the main page mode, under the same activity and token checks.
     */
    public static void newInstance(Activity activity) {
        if (activity != null && TYAppService.token != null) {
            Intent intent = new Intent(activity, TYActivity.class);
            intent.putExtra("type", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Starts a single web page, and only when url is non-empty and a token exists; title may be
     * null.
     */
    public static void newInstance(Activity activity, String url, String title) {
        if (activity != null && !TextUtils.isEmpty(url) && TYAppService.token != null) {
            Intent intent = new Intent(activity, TYActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Reverses onStart: it re-enables iscanshake and shows the floating view again before closing.
     * The transition animation is suppressed.
     */
    @Override
    public void finish() {
        TYAppService.iscanshake = true;
        FloatViewImpl.getInstance(this).showFloat(this);
        super.finish();

        overridePendingTransition(0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TYEvent.getDefault().register(this);
        Ry.init(this);
        // Android requires requestWindowFeature before setContentView, so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);

        setContentView(Ry.layout.tysdkn_ty_act);
        // mType, mUrl and mPayParam must be read before the fragment choice below uses them.
        handleIntent();
        mHead = (ImageViewPlus) findViewById(Ry.id.tysdkn_top_head_img);
        tysdkn_ty_top_head = findViewById(Ry.id.tysdkn_ty_top_head);

        // Header height in pixels: 100 in landscape and 300 in portrait.
        if (AppUtils.isLand(this)) {
            tysdkn_ty_top_head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    100));
        } else {
            tysdkn_ty_top_head.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    300));
        }

        mSupportFragmentManager = getSupportFragmentManager();

        // Picks the first screen from mType; any other value, including -1, reaches the final else
        // and finishes.
        if (mType == 0) {
            addF(MainFragment.newInstance(), MainFragment.TAG);
        } else if (mType == 1) {
            game_tag = true;
            if (mPayParam == null) {
                Toast.makeText(this, "支付参数为null", Toast.LENGTH_LONG).show();
                finish();
            }
            if (mHead != null)
                mHead.setVisibility(View.GONE);
            // Payment opens as a web page only when the init data has a non-empty paygame URL and
            // payCanWeb() is true; otherwise the native GamePayFragment is used.
            if (TYAppService.sNewInitSdkBean != null && !TextUtils.isEmpty(TYAppService.sNewInitSdkBean.paygame)
                    && TYAppService.sNewInitSdkBean.payCanWeb()) {
                addF(WebViewFragment.newInstance(TYAppService.sNewInitSdkBean.paygame, "支付", mPayParam),
                        WebViewFragment.tag());
            } else {
                addF(GamePayFragment.newInstance(mPayParam), GamePayFragment.TAG);
            }
        } else if (mType == 2) {
            if (!TextUtils.isEmpty(mUrl)) {
                addF(WebViewFragment.newInstance(mUrl, mTitle), WebViewFragment.tag());
            } else {
                finish();
            }
        } else {
            finish();
        }

        getAllMoneyInfo();
        NetHandler.getRate(null);
        // Tapping the header area closes the whole activity.
        tysdkn_ty_top_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TYUserInfo tyuserinfo = TYAppService.tyuserinfo;
        if (tyuserinfo != null) {
            String avatar = tyuserinfo.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                HttpUtils.onNetAcition(mHead, avatar);
            } else {
                mHead.setImageResource(Ry.drawable.tysdkn_center_usercenter_fg);
            }
        }
        // Outside payment mode, tapping the avatar builds a fresh PhotoHandler, which
        // onActivityResult then consults.
        mHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType != 1) {
                    initPhotoSelect();
                    mPhotoHandler.showChosseItem("选择头像");
                }
            }
        });

        // Asks for storage access at start, using REQUESTWRITE as the request code.
        SdkInfoUtil.requestPermissions_configAndSavaeData(this, REQUESTWRITE);
    }

    /**
     * On a successful upload, the avatar view loads the new URL and the shared user info keeps it.
     */
    private void initPhotoSelect() {
        mPhotoHandler = new PhotoHandler(this, new OnUploadCallBack() {
            @Override
            public void onSucc(String url) {
                HttpUtils.onNetAcition(mHead, url);
                TYAppService.tyuserinfo.setAvatar(url);
            }
        });
    }

    private void handleIntent() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        mType = intent.getIntExtra("type", -1);
        // finish() only schedules the close and does not stop onCreate, which also treats -1 as a
        // reason to finish.
        if (mType == -1) {
            finish();
        }
        mPayParam = (TYPayParam) intent.getSerializableExtra("param");
    }

    // 获取用户各种钱包信息
    private void getAllMoneyInfo() {
        NetHandler.getpayaccount(new NewNetCallBack<NewZJInfo>() {
            @Override
            public void onSuccess(NewZJInfo obj) {

            }

            @Override
            public void onFail(OnetError obj) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TYEvent.getDefault().unregister(this);
    }


    /**
     * Uses add, not replace, so earlier screens stay underneath the new one. The tag is pushed
     * onto mFragmentTags, the back stack and mFragments together. commitAllowingStateLoss lets bus
     * events push screens even after state is saved. The call is silently skipped when the manager
     * is not yet set, the fragment is null or the tag is empty.
     */
    private void addF(Fragment fragment, String tag) {
        if (mSupportFragmentManager != null && fragment != null && !TextUtils.isEmpty(tag)) {
            FragmentTransaction ft = mSupportFragmentManager.beginTransaction();
            mFragmentTags.add(tag);
            ft.addToBackStack(tag);
            ft.add(Ry.id.fl, fragment, tag).commitAllowingStateLoss();
            mFragments.add(fragment);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LG.e("tyactivity", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" +
                resultCode + "], data = [" + data + "]");

        // File-chooser results. The single-Uri callback gets null on cancel or empty data. The
        // array callback gets one Uri per ClipData item, but a non-null data string replaces that
        // array with a single parsed Uri. For example, three picked items with no data string give
        // an array of 3. Both callbacks are then cleared, so a later result cannot reach them.
        if (requestCode == WEBGETFILE_142) {
            if (null != uploadMsg) {
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                uploadMsg.onReceiveValue(result);
            }

            if (null != filePathCallback) {
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();

                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (dataString != null)
                            results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                filePathCallback.onReceiveValue(results);
            }
            filePathCallback = null;
            uploadMsg = null;
            return;
        }
        // The photo handler returns false for results it has consumed, which ends processing. true
        // lets the result fall through to the payment handling below.
        boolean isSDkorTy = true;
        if (mPhotoHandler != null) {
            isSDkorTy = mPhotoHandler.onActivityResult(requestCode, resultCode, data);
            if (!isSDkorTy)
                return;
        }

        // With no result data, ClosAllEvent is posted, which pops the top screen.
        if (data == null) {
            TYEvent.getDefault().post(new ClosAllEvent());
            return;
        }
        if (!isSDkorTy)
            return;

        // Result code 1180 carries a boolean "issc" and a "msg" extra. issc true reports success
        // and false reports failure, both with msg appended and the amount from the last
        // WFTPayEvent.
        if (resultCode == 1180) {
            boolean issc = data.getBooleanExtra("issc", false);
            String msg = data.getStringExtra("msg");
            if (issc) {
                AppUtils.onPayReqSuc(this, "支付成功" + msg, money);
                topIsWebViewFragment("支付成功" + msg);
            } else {
                AppUtils.onPayReqFail(this, "支付失败" + msg, money);
                topIsWebViewFragment("支付失败" + msg);
            }
            return;
        }
        // Otherwise the "resultCode" extra decides: "success" in any letter case is success. Any
        // other value, including a missing one, is reported as failure. Nothing is reported when
        // there are no extras at all.
        if (data.getExtras() != null) {
            String pay_result = data.getExtras().getString("resultCode");
            if (!TextUtils.isEmpty(pay_result) && pay_result.equalsIgnoreCase("success")) {
                AppUtils.onPayReqSuc(this, "支付成功", money);
                topIsWebViewFragment("支付成功");
            } else {
                AppUtils.onPayReqFail(this, "支付失败", money);
                topIsWebViewFragment("支付失败");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled, and only while screens remain. Example:
        // with one screen left, cancelPay runs, the pop empties the stack and the activity
        // finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mFragmentTags.size() > 0) {
                cancelPay();
                popFragment();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports a cancel with amount 0 only in payment mode and only when the sole remaining
     * screen's tag contains GamePayFragment.TAG. Leaving the web payment page does not report
     * here.
     */
    private void cancelPay() {
        if (game_tag) {
            if (mFragmentTags != null && mFragmentTags.size() == 1 && mFragmentTags.get(0).contains(GamePayFragment
                    .TAG)) {
                AppUtils.onPayReqFail(this, "取消支付", 0);
            }
        }
    }

    /**
     * Removes the top screen from the container and both lists at the same index, and finishes the
     * activity when nothing is left.
     */
    private void popFragment() {
        if (mFragmentTags.size() > 0) {
            int i = mFragmentTags.size() - 1;
            String s = mFragmentTags.get(mFragmentTags.size() - 1);
            Fragment willRemove = mSupportFragmentManager.findFragmentByTag(s);
            mSupportFragmentManager.beginTransaction().remove(willRemove).commitAllowingStateLoss();
            mFragmentTags.remove(i);
            mFragments.remove(i);
            if (mFragmentTags.size() == 0) {
                finish();
            }
        }
    }

    /**
     * 当前Fragment如果是WEBView 调用js
     */
    private void topIsWebViewFragment(String param) {
        // Only the topmost screen is checked; if it is not a WebViewFragment, or no function name
        // was set, the result is not forwarded.
        if (mFragments != null && mFragments.size() > 0) {
            Fragment fragment = mFragments.get(mFragments.size() - 1);
            if (fragment != null && fragment instanceof WebViewFragment) {
                ProgressWebView webView = ((WebViewFragment) fragment).mWebView;
                if (webView != null && !TextUtils.isEmpty(webviewFunc)) {
                    AppUtils.loadFunc(webView, webviewFunc, param);
                }
            }
        }
    }

    /**
     * Same pop as popFragment, except that an emptied stack gets a fresh MainFragment instead of
     * finishing.
     */
    private void returnMain() {
        if (mFragmentTags.size() > 0) {
            int i = mFragmentTags.size() - 1;
            String s = mFragmentTags.get(mFragmentTags.size() - 1);
            Fragment willRemove = mSupportFragmentManager.findFragmentByTag(s);
            mSupportFragmentManager.beginTransaction().remove(willRemove).commitAllowingStateLoss();
            mFragmentTags.remove(i);
            mFragments.remove(i);
            if (mFragmentTags.size() == 0) {
                addF(MainFragment.newInstance(), MainFragment.TAG);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads SDK data each time the activity resumes; onStart calls the same method.
        NetHandler.InitAllData(getApplicationContext());

    }

    @Override
    protected void onStart() {
        // While this activity is visible, shaking is disabled and the floating view is removed;
        // finish restores both.
        super.onStart();
        NetHandler.InitAllData(getApplicationContext());
        TYAppService.iscanshake = false;
        FloatViewImpl.getInstance(this).removeFloat();
    }

    /**
     * Pops back toward the main page, then posts MoneyRefreshEvent 200 ms later from the
     * main-thread handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReturnMainEvent returnMainEvent) {
        returnMain();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TYEvent.getDefault().post(new MoneyRefreshEvent());
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ToTybEvent toTybEvent) {
        // Pushes PayTyFragment above the current screen.
        addF(PayTyFragment.newInstance(), PayTyFragment.TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DialogEvent dialogEvent) {
        Dialogs.showDialog(this, dialogEvent.isSuc, dialogEvent.p1, dialogEvent.p2, dialogEvent.p3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FinishSDkEvent message) {
        finish();
    }

    /**
     * The handler already runs on the main thread, so runOnUiThread runs the toast at once. The ""
     * + concatenation turns a null msg into the text "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ToastEvent message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TYActivity.this, "" + message.msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Unlike the other handlers, this one has no threadMode. It only stores values for the next
     * payment result in onActivityResult.
     */
    @Subscribe
    public void onEvent(WFTPayEvent wftPayEvent) {
        money = wftPayEvent.money;
        webviewFunc = wftPayEvent.webviewFunc;
    }

    /**
     * Acts only when a switch callback is registered. It turns off quick login, notifies the
     * callback, then logs out and closes, in that order.
     */
    void switchUser() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TYSDKManager.sSwitchUserCallBack != null) {
                    PreferencesUtils.saveisShowQuikLogin(TYActivity.this, false);
                    TYSDKManager.sSwitchUserCallBack.onSwitch();
                    UserStatasUtils.logout(TYActivity.this);
                    finish();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainItemEvent mainItemEvent) {
        // An empty url is ignored; title is passed through as given.
        String title = mainItemEvent.title;
        String url = mainItemEvent.url;
        if (!TextUtils.isEmpty(url)) {
            addF(WebViewFragment.newInstance(url, title), WebViewFragment.tag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenImagsEvent message) {
        final int position = message.position;
        final ArrayList<String> imags = message.getImags();
        // Opens the image browser at the given position only when there is at least one image.
        if (imags.size() > 0) {
            addF(ImgeBrowseFragment.newInstance(imags, position), ImgeBrowseFragment.TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QQGroupEvent qqGroupEvent) {
        AppUtils.joinQQGroup(this, qqGroupEvent.qqGroup);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QQEvent qqEvent) {
        AppUtils.startQQCustomService(qqEvent.qq, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AutoLoginEvent autoLoginEvent) {
        // Persists the auto-login choice as the quick-login preference.
        PreferencesUtils.saveisShowQuikLogin(this, autoLoginEvent.isAutoLogin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerEvent verEvent) {
        final String url = verEvent.url;
        // Shows the update dialog; its button opens the event's url through AppUtils.openWebView.
        Dialogs.showUpdata(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openWebView(TYActivity.this, url);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewMessageDialogEvent dialogEvent) {
        Dialogs.showMessageDialog(this, dialogEvent.title, dialogEvent.content, dialogEvent.closeText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenAppEvent message) {
        AppUtils.openApp(this, message.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenNewApp message) {
        AppUtils.openApp(this, message.name, message.downUrl, message.scheme);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewWebEvent newWebEvent) {
        String url = newWebEvent.url;
        String title = newWebEvent.title;

        // Every web screen is removed first, so the new page is the only WebViewFragment left in
        // the stack.
        closeAllWebViewF();
        addF(WebViewFragment.newInstance(url, title), WebViewFragment.tag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenWebView openWebView) {
        AppUtils.openWebView(this, openWebView.url);
    }


    /**
     * 关闭所有WEBView
     */
    private void closeAllWebViewF() {
        if (mFragmentTags.size() > 0) {
            ArrayList<String> temp = new ArrayList<>();
            temp.addAll(mFragmentTags);
            for (String tag : temp) {
                int i = mFragmentTags.indexOf(tag);
                if (tag.contains(WebViewFragment.class.getSimpleName())) {
                    Fragment willRemove = mSupportFragmentManager.findFragmentByTag(tag);
                    mSupportFragmentManager.beginTransaction().remove(willRemove).commitAllowingStateLoss();
                    mFragmentTags.remove(i);
                    mFragments.remove(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftEvent m) {
        Dialogs.showDialog_code(this, m.param1, m.param2, m.param3, m.code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ForgetPassEvent message) {
        // Opens the pay-password page with an empty title, but only when init data exists and
        // holds a non-empty getpaypassword URL.
        NewInitSdkBean sNewInitSdkBean = TYAppService.sNewInitSdkBean;
        if (sNewInitSdkBean != null) {
            String getpaypassword = sNewInitSdkBean.getpaypassword;
            if (!TextUtils.isEmpty(getpaypassword)) {
                addF(WebViewFragment.newInstance(getpaypassword, ""), WebViewFragment.tag());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallPhoneEvent event) {
        AppUtils.toTel(this, event.number);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SchemeOpenAppEvent event) {
        AppUtils.openAppWithScheme(this, event.scheme, event.uri);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosAllEvent event) {
        // Pops only the top screen, finishing the activity when it was the last one.
        popFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchUserEvent event) {
        // Asks for confirmation before switching accounts.
        checkUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseTopEvent closeTopEvent) {
        closeTopF();
    }

    /**
     * Like popFragment, but an empty stack neither finishes the activity nor reopens the main
     * page.
     */
    private void closeTopF() {
        if (mFragmentTags.size() > 0) {
            int i = mFragmentTags.size() - 1;
            String s = mFragmentTags.get(mFragmentTags.size() - 1);
            Fragment willRemove = mSupportFragmentManager.findFragmentByTag(s);
            mSupportFragmentManager.beginTransaction().remove(willRemove).commitAllowingStateLoss();
            mFragmentTags.remove(i);
            mFragments.remove(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent exitEvent) {
        // Logs out locally and on the server, sends the user to the home screen, then ends the
        // process with System.exit(0), so no code after it runs.
        UserStatasUtils.logout(this);
        NetHandler.Logout(null);
        AppUtils.recycle();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }

    private void checkUser() {
        // Only the confirm button goes on to switchUser; cancel just closes the dialog.
        new AlertDialog.Builder(this).setTitle("切换账号").setMessage("是否切换账号").setPositiveButton("确认", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switchUser();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public void requestPermissions_CAMERA() {
        PermissionUtil.requestPermissions_CAMERA(this, REQUESTCAMERA);
    }

    public void requestPermissions_WRITE() {
        PermissionUtil.requestPermissions_EXTERNAL_STORAGE(this, REQUESTWRITE);
    }

    /**
     * Both branches are empty, so a grant is not acted on; showSeletePhotoDialog returns after
     * asking and has to be opened again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (REQUESTCAMERA == requestCode) {

        } else if (REQUESTWRITE == requestCode) {

        }
    }

    /**
     * Checks camera permission, then storage permission, and asks for whichever is missing first.
     * It then shows a 3-column grid of uploaded photo URLs. Picking adds one photo at a time up to
     * count. Confirm uploads all of them behind a non-cancelable progress dialog and hands the
     * result to onLoad. Example: with count 3, a fourth pick only shows a toast.
     */
    public void showSeletePhotoDialog(final Activity activity, final int count, final OnLoad onLoad) {
        if (!PermissionUtil.canCAMERA(activity)) {
            Toast.makeText(activity, "请打开相机权限", Toast.LENGTH_SHORT).show();
            requestPermissions_CAMERA();
            return;
        }
        if (!PermissionUtil.canREAD_WRITE(activity)) {
            Toast.makeText(activity, "请打开SD卡读写权限", Toast.LENGTH_SHORT).show();
            requestPermissions_WRITE();
            return;
        }

        final List<String> paths = new ArrayList<>();
        final SeletePhotAdapter adapter = new SeletePhotAdapter(paths, activity);
        GridView gv = new GridView(activity);
        gv.setNumColumns(3);
        gv.setAdapter(adapter);
        AlertDialog build = new AlertDialog.Builder(activity).setTitle("总共能选择" + count + "张图片").setView(gv)
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("选择照片", null).setNeutralButton("确认", new DialogInterface.OnClickListener
                        () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With nothing picked, confirm just closes the dialog.
                        if (paths.size() == 0) {
                            dialog.dismiss();
                        } else {
                            final AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("图片上传中...")
                                    .setCancelable(false).show();
                            new MultiPhotoUploadHandle(activity, new OnLoad() {
                                @Override
                                public void onLoaded(List<String> ss, boolean allSucc) {
                                    alertDialog.dismiss();
                                    if (onLoad != null) {
                                        onLoad.onLoaded(ss, allSucc);
                                    }
                                }
                            }).upload_DZ(paths);
                        }
                    }
                }).show();

        // Buttons exist only after show(). Setting the listener directly on the view stops the
        // dialog from closing on each pick, which a builder listener would do.
        Button button = build.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paths.size() >= count) {
                    Toast.makeText(activity, "最多只能选择" + count + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    // Replaces mPhotoHandler, so onActivityResult now forwards results to this
                    // picker rather than the avatar handler.
                    mPhotoHandler = new PhotoHandler(TYActivity.this, true, new OnUploadCallBack() {
                        @Override
                        public void onSucc(String url) {
                            paths.add(url);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    mPhotoHandler.seletePhoto("选择照片");
                }
            }
        });
    }

    /**
     * Stores the WebView callbacks for onActivityResult, then opens an image picker whose result
     * returns under WEBGETFILE_142.
     */
    public void webGetFile(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback, int fileChooserMode,
                           String acceptTypes) {
        this.uploadMsg = uploadMsg;
        this.filePathCallback = filePathCallback;
        goToPhotos();
    }

    private void goToPhotos() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), WEBGETFILE_142);
    }
}
