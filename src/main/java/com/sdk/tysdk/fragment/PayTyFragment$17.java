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
            PayTyFragment.setCouponList(this.this$0, coupon);
            Log.e("TAG",PayTyFragment.getCouponList(this.this$0).toString());
            List<MyCouponListBean.DataBean> data = PayTyFragment.getCouponList(this.this$0).getData();
            // The count is reset before counting, so repeated responses do not add up.
            PayTyFragment.setCouponCount(this.this$0, 0);
            final List<MyCouponListBean.DataBean> list = new ArrayList<>();
            for (MyCouponListBean.DataBean dataBean : data) {
                // A coupon counts only if its type is 5 and its condition is at most the current
                // price. For example, condition "100" qualifies at price "200" but not at "50".
                // Both values must parse as floats.
                if ((Float.parseFloat(dataBean.getCondition()) <= Float.parseFloat(PayTyFragment.getPayPrice(this.this$0)))
                        && dataBean.getType() == 5) {
                    list.add(dataBean);
                    PayTyFragment.incrementCouponCount(this.this$0);
                }
            }
            if (PayTyFragment.getCouponCount(this.this$0) != 0 && 0.0 != 0.0) {
                PayTyFragment.getCouponCountView(this.this$0).setText(Html.fromHtml("\u6709" + "<font color='#F4340E'> " + PayTyFragment.getCouponCount(this.this$0) + " </font>" + "\u5f20\u4f18\u60e0\u5238\u53ef\u7528"));
                if (PayTyFragment.getCouponCount(this.this$0) == 0) {
                    PayTyFragment.getCouponIcon(this.this$0).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
                    PayTyFragment.getCouponButton(this.this$0).setClickable(false);
                }
                else {
                    PayTyFragment.getCouponIcon(this.this$0).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount);
                    PayTyFragment.getCouponButton(this.this$0).setClickable(true);
                }
            }
            else {
                PayTyFragment.getCouponHintView(this.this$0).setText("\u6ca1\u6709\u53ef\u7528\u4f18\u60e0\u5238");
            }
        }
        else {
            PayTyFragment.getCouponCountView(this.this$0).setText(Html.fromHtml("\u6709" + "<font color='#F4340E'> 0 </font>" + "\u5f20\u4f18\u60e0\u5238\u53ef\u7528"));
            PayTyFragment.getCouponIcon(this.this$0).setBackgroundResource(Ry.drawable.tysdkn_recharge_icon_discount_unuse);
            PayTyFragment.getCouponButton(this.this$0).setClickable(false);
        }
    }

}
