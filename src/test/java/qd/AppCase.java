/*
 * Starts the demo MainActivity through Robolectric before each test, with a new SuperHelper
 * installed first. It also offers helpers that find a view by its id name, click it, and read the
 * Log messages that ShadowLog captured.
 */
package qd;

import android.app.Activity;

import com.mj.mj.r.MainActivity;
import com.supersdk.presenter.SuperHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app's demo screen with a fresh channel stand-in; helpers to press its buttons and read the log. */
abstract class AppCase {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void startApp() {
		// Replacing the static api before setup gives each test a channel with no user and no paid
		// flag left over from earlier tests.
		SuperHelper.api = new SuperHelper();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	static int id(Activity a, String name) {
		return a.getResources().getIdentifier(name, "id", a.getPackageName());
	}

	void click(String name) {
		activity.findViewById(id(activity, name)).performClick();
	}

	static List<String> logs(String tag) {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}

	static String last(String tag) {
		List<String> l = logs(tag);
		// Gives null when the tag has no messages.
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}
}
