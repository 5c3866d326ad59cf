/*
 * Turns a TYRPayResult into a SupersdkPay order and submits it through SuperHelper. The pay
 * callbacks only log, so this code reports no payment outcome back to TYRSDK.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;
import com.fentato.sdk.TYRL;
import com.fentato.sdk.bean.TYRCPUI;
import com.fentato.sdk.bean.TYRPayResult;
import com.fentato.sdk.cb.IPayCB;

public class TYPay implements IPayCB {
	private Activity mActivity;

	public TYPay(Activity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public void onCall(TYRPayResult payResult) {
		TYRL.e("TYPay init onCall()");
		String orderId = payResult.getRelease_order_no();
		String productName = payResult.getProduct_name();
		String price = payResult.getAmount();
		TYRCPUI cpui = payResult.getCp_userinfo();
		try {
			// The amount is rounded to a whole number before it is stored as a float: "6.5"
			// becomes 7.0 and "6.4" becomes 6.0; a null or non-numeric amount throws here and the
			// order is never sent.
			float startPrice = Math.round(Float.parseFloat(price));
			SupersdkPay supersdk = new SupersdkPay();
			supersdk.setCount(1);
			supersdk.setGame_order_sn(orderId);
			// Each order is sent as one unit of the fixed good id "1", and the game order number
			// is repeated as the remark.
			supersdk.setGood_id("1");
			supersdk.setGood_name(productName);
			supersdk.setMoney(startPrice);
			supersdk.setPay_time("" + System.currentTimeMillis());
			supersdk.setRemark(orderId);
			supersdk.setRole_id(cpui.getRoleid());
			supersdk.setRole_name(cpui.getRolename());
			supersdk.setRole_level(cpui.getRolelevel());
			supersdk.setService_id(cpui.getZoneid());
			supersdk.setService_name(cpui.getZonename());
			SuperHelper superHelper = SuperHelper.geApi();
			superHelper.pay(supersdk, new PayListen() {

				@Override
				public void pay_success(String msg) {
					Log.e(TAG, "支付上报成功" + msg);
				}

				@Override
				public void defeat(String msg) {
					Log.e(TAG, "支付上报失败" + msg);
				}

				@Override
				public void pay_defeat(String msg) {
					Log.e(TAG, "支付上报失败" + msg);

				}
			});
		} catch (Exception e) {
			android.util.Log.w("TYYSDK", "e : " + e.getMessage());
			e.printStackTrace();
		}
	}
}
