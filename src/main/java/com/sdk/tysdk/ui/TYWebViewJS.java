/*
 * Bridges JavaScript in a WebView to native SDK actions: a page calls changeActivity with an
 * action name, a JSON params string and the name of a JavaScript callback function. Most actions
 * read arguments from keys param1 to param4 and post an event on the shared TYEvent bus for other
 * components to handle. A few show dialogs or start payments and later answer the page by running
 * the named function through AppUtils.loadFunc. The optional OnJSCallBack hears about closewebview
 * and showbotton directly. Once the public closed flag is set, every later bridge call returns at
 * once.
 */
package com.sdk.tysdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.JSCallBackBean;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.event.AutoLoginEvent;
import com.sdk.tysdk.event.CallPhoneEvent;
import com.sdk.tysdk.event.DialogEvent;
import com.sdk.tysdk.event.ExitEvent;
import com.sdk.tysdk.event.FinishSDkEvent;
import com.sdk.tysdk.event.ForgetPassEvent;
import com.sdk.tysdk.event.GiftEvent;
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
import com.sdk.tysdk.event.VerEvent;
import com.sdk.tysdk.event.WFTPayEvent;
import com.sdk.tysdk.event.WebViewFuncEvent;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.OnJSCallBack;
import com.sdk.tysdk.interfaces.OnLoad;
import com.sdk.tysdk.interfaces.PayPassCallBack;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Dialogs;
import com.sdk.tysdk.utils.LG;
import com.sdk.tysdk.utils.PayResult;
import com.sdk.tysdk.utils.des.Base64;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TYWebViewJS {

    /**
     * Checked first in changeActivity; once true, pages can no longer start any action, while
     * dialogs or payments already started still run their callbacks into the page.
     */
    public boolean closed;
    /**
     * Target of every AppUtils.loadFunc callback, and the source of the Context used by the dialog
     * helpers and by the app-installed checks.
     */
    WebView webView;
    /**
     * Used for toasts, the pay-password dialog, both payment flows and the payment reports; the
     * uploadfile action only does something when this is a TYActivity.
     */
    Activity ctx;
    private static final String TAG = TYWebViewJS.class.getSimpleName();
    private TYPayParam tyPayParam;
    /**
     * Null when the two-argument constructor is used; callBack checks for that before notifying.
     */
    private OnJSCallBack onJSCallBack;

    /**
     * Private so callers must supply a WebView and an Activity through the public constructors.
     */
    private TYWebViewJS() {
    }

    /**
     * Leaves onJSCallBack null, so closewebview and showbotton only post their bus events.
     */
    public TYWebViewJS(WebView webView, Activity ctx) {
        this.webView = webView;
        this.ctx = ctx;
    }

    public TYWebViewJS(WebView webView, Activity ctx, TYPayParam tyPayParam, OnJSCallBack onJSCallBack) {
        this.webView = webView;
        this.ctx = ctx;
        this.onJSCallBack = onJSCallBack;
        this.tyPayParam = tyPayParam;
    }

    /**
     * 界面交互接口
     *
     * @param webView
     * @param ctx
     * @param onJSCallBack
     */
    public TYWebViewJS(WebView webView, Activity ctx, OnJSCallBack onJSCallBack) {
        this.webView = webView;
        this.ctx = ctx;
        this.onJSCallBack = onJSCallBack;
    }

    @JavascriptInterface
    public void changeActivity(String action, String params, final String func) {

        // Runs before any parsing, so a closed bridge ignores even malformed calls.
        if (closed) {
            return;
        }

        LG.d(TAG, "actionchangeActivity = [" + action + "], params = [" + params + "], func = [" + func + "]");
        // Needed because a switch on a null String throws NullPointerException; an empty action is
        // rejected too.
        if (TextUtils.isEmpty(action)) {
            Log.e(TAG, "action is null ");
            return;
        }

        // Shared by the toast and versionupdate cases, which each parse their own params into it.
        JSONObject param;

        try {
            switch (action) {
                //是否自动登录
                case "isautologin":
                    // Only the value 1 enables auto login; for example 0 or 2 both post false.
                    int autoLogin = new JSONObject(params).getInt("param1");
                    TYEvent.getDefault().post(new AutoLoginEvent(autoLogin == 1));
                    break;
                //礼包对话框
                case "giftdailog":
                    JSONObject giftJson = new JSONObject(params);
                    String giftParam1 = giftJson.getString("param1");
                    String giftParam2 = giftJson.getString("param2");
                    String giftParam3 = giftJson.getString("param3");
                    String giftParam4 = giftJson.getString("param4");
                    TYEvent.getDefault().post(new GiftEvent(giftParam1, giftParam2, giftParam3, giftParam4));
                    break;
                //Toast
                case "toast":
                    param = new JSONObject(params);
                    String text = param.getString("param1");
                    AppUtils.show(ctx, text);
                    break;
                //对话框
                case "dailog":
                    JSONObject dialogM = new JSONObject(params);
                    String message = dialogM.getString("param1");
                    String type = dialogM.getString("param2");
                    String sure = dialogM.getString("param3");
                    // A value of 1 asks the dialog to show its cancel button; any other number
                    // posts false.
                    int showCancel = dialogM.getInt("param4");
                    TYEvent.getDefault().post(new DialogEvent(showCancel == 1, message, type, sure));
                    break;
                //返回首页
                case "gotoindex":
                    TYEvent.getDefault().post(new ReturnMainEvent());
                    break;
                //关闭界面
                case "closewebview":
                    TYEvent.getDefault().post(new FinishSDkEvent());
                    // Posts the finish event first, then notifies the direct listener with an
                    // empty bean.
                    callBack(new JSCallBackBean());
                    break;
                //是否显示红点
                case "closered":
                    // Writes the static flag on TYAppService directly: 1 sets it, any other number
                    // clears it. No event is posted.
                    TYAppService.hasnewnotice = new JSONObject(params).getInt("param1") == 1;
                    break;
                //显示头部的按钮
                case "showbotton":
                    JSONObject jsonObject = new JSONObject(params);
                    int showBotton = jsonObject.getInt("param1");
                    // With 1, the left and right labels come from param2 and param3 and func
                    // travels inside the event; otherwise the buttons are hidden and func is
                    // dropped. In both branches the direct listener is notified before the bus.
                    if (showBotton == 1) {
                        String LeftText = jsonObject.getString("param2");
                        String RightText = jsonObject.getString("param3");
                        WebViewFuncEvent e = new WebViewFuncEvent(true, LeftText, RightText, func);
                        callBack(new JSCallBackBean(e));
                        TYEvent.getDefault().post(e);
                    } else {
                        WebViewFuncEvent e = new WebViewFuncEvent(false);
                        callBack(new JSCallBackBean(e));
                        TYEvent.getDefault().post(e);
                    }
                    break;

                //直接打开TYB
                case "paytyb":
                    TYEvent.getDefault().post(new ToTybEvent());
                    break;
                //支付宝支付
                case "alipay_pay":
                    JSONObject aliJson = new JSONObject(params);
                    String aliResult = aliJson.getString("param1");
                    String aliPrice = aliJson.getString("param2");
                    // The value is discarded, but reading it means a request without param3 fails
                    // with JSONException before any payment starts.
                    aliJson.getString("param3");
                    web2AliPay(aliResult, aliPrice, func);
                    break;

                //游戏结束
                case "gamefinished":
                    TYEvent.getDefault().post(new ExitEvent());
                    break;

                //openview
                case "viewhref":
                    JSONObject hrefJson = new JSONObject(params);
                    // param2 (the URL) is required, while the title in param1 is optional and
                    // defaults to an empty string.
                    String url = hrefJson.getString("param2");
                    String hrefTitle = "";
                    if (hrefJson.has("param1")) {
                        hrefTitle = hrefJson.getString("param1");
                    }
                    TYEvent.getDefault().post(new NewWebEvent(url, hrefTitle));
                    break;

                case "spay_pay":
                    JSONObject object = new JSONObject(params);
                    String tokenId = object.getString("param1");
                    String wft_price = object.getString("param2");
                    String outTradeNo = object.getString("param3");
                    // Only the token_id value is kept from param1. For example
                    // "a=1&token_id=XYZ&b=2" splits on "&token_id=" into two parts; the second,
                    // "XYZ&b=2", is split on "&" and "XYZ" remains. Without the marker, or with
                    // nothing after it, changeActivity returns and no payment starts.
                    if (tokenId.split("&token_id=").length >= 2) {
                        tokenId = tokenId.split("&token_id=")[1];
                        if (TextUtils.isEmpty(tokenId)) {
                            return;
                        } else {
                            //获取tokenId之后羽的分隔符
                            String[] split = tokenId.split("&");
                            if (split.length < 1) {
                                return;
                            }
                            //tokenId只是在&前的哪一段
                            tokenId = split[0];
                        }
                    } else {
                        return;
                    }
                    double wftPrice;
                    if (!TextUtils.isEmpty(tokenId)) {
                        try {
                            // A price that is not a number ends the call here, before the plugin
                            // is invoked.
                            wftPrice = Double.parseDouble(wft_price);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }

                        // The request carries the amount, the extracted token and the trade number
                        // from param3, with the trade type fixed to the library's PAY_WX_WAP
                        // constant. The pay event with the parsed price and func is posted right
                        // after the plugin call returns.
                        RequestMsg msg = new RequestMsg();
                        msg.setMoney(Double.valueOf(wft_price));
                        msg.setTokenId(tokenId);
                        msg.setOutTradeNo(outTradeNo);
                        msg.setTradeType(MainApplication.PAY_WX_WAP);
                        PayPlugin.unifiedH5Pay(ctx, msg);
                        TYEvent.getDefault().post(new WFTPayEvent(wftPrice, func));
                    }
                    break;
                case "opennewapp":
                    // Reuses the object variable declared in the spay_pay case, because all cases
                    // share one switch scope.
                    object = new JSONObject(params);
                    String appName = object.getString("param1");
                    String appDownUrl = object.getString("param2");
                    String appScheme = object.getString("param3");
                    //打开app
                    TYEvent.getDefault().post(new OpenNewApp(appName, appDownUrl, appScheme));
                    break;

                case "messagedilog":
                    object = new JSONObject(params);
                    String title = object.getString("param1");
                    String content = object.getString("param2");
                    String qqno = object.getString("param3");
                    TYEvent.getDefault().post(new NewMessageDialogEvent(title, content, qqno));
                    break;

                //启动TYY
                case "starttyyapp":
                    object = new JSONObject(params);
                    int gameid = object.getInt("param1");
                    String accountid = object.getString("param2");
                    //打开app
                    TYEvent.getDefault().post(new OpenAppEvent(gameid, accountid));
                    break;

                //判断当前是否安装了TYY
                case "hastyyapp":
                    // Answers the page straight away: func receives "1" when AppUtils.TYAPP
                    // reports true for the WebView's context and "0" otherwise. With no context,
                    // func is never called.
                    if (webView.getContext() != null) {
                        int hasApp = AppUtils.TYAPP(webView.getContext()) ? 1 : 0;
                        AppUtils.loadFunc(webView, func, "" + hasApp);
                    }
                    break;

                case "webtoappordownload":
                    JSONObject jsonObjectTmp = new JSONObject(params);
                    String downloadUrl = jsonObjectTmp.getString("param1");
                    // When TYAPP is true, the URL from param1 is opened; otherwise the download
                    // URL from the static init bean is used, and nothing is posted when that bean
                    // or its URL is missing.
                    if (AppUtils.TYAPP(webView.getContext())) {
                        TYEvent.getDefault().post(new OpenWebView(downloadUrl));
                    } else {
                        if (TYAppService.sNewInitSdkBean != null && !TextUtils.isEmpty(TYAppService.sNewInitSdkBean.tyyappdownloadurl)) {
                            TYEvent.getDefault().post(new OpenWebView(TYAppService.sNewInitSdkBean.tyyappdownloadurl));

                        }
                    }
                    break;
                //新界面打开H5
                case "newviewhref":
                    JSONObject newWebViewJson = new JSONObject(params);
                    String newWebUrl = newWebViewJson.getString("param1");
                    TYEvent.getDefault().post(new OpenWebView(newWebUrl));
                    break;

                case "swichuser":
                    TYEvent.getDefault().post(new SwitchUserEvent());
                    break;

                //启动QQ
                case "startqq":
                    JSONObject qqJson = new JSONObject(params);
                    String qqTag = qqJson.getString("param1");
                    TYEvent.getDefault().post(new QQEvent(qqTag));
                    break;

                //启动QQ群
                case "startqqgroup":
                    JSONObject qqGroupJson = new JSONObject(params);
                    String qqtag = qqGroupJson.getString("param1");
                    TYEvent.getDefault().post(new QQGroupEvent(qqtag));
                    break;

                //二次确认的对话框
                case "checkdailog":
                    JSONObject dialogJson = new JSONObject(params);
                    String txt1 = dialogJson.getString("param1");
                    String txt2 = dialogJson.getString("param2");
                    String txt3 = dialogJson.getString("param3");
                    alertSwitch(webView, func, txt1, txt2, txt3);
                    break;

                //输入框
                case "inputtext":
                    JSONObject inputJson = new JSONObject(params);
                    int inputType = inputJson.getInt("param1");
                    String inputTitle = inputJson.getString("param2");
                    String inputHint = inputJson.getString("param3");
                    String inputCancel = inputJson.getString("param4");
                    String defaultInput = inputJson.getString("param3");
                    // inputText takes the hint before the title, so inputHint and inputTitle are
                    // passed in that order. defaultInput, read from param3, is returned to the
                    // page as a second callback argument next to the typed text.
                    inputText(webView, func, inputType, inputHint, inputTitle, inputCancel, defaultInput);
                    break;

                //输入支付密码的对话框
                case "inputpaypassword":
                    JSONObject pay = new JSONObject(params);
                    String money = pay.getString("param1");
                    // The typed password is sent to func as the callback argument; choosing forget
                    // only posts ForgetPassEvent and leaves func uncalled.
                    Dialogs.showTYPayPassDialog(ctx, money, new PayPassCallBack() {
                        @Override
                        public void pay(String psw) {
                            AppUtils.loadFunc(webView, func, psw);
                        }

                        @Override
                        public void forget() {
                            TYEvent.getDefault().post(new ForgetPassEvent());
                        }
                    });
                    break;
                //拨打电话
                case "calltelphone":
                    JSONObject callJson = new JSONObject(params);
                    String phoneNo = callJson.getString("param1");
                    TYEvent.getDefault().post(new CallPhoneEvent(phoneNo));
                    break;

                //检查版本更新
                case "versionupdate":
                    param = new JSONObject(params);
                    String v = param.getString("param1");
                    TYEvent.getDefault().post(new VerEvent(v));
                    break;

                //showpicture
                case "showpicture":
                    JSONObject pictureJson = new JSONObject(params);
                    int pos = pictureJson.getInt("param1");
                    String imgK = pictureJson.getString("param2");
                    TYEvent.getDefault().post(new OpenImagsEvent(imgK, pos));
                    break;

                case "uploadfile":
                    // param1 is the number of photos the page asks for. Outside a TYActivity the
                    // request is ignored and func never runs.
                    int number = new JSONObject(params).getInt("param1");
                    if (ctx instanceof TYActivity) {
                        ((TYActivity) ctx).showSeletePhotoDialog(ctx, number, new OnLoad() {
                            @Override
                            public void onLoaded(List<String> strings, boolean allSucc) {
                                JSONArray jsonArray = new JSONArray();
                                // The returned paths reach func as one JSON array string, e.g.
                                // ["a.jpg","b.jpg"]; the allSucc flag is not passed on.
                                for (String arr : strings) {
                                    jsonArray.put(arr);
                                }
                                String callBackStr = jsonArray.toString();
                                AppUtils.loadFunc(webView, func, callBackStr);
                            }
                        });
                    }
                    break;

                //通过scheme打开应用
                case "openappbyscheme":
                    JSONObject scheme = new JSONObject(params);
                    String schemeName = scheme.getString("param1");
                    String targetUrl = scheme.getString("param2");
                    TYEvent.getDefault().post(new SchemeOpenAppEvent(schemeName, targetUrl));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("JSONException", e.toString());
        }
    }

    /**
     * @param result 后台返回的支付宝支付的字符
     * @param price  价格
     * @param func   支付回调更新的方法
     */
    private void web2AliPay(String result, final String price, final String func) {
        final double priceDouble = Double.parseDouble(price);
        // Created on the thread that calls web2AliPay, so it is bound to that thread's Looper.
        // Payment results arrive on it as messages.
        @SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Messages with what 1000 carry the raw result string in obj. Any other what
                    // is reported to both the page and onPayReqFail as cancelled or interrupted.
                    case 1000:
                        PayResult payResult = new PayResult((String) msg.obj);

                        payResult.getResult();

                        String resultStatus = payResult.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            AppUtils.onPayReqSuc(ctx, "支付成功", priceDouble);
                            AppUtils.loadFunc(webView, func, "支付成功");
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            AppUtils.loadFunc(webView, func, "支付结果确认中");
                            AppUtils.onPayReqFail(ctx, "支付结果确认中", priceDouble);

                        } else {
                            AppUtils.loadFunc(webView, func, "支付失败");
                            AppUtils.onPayReqFail(ctx, "支付失败", priceDouble);
                        }

                        break;

                    default:
                        AppUtils.loadFunc(webView, func, "支付取消或者支付过程供遇到的问题,中断了支付");
                        AppUtils.onPayReqFail(ctx, "支付取消或者支付过程供遇到的问题,中断了支付", priceDouble);
                        return;
                }
            }
        };
        // Decoding and then turning the HTML-escaped "&amp;" back into "&" restores the order
        // string's separators; for example "a=1&amp;b=2" becomes "a=1&b=2". If the result is
        // empty, no payment starts and func is never called.
        String payInfo = new String(Base64.decode(result));

        payInfo = payInfo.replace("&amp;", "&");
        if (!TextUtils.isEmpty(payInfo)) {
            // onInitSuccess does nothing because success arrives later through mHandler;
            // onInitFail reports to the page and onPayReqFail at once.
            AppUtils.toAlipay(ctx, payInfo, mHandler, new NetCallBack() {
                // 成功
                @Override

                public <T> void onInitSuccess(final T onCallBackSuccess) {

                }

                /**
                 * 失败
                 * @param error
                 */
                @Override
                public <T> void onInitFail(T error) {
                    // A non-null error is cast to ErrorMsg and its msg is forwarded. A null error
                    // sends an empty string to the page and null to the fail report.
                    if (error != null) {
                        String str = ((ErrorMsg) error).msg;
                        AppUtils.loadFunc(webView, func, str);
                        AppUtils.onPayReqFail(ctx, str, priceDouble);
                    } else {
                        AppUtils.loadFunc(webView, func, "");
                        AppUtils.onPayReqFail(ctx, null, priceDouble);
                    }

                }
            });
        }


    }

    /**
     * 直接来回调接口
     *
     * @param jsCallBackBean
     */
    private void callBack(JSCallBackBean jsCallBackBean) {
        // Lets instances built without a listener work: with a null onJSCallBack, the notification
        // is skipped.
        if (onJSCallBack != null) {
            onJSCallBack.onCallBack(jsCallBackBean);
        }
    }


    /**
     * 输入框
     *
     * @param webView
     * @param finalFunc
     * @param type
     * @param hintStr
     * @param title
     * @param cancel
     */
    private void inputText(final WebView webView, final String finalFunc, int type, String hintStr, String title, String cancel, final String defaultStr) {
        // Shows the input dialog on the WebView's own context; with a null WebView nothing is
        // shown. The typed text arrives as the clicked view's tag. An empty tag shows a toast
        // instead of calling func; otherwise func gets the text and defaultStr.
        if (webView != null) {
            final Context context = webView.getContext();
            Dialogs.showInputLyaout(context, hintStr, title, type, cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    if (TextUtils.isEmpty(tag)) {
                        Toast.makeText(context, "不能为空", Toast.LENGTH_LONG).show();
                    } else {
                        AppUtils.loadFunc(webView, finalFunc, tag, defaultStr);
                    }
                }
            });
        }
    }

    /**
     * 选择对话框
     *
     * @param webView
     * @param finalFunc
     * @param title
     * @param message
     * @param defaultTips
     */
    private void alertSwitch(final WebView webView, final String finalFunc, final String title, final String message, String defaultTips) {
        // Shows a choice dialog on the WebView's context and passes the clicked view's tag
        // straight to func. Unlike inputText, there is no empty check, so any tag, including null,
        // reaches the page.
        if (webView != null) {
            final Context context = webView.getContext();
            Dialogs.showStatus(context, title, message, defaultTips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    AppUtils.loadFunc(webView, finalFunc, tag);
                }
            });
        }
    }
}
