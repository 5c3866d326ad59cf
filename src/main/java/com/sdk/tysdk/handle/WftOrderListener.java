/*
 * Turns an order reply into payment data for a NetCallBack. getSuccess parses a WFTBean, takes the
 * token from its spayconfig and checks AppUtils.isWeixinAvailible. If that passes, it sends
 * onInitSuccess a WFTData that combines the token with the amount and order number fixed at
 * construction. Failures go to onInitFail: a parse failure with null, a server error rewrapped
 * with code 101, and an unavailable app with code 110.
 */
package com.sdk.tysdk.handle;

import android.content.Context;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.WFTBean;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WFTInfoData;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.JsonUtil;

final class WftOrderListener implements onNetListener {
    final Context context;
    final NetCallBack callback;
    /**
     * Copied into the WFTData on success, because the reply itself does not supply the amount or
     * order number.
     */
    final String payAmount;
    final String orderNo;

    WftOrderListener(Context context, NetCallBack callback, String payAmount, String orderNo) {
        this.context = context;
        this.callback = callback;
        this.payAmount = payAmount;
        this.orderNo = orderNo;
    }

    public void parseError() {
    }

    public void afterParse(OnetBean onetBean) {
    }

    public void needLoginOverdue(OnetError onetError) {

    }

    @Override
    public void needBindPhone(OnetError onetError) {

    }

    public void interfaceOverdue(OnetError onetError) {

    }

    public void getError(OnetError result) {
        ErrorMsg errorMsg = new ErrorMsg(101, "创建订单失败" + result.getMsg());
        callback.onInitFail(errorMsg);
    }

    public void getNull() {
        // An empty reply is reported through onInitSuccess with a null payload, so the success
        // handler must accept null.
        callback.onInitSuccess(null);
    }

    public void getSuccess(String result) {
        WFTBean wftBean = JsonUtil.parseJsonToBean(result, WFTBean.class);
        if (wftBean == null) {
            callback.onInitFail(null);
            return;
        }
        String tokenId = null;
        WFTInfoData spayconfig = wftBean.getSpayconfig();
        // Without spayconfig the token stays null and is still put into WFTData.
        if (spayconfig != null) {
            tokenId = spayconfig.getToken_id();
        }
        if (!AppUtils.isWeixinAvailible(context)) {
            ErrorMsg errorMsg = new ErrorMsg(110, "微信没有安装");
            callback.onInitFail(errorMsg);
            AppUtils.show(context, "微信没有安装");
        } else {
            WFTData wftData = new WFTData();
            wftData.setPayamount(payAmount);
            wftData.setToken_id(tokenId);
            wftData.setOrder_no(orderNo);
            callback.onInitSuccess(wftData);
        }
    }


}
