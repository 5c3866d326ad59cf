package com.sdk.tysdk.fragment;

import android.net.Uri;
import android.text.TextUtils;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.sdk.tysdk.TYEvent.TYEvent;
import com.sdk.tysdk.bean.NewInitSdkBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.WFTData;
import com.sdk.tysdk.bean.WXGFBean;
import com.sdk.tysdk.event.NewWebEvent;
import com.sdk.tysdk.event.WFTPayEvent;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.ui.TYAppService;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

/**
 * Order-creation callback. The runtime type of `t` depends on the active channel: WFTData for NOW
 * and WFT, WXGFBean for WX.
 */
class PayTyFragment$13 implements NetCallBack {

    final PayTyFragment this$0;

    PayTyFragment$13(final PayTyFragment this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public <T> void onInitFail(final T t) {
        // On failure the dialog is always closed. The server message is shown when an OnetError is
        // given, and a generic text otherwise.
        if (this.this$0.payDialog != null) {
            this.this$0.payDialog.dismiss();
        }
        if (t != null) {
            this.this$0.show(((OnetError) t).getMsg());
            return;
        }
        this.this$0.show("\u652f\u4ed8\u5931\u8d25");
    }

    @Override
    public <T> void onInitSuccess(final T t) {
        if (t != null) {
            // Channel precedence is NOW, then WFT, then WX. Only the first capable channel runs.
            if (this.this$0.payChannel.canNOW()) {
                final WFTData data = (WFTData) t;
                if (data != null) {
                    // The plugin is created per payment. Payment starts only with non-empty
                    // pay_info, and the NOW path leaves the pay dialog open.
                    this.this$0.ipaynowPlugin = IpaynowPlugin.getInstance().init(this.this$0.getActivity());
                    this.this$0.ipaynowPlugin.unCkeckEnvironment();
                    final String pay_info = data.getPay_info();
                    if (!TextUtils.isEmpty(pay_info) && this.this$0.ipaynowPlugin != null) {
                        this.this$0.ipaynowPlugin.setCallResultReceiver(new PayTyFragment$13$1(this)).pay(pay_info);
                    }
                }
            } else if (this.this$0.payChannel.canWFT()) {
                this.this$0.payDialog.dismiss();
                if (t != null) {
                    final WFTData data2 = (WFTData) t;
                    final RequestMsg requestMsg = new RequestMsg();
                    requestMsg.setMoney(Double.valueOf(data2.getPayamount()));
                    requestMsg.setTokenId(data2.getToken_id());
                    requestMsg.setOutTradeNo(data2.getOrder_no());
                    requestMsg.setTradeType(MainApplication.PAY_WX_WAP);
                    PayPlugin.unifiedH5Pay(this.this$0.getActivity(), requestMsg);
                    // The event carries the undiscounted price string parsed as a double, not
                    // data2's payamount.
                    TYEvent.getDefault().post(new WFTPayEvent(Double.parseDouble(this.this$0.pay_price)));
                }
            } else if (this.this$0.payChannel.canWX() && t != null) {
                final WXGFBean wxgfBean = (WXGFBean) t;
                this.this$0.payDialog.dismiss();
                final String officialweixinconfig = wxgfBean.officialweixinconfig;
                final String order_no = wxgfBean.order_no;
                final double payamount = wxgfBean.payamount;
                final NewInitSdkBean sNewInitSdkBean = TYAppService.sNewInitSdkBean;
                if (sNewInitSdkBean != null) {
                    // The config is URI-encoded because it is embedded in the pay URL. Nothing is
                    // posted when the init bean is null.
                    final String encode = Uri.encode(officialweixinconfig);
                    TYEvent.getDefault().post(new NewWebEvent(sNewInitSdkBean.getPayUrl(order_no, "" + payamount, encode), "\u8ba2\u5355\u652f\u4ed8"));
                }
            }
        }
    }
}
