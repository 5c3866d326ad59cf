/*
 * Turns a payment-order response into a pay-start result for a NetCallBack. Every error, overdue,
 * bind-phone, null and parse hook goes to onInitFail, carrying the OnetError when there is one and
 * null otherwise. getSuccess splits on payway. The "officialweixin" path hands on a parsed
 * WXGFBean whole, while any other payway builds a WFTData from a WFTBean using one of two configs
 * chosen by nowpay.
 */
package com.sdk.tysdk.handle;

import android.app.Activity;
import android.text.TextUtils;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.WFTBean;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WFTInfoData;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.JsonUtil;

final class PayCallBackListener  implements onNetListener {
    final NetCallBack callback;
    final String payway;
    final Activity ctx;
    final boolean nowpay;

    public void afterParse(OnetBean bean) {}

    PayCallBackListener(NetCallBack netcallback, String payway, Activity activity, boolean isNowPay) {
        callback = netcallback;
        this.payway = payway;
        ctx = activity;
        nowpay = isNowPay;
    }

    public void getError(OnetError onerror) {
        callback.onInitFail(onerror);
    }

    public void interfaceOverdue(OnetError onerror) {
        callback.onInitFail(onerror);
    }

    public void needBindPhone(OnetError onerror) {
        callback.onInitFail(onerror);
    }

    public void needLoginOverdue(OnetError onerror) {
        callback.onInitFail(onerror);
    }

    public void parseError() {
        this.callback.onInitFail(null);
    }

    public void getNull() {
        this.callback.onInitFail(null);
    }

    public void getSuccess(String s) {
        // Only the exact string "officialweixin" takes this branch; any other value falls to the
        // WFTBean parsing below.
        if(payway.equals("officialweixin")) {
            // The app check runs before parsing, so with the app missing the response is never
            // read and the caller gets an ErrorMsg plus a toast.
            if(!AppUtils.isWeixinAvailible(ctx)) {
                ErrorMsg errormsg = new ErrorMsg(110, "微信没有安装");
                this.callback.onInitFail(errormsg);
                AppUtils.show(ctx, "微信没有安装");
            }
            else {
                WXGFBean wXGFBean = JsonUtil.parseJsonToBean(s, WXGFBean.class);
                if (wXGFBean == null) {
                    this.callback.onInitFail(null);
                } else if(this.callback != null) {
                    this.callback.onInitSuccess(wXGFBean);
                }
            }
        } else {
            // A response that JsonUtil cannot map to WFTBean yields null, which ends here with
            // onInitFail(null).
            WFTBean bean = JsonUtil.parseJsonToBean(s, WFTBean.class);
            if (bean == null) {
                this.callback.onInitFail(null);
                return;
            }
            String payamount = bean.getPayamount();
            String order_no = bean.getOrder_no();
            String token_id;
            WFTInfoData sPayConfig;
            // When nowpay is false, spayconfig is read and its token_id is taken, or null when
            // that config is absent. When nowpay is true, nowpayconfig is read and token_id stays
            // null, because that branch sends pay_info instead.
            if(!nowpay) {
                sPayConfig = bean.getSpayconfig();      //威富通
                if(sPayConfig != null) {
                    token_id = sPayConfig.getToken_id();
                } else {
                    token_id = null;
                }
            } else {
                sPayConfig = bean.getNowpayconfig();     //现在支付
                token_id = null;
            }

            // An empty payamount, or a missing config, fails with no error object.
            if(!TextUtils.isEmpty(payamount)) {
                // On this path the app check runs only after parsing, and only for a non-empty
                // amount.
                if (!AppUtils.isWeixinAvailible(ctx)) {
                    ErrorMsg errorMsg = new ErrorMsg(110, "微信没有安装");
                    this.callback.onInitFail(errorMsg);
                    AppUtils.show(ctx, "微信没有安装");
                } else if (sPayConfig != null) {
                    // Both branches copy payamount and order_no. They differ only in carrying
                    // pay_info from the now-pay config or the token_id read above.
                    if (nowpay) {  // true 现在支付   false  威富通
                        WFTData wftData = new WFTData();
                        wftData.setPayamount(payamount);
                        wftData.setPay_info(sPayConfig.getPay_info());
                        wftData.setOrder_no(order_no);
                        callback.onInitSuccess(wftData);
                    } else {
                        WFTData wftData = new WFTData();
                        wftData.setPayamount(payamount);
                        wftData.setToken_id(token_id);
                        wftData.setOrder_no(order_no);
                        callback.onInitSuccess(wftData);
                    }
                } else {
                    this.callback.onInitFail(null);
                }
            } else {
                this.callback.onInitFail(null);
            }
        }
    }
}
