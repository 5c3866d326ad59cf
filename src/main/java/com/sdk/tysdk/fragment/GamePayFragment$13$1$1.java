package com.sdk.tysdk.fragment;

import com.ipaynow.plugin.api.ReceivePayResult;
import com.ipaynow.plugin.api.ResponseParams;
import com.sdk.tysdk.utils.AppUtils;

/**
 * ipaynow result of the game's order: "00" is paid, anything else failed or was cancelled.
 */
class GamePayFragment$13$1$1 implements ReceivePayResult {
    final GamePayFragment$13$1 run;

    GamePayFragment$13$1$1(GamePayFragment$13$1 run) {
        this.run = run;
    }

    @Override
    public void onIpaynowTransResult(ResponseParams params) {
        GamePayFragment fragment = this.run.callback;
        if ("00".equals(params.respCode)) {
            AppUtils.onPayReqSuc(fragment.getActivity(), "支付成功", fragment.mParam.money);
        } else {
            AppUtils.onPayReqFail(fragment.getActivity(), "支付失败" + params.respMsg, fragment.mParam.money);
        }
    }
}
