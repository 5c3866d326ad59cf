/*
 * Starts the channel's login through SuperHelper and turns its callback into a TYRSDK login
 * result. On success the returned JSON's super_user_id and token fill a TYRLoginBean, and either
 * failure callback reports false with an empty bean.
 */
package qd;

import android.app.Activity;

import com.supersdk.common.listen.LoginListen;
import com.supersdk.presenter.SuperHelper;
import com.fentato.sdk.TYRL;
import com.fentato.sdk.TYRUtils;
import com.fentato.sdk.bean.TYRLoginBean;
import com.fentato.sdk.bean.TYRLoginResult;
import com.fentato.sdk.cb.ILoginCB;
import com.fentato.sdk.core.TYRSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TYLogin implements ILoginCB {
	private Activity mActivity;

	public TYLogin(Activity mActivity) {
		this.mActivity = mActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCall(TYRLoginResult loginResult) {
		TYRL.e("TYLogin init onCall()");
		SuperHelper superHelper = SuperHelper.geApi();
		superHelper.login(new LoginListen() {

			@Override
			public void login_success(String json) {
				// the login payload carries the session token, so it is not logged
				android.util.Log.w("TYYSDK", "login_success");
				// If the payload is not valid JSON or lacks either key, getString throws, the
				// stack trace is printed and setLoginResult is never called for this attempt.
				try {
					JSONObject jsonObj = new JSONObject(json);
					TYRLoginBean loginBean = new TYRLoginBean();
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("super_user_id", jsonObj.getString("super_user_id"));
					map.put("token", jsonObj.getString("token"));
					// The raw JSON holds only these two fields, rebuilt from the map, so any other
					// field of the channel payload is dropped.
					loginBean.setRawJson(TYRUtils.map2Jsonzy(map));
					loginBean.setToken(jsonObj.getString("token"));
					loginBean.setsID(jsonObj.getString("super_user_id"));
					TYRSDK.getInstance().setLoginResult(true, loginBean);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void defeat(String msg) {
				TYRSDK.getInstance().setLoginResult(false, new TYRLoginBean());

			}

			@Override
			public void login_defeat(String msg) {
				TYRSDK.getInstance().setLoginResult(false, new TYRLoginBean());
			}
		});

	}
}
