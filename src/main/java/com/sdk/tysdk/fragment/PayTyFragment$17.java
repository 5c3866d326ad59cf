package com.sdk.tysdk.fragment;

import android.text.Html;
import android.util.Log;

import com.sdk.tysdk.bean.MyCouponListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询优惠卷信息
 */
class PayTyFragment$17 implements NewNetCallBack<MyCouponListBean> {
    /**
     * Fills the coupon area from the user's coupon list.
     */
    final PayTyFragment this$0;

    PayTyFragment$17(final PayTyFragment this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onFail(OnetError onetError) {
        Log.e("TAG",onetError.toString());
    }

    @Override
    public void onSuccess(MyCouponListBean coupon) {
        // A null or empty list shows a count of 0, the unused icon and a disabled button.
        if (coupon != null && coupon.getData().size() > 0) {
            this.this$0.couponList = coupon;
            Log.e("TAG",this.this$0.couponList.toString());
            List<MyCouponListBean.DataBean> data = this.this$0.couponList.getData();
            // The count is reset before counting, so repeated responses do not add up.
            this.this$0.couponCount = 0;
            final List<MyCouponListBean.DataBean> list = new ArrayList<>();
            for (MyCouponListBean.DataBean dataBean : data) {
                // A coupon counts only if its type is 5 and its condition is at most the current
                // price. For example, condition "100" qualifies at price "200" but not at "50".
                // Both values must parse as floats.
                if ((Float.parseFloat(dataBean.getCondition()) <= Float.parseFloat(this.this$0.pay_price))
                        && dataBean.getType() == 5) {
                    list.add(dataBean);
                    this.this$0.couponCount++;
                }
            }
            if (this.this$0.couponCount != 0 && 0.0 != 0.0) {
                this.this$0.mCouponCountView.setText(Html.fromHtml("\u6709" + "<font color='#F4340E'> " + this.this$0.couponCount + " </font>" + "\u5f20\u4f18\u60e0\u5238\u53ef\u7528"));
                if (this.this$0.couponCount == 0) {
                    this.this$0.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
                    this.this$0.mCouponBtn.setClickable(false);
                }
                else {
                    this.this$0.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount);
                    this.this$0.mCouponBtn.setClickable(true);
                }
            }
            else {
                this.this$0.mCouponHint.setText("\u6ca1\u6709\u53ef\u7528\u4f18\u60e0\u5238");
            }
        }
        else {
            this.this$0.mCouponCountView.setText(Html.fromHtml("\u6709" + "<font color='#F4340E'> 0 </font>" + "\u5f20\u4f18\u60e0\u5238\u53ef\u7528"));
            this.this$0.mCouponIcon.setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
            this.this$0.mCouponBtn.setClickable(false);
        }
    }

}
