package com.sdk.tysdk.bean;

import java.util.List;

/** The user's coupons. */
public class MyCouponListBean {

    public static class DataBean {
        private String condition;
        private int type;

        /** The least price the coupon applies to. */
        public String getCondition() {
            return condition;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * May be null; check it before iterating. Each condition is a string, so parse it before
     * comparing prices.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
