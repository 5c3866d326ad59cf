package com.sdk.tysdk.fragment;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.utils.AppUtils;

/**
 * Coin payment callback. The balance is re-fetched before either result is reported.
 */
class GamePayFragment$14
  implements NetCallBack
{
  final GamePayFragment fragment;

  GamePayFragment$14(GamePayFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public <T> void onInitFail(T o)
  {
    NetHandler.getpayaccount(null);
    // This assumes a non-null ErrorMsg; the message text is appended to "支付失败".
    ErrorMsg msg = (ErrorMsg)o;
    AppUtils.onPayReqFail(this.fragment.getActivity(), "支付失败" + msg.msg, this.fragment.mParam.money);
  }
  
  public <T> void onInitSuccess(T o)
  {
    NetHandler.getpayaccount(null);
    AppUtils.onPayReqSuc(this.fragment.getActivity(), "支付成功", this.fragment.mParam.money);
  }
}
