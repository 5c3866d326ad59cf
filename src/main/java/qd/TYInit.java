/*
 * Answers each init request by reporting success to TYRSDK at once, without reading the initResult
 * it is given or calling the channel SDK.
 */
package qd;

import android.app.Activity;

import com.fentato.sdk.TYRL;
import com.fentato.sdk.bean.TYRInitResult;
import com.fentato.sdk.cb.IInitCB;
import com.fentato.sdk.core.TYRSDK;

public class TYInit implements IInitCB {
	private Activity mActivity;

	public TYInit(Activity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public void onCall(TYRInitResult initResult) {
		TYRL.e("TYInit init onCall()");
		TYRSDK.getInstance().setInitResult(true, "init success");
	}

}
