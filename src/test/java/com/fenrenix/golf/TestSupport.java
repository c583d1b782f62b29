/*
 * Holds the helpers the Robolectric tests share. startServer restarts StubServer and clears
 * BaseDao's static table cache so each test starts on a fresh database. login sends the app's
 * LoginRequest with the seeded credentials. Every wait goes through idleUntil, which idles the
 * paused main looper in a 20 ms polling loop until a condition holds, so results that worker
 * threads post get delivered. Activity starts, dialogs and toasts are all followed through that
 * loop.
 */
package com.fenrenix.golf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrenix.golf.api.LoginRequest;
import com.fenrenix.golf.dao.BaseDao;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * What the tests share: the server stand-in, a member logged in through the app's own request, and
 * waiting on the paused main looper while the app's worker threads run.
 */
public final class TestSupport {

	/** The member that the server stand-in's seed holds. */
	public static final String MOBILE = "13800000000";
	public static final String PASSWORD = "123456";

	private TestSupport() {}

	public static void startServer() {
		StubServer.stop();
		StubServer.start();
		// Each test runs on a new database, but BaseDao keeps the tables it created lazily in a
		// static set that outlives the test.
		try {
			// createdTables is private and static, so it is reached by reflection with a null
			// receiver; if the field is renamed, this fails as an AssertionError.
			Field created = BaseDao.class.getDeclaredField("createdTables");
			created.setAccessible(true);
			((Set<?>) created.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs the seeded member in the way LoginActivity does it, so Member-Login-Auth is stored. */
	public static void login() {
		LoginRequest request = new LoginRequest(MOBILE, PASSWORD);
		request.execute();
		// The check follows execute at once, so it relies on execute finishing the request on this
		// thread; on failure the request's status is put in the message.
		if (!GolfHousekeeper.isLoggedIn()) {
			throw new AssertionError("login failed: " + request.status);
		}
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// The condition is tested after each idle, so one already true returns without
			// sleeping. The deadline is tested only after a false result, so a condition that
			// turns true on the last pass still wins.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in time");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the next activity that the given one starts and returns its intent. */
	public static Intent nextStarted(Activity activity) {
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda keep the intent it found, since
		// getNextStartedActivity removes the intent it returns.
		idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Builds and shows the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		try {
			// The intent's component class is loaded and built with that same intent, so the new
			// activity's getIntent carries its extras; an intent with no component gives a
			// NullPointerException here.
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The visible text view under v that shows text. */
	public static View find(View v, String text) {
		// Depth-first, first match wins. The text must match exactly and the view itself must be
		// VISIBLE, but its parents' visibility is not checked.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE)
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Waits for the dialog that shows message and clicks its button labelled button. */
	public static void answerDialog(String message, String button) {
		// Waits until the latest dialog is showing and contains the message, so an earlier dialog
		// still open does not end the wait.
		idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
		Dialog d = ShadowDialog.getLatestDialog();
		// performClick returns false when the view has no click listener, which fails the test
		// with the button's label.
		if (!find(d.getWindow().getDecorView(), button).performClick()) {
			throw new AssertionError("button not clickable: " + button);
		}
	}

	public static void waitToast(String text) {
		// Only the latest toast is compared, so the wait ends when the most recent toast has
		// exactly this text.
		idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
