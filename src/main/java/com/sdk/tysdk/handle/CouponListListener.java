/*
 * Turns a coupon-list reply into a MyCouponListBean for a NewNetCallBack. getSuccess wraps the raw
 * body, parses it and hands the bean on, and getError forwards the server error to onFail. The
 * other listener events have empty bodies, so those outcomes reach the caller through neither
 * onSuccess nor onFail.
 */
package com.sdk.tysdk.handle;

import android.util.Log;

import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;

final class CouponListListener implements onNetListener {
    final NewNetCallBack callback;

    CouponListListener(NewNetCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void afterParse(OnetBean onetBean) {
    }

    @Override
    public void getError(OnetError onetError) {
        callback.onFail(onetError);
    }

    @Override
    public void getNull() {
    }

    @Override
    public void getSuccess(String result) {
        // wrap the raw response under a "data" key so it maps onto MyCouponListBean
        String str = "{\"data\":" + result + "}";
        // Writes the wrapped text at error level under a generic tag; for a reply of [] the logged
        // line is {"data":[]}.
        Log.e("TAG", str);
        MyCouponListBean myCouponListBean = JsonUtil.parseJsonToBean(str, MyCouponListBean.class);
        callback.onSuccess(myCouponListBean);
    }

    @Override
    public void interfaceOverdue(OnetError onetError) {
    }

    @Override
    public void needBindPhone(OnetError onetError) {
    }

    @Override
    public void needLoginOverdue(OnetError onetError) {
    }

    @Override
    public void parseError() {
    }
}
