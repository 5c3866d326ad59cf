/*
 * Drives an app from the command line: main passes its arguments to a single JUnit test under
 * Robolectric through a system property, and run starts the first activity and then carries out
 * one step per argument. Two deques kept in step hold the activity controllers and the requests
 * that started them, with the current screen on top. After every start and step, idle advances the
 * main looper, pops finished activities and sends their results back, prints new toasts and starts
 * any activity that was asked for. System screens that have no component are answered by answer.
 * The last screen, with any dialog over it, is drawn to a PNG at the end.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The user's hands: starts an activity under Robolectric and works it with the given steps.
 * Arguments: [activity class] then steps — a view id name clicks it, name=text types into it,
 * back presses back, install:package marks a package installed. System screens are answered as
 * a user would: permissions allowed, a picture picked, the crop taken. Log lines and toasts go to
 * stdout; the screen ends up in target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	/**
	 * The root activity sits at the bottom and is never popped, because idle pops only while more
	 * than one entry remains.
	 */
	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<ActivityController<? extends Activity>>();
	/** The request each activity on the stack was started with, beside it. */
	private final ArrayDeque<ShadowActivity.IntentForResult> requests = new ArrayDeque<ShadowActivity.IntentForResult>();
	/**
	 * The number of toasts already printed, so each toast is printed once across idle calls.
	 */
	private int toasts;

	public static void main(String[] args) {
		// JUnitCore passes no arguments to a test, so they travel joined by newlines, and run
		// splits them again; an argument that itself holds a newline would become two steps.
		System.setProperty("launcher.args", String.join("\n", args));
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		// Exit code 0 only when the test passed; any thrown step, such as a missing view, gives 1
		// after its trace is printed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		// Sends android.util.Log output to stdout.
		ShadowLog.stream = System.out;
		// With no arguments the split yields one empty string, which the loop below skips.
		String[] args = System.getProperty("launcher.args", "").split("\n");
		int i = 0;
		String start = "com.mj.mj.r.MainActivity";
		// Only a first argument with a dot and no '=' or ':' names an activity: "com.x.Main" does,
		// while "money=5" and "install:a.b" are steps.
		if (args.length > 0 && args[0].contains(".") && !args[0].contains("=") && !args[0].contains(":")) {
			start = args[i++];
		}
		// Request code -1 means the root wants no result back.
		start(new ShadowActivity.IntentForResult(new Intent().setClassName(RuntimeEnvironment.getApplication(), start), -1));
		for (; i < args.length; i++) {
			if (args[i].isEmpty()) {
				continue;
			}
			System.out.println("> " + args[i]);
			step(args[i]);
			// Each step is fully settled, with results, new screens and toasts, before the next
			// one runs.
			idle();
		}
		screen();
	}

	private void start(ShadowActivity.IntentForResult request) throws Exception {
		Intent intent = request.intent;
		if (intent.getComponent() == null) {
			// a system screen: answered where a user would answer it, else only reported
			Intent answer = answer(intent);
			System.out.println("started: " + intent + (answer != null ? " (answered)" : ""));
			// A request code below 0 means the caller asked for no result, so the answer is then
			// only logged.
			if (answer != null && request.requestCode >= 0) {
				shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, answer);
				idle();
			}
			return;
		}
		// A class that is not an Activity makes asSubclass throw ClassCastException.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume until it is visible.
		stack.push(Robolectric.buildActivity(cls, intent).setup());
		// Pushed together with the controller, so popping both deques later keeps each request
		// paired with its activity.
		requests.push(request);
		idle();
	}

	/** What a user hands back from a system screen: permissions allowed, a picture picked, the crop taken. */
	private static Intent answer(Intent intent) throws Exception {
		String action = String.valueOf(intent.getAction());
		if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
			String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
			// Every requested permission is granted, and the result array new int[n] holds only
			// zeros, which is PackageManager.PERMISSION_GRANTED.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
			return new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
					.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
		}
		if (action.equals(Intent.ACTION_PICK)) {
			// The picked picture is written to the app's cache directory and returned as a file
			// Uri.
			File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
			picture(picked);
			return new Intent().setData(Uri.fromFile(picked));
		}
		if (action.equals("com.android.camera.action.CROP")) {
			// The crop screen's output Uri must have been put in EXTRA_OUTPUT; the picture is
			// written to that path, and the result carries no data.
			picture(new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
			return new Intent();
		}
		// Any other system screen gets no answer.
		return null;
	}

	/** A small picture file, one colour. */
	private static void picture(File file) throws Exception {
		// The parent directory is created first, because FileOutputStream does not create it.
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(0x1E, 0x88, 0xE5));
		png(bitmap, file);
	}

	private static void png(Bitmap bitmap, File file) throws Exception {
		// The stream is closed even if compress fails.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private Activity top() {
		// The stack is never empty here, because run starts the root activity before anything
		// calls this.
		return stack.peek().get();
	}

	/** The last shown dialog still showing over the top activity, if any. */
	private Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Scans newest first, so the topmost of several open dialogs wins.
		for (int k = shown.size() - 1; k >= 0; k--) {
			Dialog d = shown.get(k);
			Context c = d.getContext();
			// Dialog contexts are often wrappers, so they are unwrapped until an Activity or a
			// plain context is reached.
			while (c instanceof ContextWrapper && !(c instanceof Activity)) {
				c = ((ContextWrapper) c).getBaseContext();
			}
			// A dialog that belongs to a lower activity is skipped; one with no activity behind
			// it, such as an application context, is accepted.
			if (d.isShowing() && (c == top() || !(c instanceof Activity))) {
				return d;
			}
		}
		return null;
	}

	private void step(String arg) {
		// Installing needs no screen, so it is handled before any view is looked up.
		if (arg.startsWith("install:")) {
			PackageInfo info = new PackageInfo();
			info.packageName = arg.substring("install:".length());
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
			return;
		}
		Dialog d = dialog();
		// An open dialog takes the step instead of the activity under it.
		View root = d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
		if (arg.equals("back")) {
			// Both a down and an up event are sent, as a real key press would send them.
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
		// The name is looked up in the app's package first and then among the framework's own ids;
		// 0 means neither has it.
		int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
		if (id == 0) {
			id = root.getResources().getIdentifier(name, "id", "android");
		}
		View v = id == 0 ? null : root.findViewById(id);
		if (v == null) {
			// The exception fails the test, so the run stops at this step and exits with 1.
			throw new IllegalArgumentException("no view " + name + " on screen");
		}
		// The text is everything after the first '=': "note=a=b" types "a=b" into "note"; a view
		// that is not a TextView makes the cast throw.
		if (arg.contains("=")) {
			((TextView) v).setText(arg.substring(name.length() + 1));
		} else {
			v.performClick();
		}
	}

	/** Runs the main looper 5 s ahead, giving network threads time to answer; follows started and finished activities. */
	private void idle() throws Exception {
		// Ten rounds each move the looper 500 ms ahead and sleep 100 ms of real time, so 5 s of
		// looper time and about 1 s of wall time pass.
		for (int k = 0; k < 10; k++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			Thread.sleep(100);
		}
		// Only a finishing activity above the root is popped.
		if (stack.size() > 1 && top().isFinishing()) {
			ActivityController<? extends Activity> done = stack.pop();
			ShadowActivity.IntentForResult request = requests.pop();
			// The finished activity goes through pause, stop and destroy before its result reaches
			// the activity below.
			done.pause().stop().destroy();
			if (request.requestCode >= 0) {
				// the result goes back to the screen that asked for it, as Android does
				shadowOf(top()).receiveResult(request.intent, shadowOf(done.get()).getResultCode(),
						shadowOf(done.get()).getResultIntent());
			}
			// The recursion settles the newly exposed activity, and the return leaves toasts and
			// new starts to that call.
			idle();
			return;
		}
		List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toasts < shown.size(); toasts++) {
			// The toast text is read from the shadow's "text" field by reflection.
			System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
		}
		ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
		if (next != null) {
			// start calls idle again, so an activity that at once starts another is followed down
			// the whole chain.
			start(next);
		}
	}

	private void screen() throws Exception {
		// The path is relative to the working directory and is made absolute so the printed path
		// can be found.
		File file = new File("target/screen.png").getAbsoluteFile();
		View decor = top().getWindow().getDecorView();
		// The bitmap takes the decor view's size; a width or height of 0 makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		Dialog d = dialog();
		if (d != null) {
			View top = d.getWindow().getDecorView();
			// The dialog is drawn centred: a 320×470 screen and a 280×200 dialog give an offset of
			// (20, 135).
			canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
			top.draw(canvas);
		}
		png(bitmap, file);
		System.out.println("screen: " + file);
	}
}
