package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The user's hands: starts an activity under Robolectric and works it with the given steps.
 * Arguments: [activity class] then steps — a view id name clicks it, name=text types into it,
 * back presses back. Log lines and toasts go to stdout; the screen ends up in target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();
	private int toasts;

	public static void main(String[] args) {
		System.setProperty("launcher.args", String.join("\n", args));
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		String[] args = System.getProperty("launcher.args", "").split("\n");
		int i = 0;
		String start = "com.mj.mj.r.MainActivity";
		if (args.length > 0 && args[0].contains(".") && !args[0].contains("=")) {
			start = args[i++];
		}
		start(new Intent().setClassName(RuntimeEnvironment.getApplication(), start));
		for (; i < args.length; i++) {
			if (args[i].isEmpty()) {
				continue;
			}
			System.out.println("> " + args[i]);
			step(args[i]);
			idle();
		}
		screen();
	}

	private void start(Intent intent) throws Exception {
		if (intent.getComponent() == null) {
			// a system screen (permissions, browser, another app): only reported
			System.out.println("started: " + intent);
			return;
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		stack.push(Robolectric.buildActivity(cls, intent).setup());
		idle();
	}

	private Activity top() {
		return stack.peek().get();
	}

	/** The dialog showing over the top activity, if any. */
	private Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			return null;
		}
		Context c = d.getContext();
		while (c instanceof ContextWrapper && !(c instanceof Activity)) {
			c = ((ContextWrapper) c).getBaseContext();
		}
		return c instanceof Activity && c != top() ? null : d;
	}

	private void step(String arg) {
		Dialog d = dialog();
		View root = d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
		if (arg.equals("back")) {
			for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
				KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
				if (d != null) {
					d.dispatchKeyEvent(key);
				} else {
					top().dispatchKeyEvent(key);
				}
			}
			return;
		}
		String name = arg.split("=", 2)[0];
		int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
		if (id == 0) {
			id = root.getResources().getIdentifier(name, "id", "android");
		}
		View v = id == 0 ? null : root.findViewById(id);
		if (v == null) {
			throw new IllegalArgumentException("no view " + name + " on screen");
		}
		if (arg.contains("=")) {
			((TextView) v).setText(arg.substring(name.length() + 1));
		} else {
			v.performClick();
		}
	}

	/** Runs the main looper 5 s ahead, giving network threads time to answer; follows started and finished activities. */
	private void idle() throws Exception {
		for (int k = 0; k < 10; k++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(100);
		}
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
		}
		while (stack.size() > 1 && top().isFinishing()) {
			stack.pop().pause().stop().destroy();
		}
		Intent next = shadowOf(top()).getNextStartedActivity();
		if (next != null) {
			start(next);
		}
	}

	private void screen() throws Exception {
		File file = new File("target/screen.png").getAbsoluteFile();
		View decor = top().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		Dialog d = dialog();
		if (d != null) {
			View top = d.getWindow().getDecorView();
			canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
			top.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}
}
