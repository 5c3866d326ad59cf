/*
 * Stand-in for the SwiftPass (WFT) pay SDK: unifiedH5Pay opens the pay page (H5PayActivity) for a
 * result, as the real plugin does; the page reports back to the calling activity.
 */
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    public static final int REQUEST_PAY = 1180;

    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        Intent intent = new Intent(activity, H5PayActivity.class);
        intent.putExtra("requestMsg", msg);
        activity.startActivityForResult(intent, REQUEST_PAY);
    }
}
