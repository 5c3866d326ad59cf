/*
 * Runs the demo screen end to end against the stub channel: lifecycle calls, init, login, pay,
 * role submit, both logouts and the back-key exit dialog. Each outcome is checked through Log
 * lines, toasts or the dialog itself. Most tests click login first, because the channel refuses
 * pay and role reports when it has no user.
 */
package qd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fentato.sdk.cb.IPayCB;
import com.supersdk.presenter.SuperHelper;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The demo screen through TYRSDK and the qd adapter to the channel. */
@RunWith(RobolectricTestRunner.class)
public class FusionTest extends AppCase {

	@Test
	public void lifecycleReachesChannel() {
		click("login");
		Bundle saved = new Bundle();
		// saveInstanceState runs between stop and destroy, so the channel writes its user id into
		// saved. It logs nothing there, so the expected SuperSDK list has no entry for it.
		controller.pause().stop().saveInstanceState(saved).destroy();
		assertEquals(Arrays.asList("activity_creat MainActivity", "activity_start", "activity_pause",
				"activity_stop", "activity_destroy"), logs("SuperSDK"));
		// The trailing space makes the id match whole, so id=12 cannot pass on a line holding
		// id=123.
		assertTrue(last("mj").contains("id=" + saved.getString("super_user_id") + " "));
	}

	@Test
	public void initReportsSuccess() {
		click("init");
		assertEquals("init true: init success", last("mj"));
		assertEquals("< init success >", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginGivesBean() throws Exception {
		click("login");
		Matcher m = Pattern.compile("login true: id=(\\d+) token=(\\w+) raw=(.*)").matcher(last("mj"));
		assertTrue(last("mj"), m.matches());
		JSONObject raw = new JSONObject(m.group(3));
		assertEquals(m.group(1), raw.getString("super_user_id"));
		assertEquals(m.group(2), raw.getString("token"));
		assertEquals(2, raw.length());
	}

	@Test
	public void payUnpaidThenPaid() throws Exception {
		click("login");
		((EditText) activity.findViewById(id(activity, "money"))).setText("6.5");
		click("pay");
		String report = last(IPayCB.TAG);
		assertTrue(report, report.startsWith("支付上报失败 unpaid "));
		JSONObject order = new JSONObject(report.substring(report.indexOf('{')));
		// The 6.5 typed into the field arrives in the order as money 7.0.
		assertEquals(7.0, order.getDouble("money"), 0);
		assertEquals("role1001", order.getString("role_name"));
		// Setting paid on the live instance turns the next pay into pay_success.
		SuperHelper.geApi().paid = true;
		click("pay");
		assertTrue(last(IPayCB.TAG).startsWith("支付上报成功 paid "));
	}

	@Test
	public void submitRole() throws Exception {
		click("login");
		click("submit");
		String report = last("TYYSDK");
		assertTrue(report, report.startsWith("角色上报成功 "));
		JSONObject role = new JSONObject(report.substring(report.indexOf('{')));
		assertEquals("enterserver", role.getString("role_type"));
		assertEquals("1001", role.getString("role_id"));
		assertEquals("1", role.getString("experience"));
	}

	@Test
	public void gameLogoutAndChannelLogout() {
		click("login");
		click("game_logout");
		// The game logout goes out under TRLog. The channel's own logout, from its menu, then
		// reaches the registered LogoutListen, which logs logout and shows a toast.
		assertEquals("application init onGameLogout ", last("TRLog"));
		SuperHelper.geApi().logout();
		assertEquals("logout", last("mj"));
		assertEquals("< logout >", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksAndCancelKeepsGame() {
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets the dismissal that the button click posts run before
		// isShowing is checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
