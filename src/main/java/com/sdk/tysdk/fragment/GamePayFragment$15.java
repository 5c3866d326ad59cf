package com.sdk.tysdk.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;

import com.sdk.tysdk.utils.Ry;

/**
 * Coupon state handler. Code 1 shows the available count and enables the coupon entry. Codes 2 and
 * 419 disable the entry, and 419 also shows a count of 0.
 */
class GamePayFragment$15
  extends Handler
{
  final GamePayFragment fragment;

  GamePayFragment$15(GamePayFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 1:
      Log.e("TAG", this.fragment.couponCount + "______1");
      this.fragment.mCouponText.setText(Html.fromHtml("有<font color='#F4340E'> " + this.fragment.couponCount + " </font>张优惠券可用"));
      this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount);
      this.fragment.mCouponBtn.setClickable(true);
      return;
    // Code 2 leaves the count text as it was and only greys out and disables the entry.
    case 2: 
      Log.e("TAG", this.fragment.couponCount + "______2");
      this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
      this.fragment.mCouponBtn.setClickable(false);
      return;
    case 419:
      Log.e("TAG", this.fragment.couponCount + "______419");
      this.fragment.mCouponText.setText(Html.fromHtml("有<font color='#F4340E'> 0 </font>张优惠券可用"));
      this.fragment.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
      this.fragment.mCouponBtn.setClickable(false);
      return;
    default: 
      return;
    }
  }
}
