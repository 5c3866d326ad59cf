package com.sdk.tysdk.handle;

import com.sdk.tysdk.bean.DiscountInformationBean;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.utils.JsonUtil;
import com.fentato.sdk.constan.TYRCode;

/**
 * Parses discount details and records their scene in the shared static TYRCode.scene before
 * reporting success.
 */
final class DiscountListener implements onNetListener {
    final NewNetCallBack callback;

    DiscountListener(NewNetCallBack callback) {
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
        DiscountInformationBean discountInforma = JsonUtil.parseJsonToBean(result, DiscountInformationBean.class);
        // A failed parse, or a reply without its discount, becomes an OnetError carrying a fixed
        // message, so the caller always gets some reply.
        if (discountInforma == null || discountInforma.getDiscount() == null) {
            OnetError onetError = new OnetError();
            onetError.setMsg("数据解析出错");
            callback.onFail(onetError);
        } else {
            // The static is set before onSuccess, so the callback already sees the new scene.
            TYRCode.scene=discountInforma.getDiscount().getScene();
            callback.onSuccess(discountInforma);
        }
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
