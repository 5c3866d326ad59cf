package com.sdk.tysdk.fragment;

import android.util.Log;

import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;

/**
 * Coupon list callback. A failure is only logged, so the coupon UI stays as it is.
 */
class GamePayFragment$16
  implements NewNetCallBack<MyCouponListBean>
{
  final GamePayFragment fragment;

  GamePayFragment$16(GamePayFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onFail(OnetError e)
  {
    // This assumes the error object is non-null.
    Log.e("TAG", e.toString());
  }
  
  public void onSuccess(MyCouponListBean bean)
  {
    Log.e("TAG", bean.toString());
    this.fragment.mCouponList = bean;
  }
}
