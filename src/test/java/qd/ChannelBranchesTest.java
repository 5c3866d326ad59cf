/*
 * Presses the demo screen's buttons against SuperHelper variants and checks what the qd adapter
 * writes to Log. The cases are login answers without a token, a price that won't parse, one role
 * report per upload type, and refusals from a channel that has no user.
 */
package qd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fentato.sdk.bean.TYRUploadInfo;
import com.fentato.sdk.cb.IPayCB;
import com.fentato.sdk.constan.UserUploadType;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.presenter.SuperHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The branches of the qd adapter: odd login answers, bad prices, upload types, channel refusals. */
@RunWith(RobolectricTestRunner.class)
public class ChannelBranchesTest extends AppCase {

	/** A channel whose login answers with the given outcome. */
	static void channelLogin(final String outcome, final String json) {
		// Replaces the instance that SuperHelper.geApi() returns, so the next login click gets the
		// chosen answer instead of a generated user.
		SuperHelper.api = new SuperHelper() {
			@Override
			public void login(LoginListen listen) {
				if (outcome.equals("success")) {
					listen.login_success(json);
				} else if (outcome.equals("defeat")) {
					listen.defeat("down");
				} else {
					listen.login_defeat("cancelled");
				}
			}
		};
	}

	@Test
	public void loginWithoutTokenGivesNoResult_failuresGiveFalse() {
		channelLogin("success", "{\"super_user_id\":\"42\"}");
		click("login");
		assertNull(last("mj"));
		channelLogin("defeat", null);
		click("login");
		// defeat reaches the game as a failed login with id, token and raw all null.
		assertEquals("login false: id=null token=null raw=null", last("mj"));
		channelLogin("login_defeat", null);
		click("login");
		// Two lines in total: the token-less success logged none, defeat logged one, and
		// login_defeat adds the second.
		assertEquals(2, logs("mj").size());
	}

	@Test
	public void priceThatWontParseMakesNoPayCall() {
		click("login");
		((EditText) activity.findViewById(id(activity, "money"))).setText("six");
		click("pay");
		assertTrue(logs(IPayCB.TAG).isEmpty());
		assertEquals("e : For input string: \"six\"", last("TYYSDK"));
	}

	@Test
	public void eachUploadTypeHasItsRoleType() {
		click("login");
		List<String> types = new ArrayList<String>();
		for (UserUploadType type : UserUploadType.values()) {
			// Each type's report is the last TYYSDK line, and the regex keeps only its role_type
			// value. For example, "role_type":"levelup" gives levelup.
			new TYSubmit(activity).onCall(new TYRUploadInfo(type, "7", "r", "3", "1", "z", "0", "0"));
			String report = last("TYYSDK");
			types.add(report.replaceAll(".*\"role_type\":\"(\\w+)\".*", "$1"));
		}
		assertEquals("[createrole, enterserver, levelup]", types.toString());
	}

	@Test
	public void channelRefusalsAreOnlyLogged() {
		// Nothing logs in first, so the fresh channel answers pay and submit with defeat("not
		// logged in"). Its logout calls logout_defeat, which adds no mj line.
		click("pay");
		assertEquals("支付上报失败not logged in", last(IPayCB.TAG));
		click("submit");
		assertEquals("角色上报失败not logged in", last("TYYSDK"));
		SuperHelper.geApi().logout();
		assertNull(last("mj"));
	}
}
