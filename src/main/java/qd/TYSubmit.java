/*
 * Reports role events to the channel through SuperHelper: the upload info's role and server fields
 * are copied into a GameInfor, tagged by event type, and passed to setData, whose callbacks only
 * log.
 */
package qd;

import android.app.Activity;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.presenter.SuperHelper;
import com.fentato.sdk.TYRL;
import com.fentato.sdk.bean.TYRUploadInfo;
import com.fentato.sdk.cb.ISubmitCB;
import com.fentato.sdk.constan.UserUploadType;

public class TYSubmit implements ISubmitCB {
	private Activity mActivity;

	public TYSubmit(Activity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public void onCall(TYRUploadInfo uploadInfo) {
		TYRL.e("TYSubmit init onCall()");
		String roleid = uploadInfo.getRoleid();// 角色ID
		String rolename = uploadInfo.getRolename();// 角色名称
		String zoneid = uploadInfo.getZoneid();// 游戏服务器ID
		String zonename = uploadInfo.getZonename();// 游戏服务器名称
		String rolelevel = uploadInfo.getRolelevel();// 角色等级
		String balance = uploadInfo.getBalance();// 游戏币
		String vip = uploadInfo.getVip();// VIP等级

		UserUploadType mUserUploadType = uploadInfo.getType();

		GameInfor gameinfor = new GameInfor();
		// CREATE_ROLE, UPGRADE and JOIN_SERVER map to "createrole", "levelup" and "enterserver";
		// any other type leaves role_type unset but is still sent, and a null type makes the
		// switch throw.
		switch (mUserUploadType) {
		case CREATE_ROLE:
			gameinfor.setRole_type("createrole");
			break;
		case UPGRADE:// 角色升级时
			gameinfor.setRole_type("levelup");
			break;
		case JOIN_SERVER:
			gameinfor.setRole_type("enterserver");
			break;
		default:
			break;
		}

		gameinfor.setService_name(zonename);
		gameinfor.setService_id(zoneid);
		gameinfor.setRole_id(roleid);
		gameinfor.setRole_name(rolename);
		gameinfor.setRole_level(rolelevel);
		gameinfor.setDescribe("");
		// Money is always sent as "0", and experience repeats the role level, so a level of "12"
		// is sent as both role level and experience "12".
		gameinfor.setMoney("0");
		gameinfor.setExperience(rolelevel);
		gameinfor.setVip(vip);
		gameinfor.setPartyName("");
		// Role time is the current time in milliseconds written as a decimal string.
		gameinfor.setRole_time("" + System.currentTimeMillis());

		SuperHelper superHelper = SuperHelper.geApi();
		superHelper.setData(gameinfor, new GameInforListen() {

			@Override
			public void game_info_success(String msg) {
				android.util.Log.w("TYYSDK", "角色上报成功" + msg);
			}

			@Override
			public void defeat(String msg) {
				android.util.Log.w("TYYSDK", "角色上报失败" + msg);
			}

			@Override
			public void game_info_defeat(String msg) {
				android.util.Log.w("TYYSDK", "角色上报失败" + msg);
			}
		});
	}
}
