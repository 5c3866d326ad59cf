package com.sdk.tysdk.handle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.interfaces.InitSDKNetListener;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.TYSDKManager;
import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.NewZJInfo;
import com.sdk.tysdk.bean.TYGameRateData;
import com.sdk.tysdk.bean.TYUserInfo;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.net.TYHttp;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Config;
import com.sdk.tysdk.utils.DeviceMsg;
import com.sdk.tysdk.utils.JsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import com.sdk.tysdk.bean.IMG;
import com.sdk.tysdk.db.ACache;
import com.sdk.tysdk.utils.LG;

/**
 * One static call per server action of UrlManager; replies go to the listener classes of this
 * package.
 */
public class NetHandler {

    /** user.login: the user, its token kept in TYAppService; error 123123 = real-name check needed. */
    public static void dologin(Context context, String account, String pwd, final NewNetCallBack<TYUserInfo> callBack) {
        Map<String, String> m = baseParams();
        m.put("username", account);
        m.put("password", pwd);
        TYHttp.Post(UrlManager.getAppLogin(), m, new NewCallbackNullSafeListener(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The token is stored before the callback, so the callback can already make token
                // calls.
                TYAppService.token = JsonUtil.getFieldValue(data, "token");
                callBack.onSuccess(JsonUtil.parseJsonToBean(data, TYUserInfo.class));
            }

            @Override
            public void onFail(OnetError error) {
                callBack.onFail(error);
            }
        }));
    }

    /** user.userreg by phone: the number, a password and the SMS code sent to it. */
    public static void NewPhoneRegiste(String phone, String pwd, String code, NewNetCallBack<String> callBack) {
        Map<String, String> m = baseParams();
        m.put("mobile", phone);
        m.put("password", pwd);
        m.put("smscode", code);
        // Phone, account and password-only registration share one URL; the fields sent decide
        // which.
        TYHttp.Post(UrlManager.getUserTelRgistAndLogin(), m, new PassThroughListener(callBack));
    }

    /** user.userreg by account: a username and a password. */
    public static void NewAccountRegiste(String account, String pwd, NewNetCallBack<String> callBack) {
        Map<String, String> m = baseParams();
        m.put("username", account);
        m.put("password", pwd);
        TYHttp.Post(UrlManager.getUserTelRgistAndLogin(), m, new PassThroughListener(callBack));
    }

    /** user.userreg with a password only: the server names the account, the reply gives its mem_id. */
    public static void PwdRegiste(String pwd, NewNetCallBack<String> callBack) {
        Map<String, String> m = baseParams();
        m.put("password", pwd);
        TYHttp.Post(UrlManager.getUserTelRgistAndLogin(), m, new SuccessOnlyListener(callBack));
    }

    /** publics.smssend: an SMS code to the phone, by the SMS template given. */
    public static void SendMsg(String phone, String template, NewNetCallBack<String> callBack) {
        Map<String, String> m = baseParams();
        m.put("mobile", phone);
        m.put("template", template);
        TYHttp.Post(UrlManager.getMSGCodeUrl(), m, new NullSafeSuccessListener(callBack));
    }

    /** user.changepassword: a new password for the phone's account, with the SMS code sent to it. */
    public static void ChangePassword(String phone, String code, String pwd, NewNetCallBack<String> callBack) {
        Map<String, String> m = baseParams();
        m.put("mobile", phone);
        m.put("smscode", code);
        m.put("password", pwd);
        TYHttp.Post(UrlManager.bindNewPWD(), m, new SuccessOnlyListener(callBack));
    }

    /** publics.uploadfile: a picture as Base64; the reply is its URL (IMG). */
    public static void upload(String base64, final NetCallBack callBack) {
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        m.put("file", base64);
        TYHttp.Post(UrlManager.uploadFile_64(), m, new SuccessOnlyListener(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                callBack.onInitSuccess(JsonUtil.parseJsonToBean(data, IMG.class));
            }

            @Override
            public void onFail(OnetError error) {
                callBack.onInitFail(error);
            }
        }));
    }

    /** usercenter.editprofile: sets the avatar URL and/or the nickname; an empty one stays. */
    public static void nickNameAvatar(String avatar, String nickname, final NetCallBack callBack) {
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        m.put("avatar", avatar);
        m.put("nickname", nickname);
        TYHttp.Post(UrlManager.getUserInfoSet(), m, new StatusOkListener(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                callBack.onInitSuccess(data);
            }

            @Override
            public void onFail(OnetError error) {
                callBack.onInitFail(error);
            }
        }));
    }

    /** Device facts back from the cache when lost; the logged-in user fresh from user.getuserinfo. */
    public static void InitAllData(final Context context) {
        // Restored from the cache first; built fresh only from an Activity, else it stays null and
        // sdkInit sends no device fields.
        if (TYAppService.dm == null) {
            TYAppService.dm = (DeviceMsg) ACache.get(context).getAsObject("dm");
            if (TYAppService.dm == null && context instanceof Activity) {
                TYAppService.dm = new DeviceMsg((Activity) context);
            }
        }
        // Without a token no user is fetched; the device part above still runs.
        if (TYAppService.token == null) {
            return;
        }
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        TYHttp.Post(UrlManager.getUserInfoUrl(), m, new NetCallForwarder(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                TYUserInfo info = JsonUtil.parseJsonToBean(data, TYUserInfo.class);
                // The token is checked again, so a reply arriving after logout does not bring the
                // user back; the cache keeps it 86400 s, one day.
                if (info != null && TYAppService.token != null) {
                    TYAppService.tyuserinfo = info;
                    ACache.get(context).put("tyuserinfo", info, 86400);
                }
            }

            @Override
            public void onFail(OnetError error) {
                LG.e("NetHandler", "getuserinfo: " + (error == null ? null : error.getMsg()));
            }
        }));
    }

    /** usercenter.loginout; callBack may be null. */
    public static void Logout(NewNetCallBack<String> callBack) {
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        TYHttp.Post(UrlManager.logout(), m, new NewCallbackNullSafeListener(callBack));
    }

    /** sdk.uploadmemberinfo: the game's role data as given to setInfo. */
    public static void uploadMemberInfo(Map<String, String> info, NewNetCallBack<String> callBack) {
        Map<String, String> m = baseParams();
        // info goes in after baseParams so it may replace appid or clientid; token comes last so
        // info cannot replace it.
        m.putAll(info);
        m.put("token", TYAppService.token);
        TYHttp.Post(UrlManager.uploadmemberinfo(), m, new NewCallbackNullSafeAltListener(callBack));
    }

    /** The order's fields for the game pay actions; payway says how it is paid. */
    static Map<String, String> orderParams(String roleid, Double money, String productname, String productdesc,
                                           String remark, String serverid, String attach, String payway) {
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        m.put("roleid", roleid);
        // String.valueOf of a Double, e.g. 6 is sent as "6.0".
        m.put("money", String.valueOf(money));
        m.put("productname", productname);
        m.put("productdesc", productdesc);
        m.put("remark", remark);
        m.put("serverid", serverid);
        m.put("attach", attach);
        m.put("payway", payway);
        return m;
    }

    /** usercenter.getgamerate: the game's discount (kept in TYAppService.rate) and its pay ways. */
    public static void getRate(final NewNetCallBack<TYGameRateData> callBack) {
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        TYHttp.Post(UrlManager.getRate(), m, new SuccessOnlyListener(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                TYGameRateData rate = JsonUtil.parseJsonToBean(data, TYGameRateData.class);
                // TYAppService.rate changes only when the reply parses; a bad reply reaches the
                // caller as onFail(null), so callers must accept a null error.
                if (rate != null) {
                    TYAppService.rate = rate.getRate();
                }
                if (callBack != null) {
                    if (rate != null) {
                        callBack.onSuccess(rate);
                    } else {
                        callBack.onFail(null);
                    }
                }
            }

            @Override
            public void onFail(OnetError error) {
                if (callBack != null) {
                    callBack.onFail(error);
                }
            }
        }));
    }

    /** sdk.getpayaccount: the user's balance and TY coins, kept in TYAppService. */
    public static void getpayaccount(final NewNetCallBack<NewZJInfo> callBack) {
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        TYHttp.Post(UrlManager.getpayaccount(), m, new SuccessOnlyListener(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                NewZJInfo info = JsonUtil.parseJsonToBean(data, NewZJInfo.class);
                // An unparseable reply is dropped: callBack hears neither success nor failure.
                if (info == null) {
                    return;
                }
                // If balance is not a number neither amount is stored; if only tyb_num is not, the
                // new balance is already stored. The caller gets info either way.
                try {
                    TYAppService.usermoney = new BigDecimal(info.balance);
                    TYAppService.usertyb = new BigDecimal(info.tyb_num);
                } catch (Exception e) {
                    Log.e("NetHandler", "getpayaccount: " + data);
                }
                if (callBack != null) {
                    callBack.onSuccess(info);
                }
            }

            @Override
            public void onFail(OnetError error) {
                if (callBack != null) {
                    callBack.onFail(error);
                }
            }
        }));
    }

    /** An Alipay order: the reply's "alipay" order string goes to the Alipay client. */
    private static void alipayOrder(String url, Map<String, String> m, final Activity act, final Handler handler,
                                    final NetCallBack callBack) {
        TYHttp.Post(url, m, new OrderCallbackListener(new NetCallBack() {
            @Override
            public <T> void onInitSuccess(T data) {
                // data is cast to String; its alipay field is the order string for the Alipay
                // client.
                AppUtils.toAlipay(act, JsonUtil.getFieldValue((String) data, "alipay"), handler, callBack);
            }

            @Override
            public <T> void onInitFail(T data) {
                callBack.onInitFail(data);
            }
        }));
    }

    /** The game's order paid by Alipay; the client's result reaches handler as what 1000. */
    public static void Alipay(Activity act, String roleid, Double money, String productname, String productdesc,
                              String remark, String serverid, String attach, Handler handler, NetCallBack callBack) {
        alipayOrder(UrlManager.getAlipay(), orderParams(roleid, money, productname, productdesc, remark, serverid,
                attach, "alipay"), act, handler, callBack);
    }

    /** TY coins bought by Alipay. */
    public static void aliPayTYB(Activity act, float money, Handler handler, NetCallBack callBack) {
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        // String.valueOf(6f) is "6.0".
        m.put("money", String.valueOf(money));
        m.put("payway", "alipay");
        alipayOrder(UrlManager.weiduan_pay(), m, act, handler, callBack);
    }

    /** The game's order paid through SwiftPass (WeChat H5): the reply gives its token. */
    public static void WFTpay(Activity act, String roleid, Double money, String productname, String productdesc,
                              String remark, String serverid, String attach, NetCallBack callBack) {
        TYHttp.Post(UrlManager.getpaygame(), orderParams(roleid, money, productname, productdesc, remark, serverid,
                attach, "spay"), new PayCallBackListener(callBack, "spay", act, false));
    }

    /** The game's order paid on the official WeChat pay page. */
    public static void WXPay(String roleid, Double money, String productname, String productdesc, String remark,
                             String serverid, String attach, final NewNetCallBack<WXGFBean> callBack) {
        // The pay listener gets TYSDKManager.sActivity, not an activity from the caller.
        TYHttp.Post(UrlManager.getpaygame(), orderParams(roleid, money, productname, productdesc, remark, serverid,
                attach, "officialweixin"), new PayCallBackListener(new NetCallBack() {
            @Override
            public <T> void onInitSuccess(T data) {
                callBack.onSuccess((WXGFBean) data);
            }

            @Override
            public <T> void onInitFail(T data) {
                // the listener fails with an ErrorMsg, an OnetError or nothing
                OnetError error = new OnetError();
                error.setMsg(data instanceof ErrorMsg ? ((ErrorMsg) data).msg
                        : data instanceof OnetError ? ((OnetError) data).getMsg() : "支付失败");
                callBack.onFail(error);
            }
        }, "officialweixin", TYSDKManager.sActivity, false));
    }

    /** The game's order paid with TY coins (full price); paypass is the pay password. */
    public static void TYBPay(String roleid, Double money, String productname, String productdesc, String remark,
                              String serverid, String attach, String paypass, NetCallBack callBack) {
        Map<String, String> m = orderParams(roleid, money, productname, productdesc, remark, serverid, attach, "tyb");
        // Same order fields as the other pay ways, plus the pay password.
        m.put("paypass", paypass);
        TYHttp.Post(UrlManager.getRepTYBpay(), m, new OrderCallbackListener(callBack));
    }

    /** TY coins bought from the balance, with the pay password. */
    public static void pay(float money, String pass, NewNetCallBack<String> callBack) {
        Map<String, String> m = baseParams();
        m.put("token", TYAppService.token);
        m.put("money", String.valueOf(money));
        m.put("payway", "balance");
        m.put("paypass", pass);
        TYHttp.Post(UrlManager.weiduan_pay(), m, new SuccessOnlyListener(callBack));
    }

    /** The form fields every request carries: the game's ids. */
    static Map<String, String> baseParams() {
        // A new map each call, so callers can add fields without touching other requests.
        Map<String, String> m = new HashMap<String, String>();
        m.put("appid", TYAppService.appid);
        m.put("clientid", TYAppService.clientId);
        return m;
    }

    /**
     * sdk.init with the device facts: the reply is the init config; status 1 = ready, 2 = the
     * game must be updated (TYSDKManager shows the update dialog).
     */
    public static void sdkInit(final Context context, boolean isdebug, final InitSDKNetListener listener) {
        // URLs carry the appid the game gave to initSDK
        Config.TYY_BASE_APPID = TYAppService.appid;
        Map<String, String> m = baseParams();
        DeviceMsg dm = TYAppService.dm;
        // Device fields are sent only when dm exists; see InitAllData.
        if (dm != null) {
            m.put("deviceid", dm.deviceid);
            m.put("model", dm.model);
            m.put("brand", dm.brand);
            m.put("osversion", dm.osversion);
            m.put("screen", dm.screen);
            m.put("packagename", dm.packagename);
        }
        m.put("agent", TYAppService.agent);
        TYHttp.Post(UrlManager.SdkInit(), m, new SuccessOnlyListener(new NewNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                NewInitSdkBean bean = JsonUtil.parseJsonToBean(data, NewInitSdkBean.class);
                // A config that does not parse stores nothing and leaves the listener uncalled.
                if (bean == null) {
                    Log.e("NetHandler", "sdkInit: bad config " + data);
                    return;
                }
                TYAppService.sNewInitSdkBean = bean;
                // Set after sNewInitSdkBean, so code seeing the flag also finds the config.
                TYAppService.sSDKInit = true;
                // Init counts as done only when no update is required.
                PreferencesUtils.saveInitStatus(context, bean.update != 1);
                // update 1 maps to status 2 (update dialog), anything else to 1 (ready).
                listener.onStatusChanged(bean.update == 1 ? 2 : 1);
            }

            @Override
            public void onFail(OnetError error) {
                // On failure only the stored status changes; the listener is not called.
                PreferencesUtils.saveInitStatus(context, false);
                Log.e("NetHandler", "sdkInit: " + (error == null ? null : error.getCode() + " " + error.getMsg()));
            }
        }));
    }
}
