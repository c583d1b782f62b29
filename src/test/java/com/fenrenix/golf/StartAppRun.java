/*
 * Runs a whole app start headlessly. SplashActivity is set up, and the main looper is idled every
 * 20 ms until it starts another activity. That activity is built from the intent, and its decor
 * view is drawn into a PNG and its texts printed. NATIVE graphics mode is what lets the drawing
 * produce real pixels, and the same RealHost shadows as the scoring tests apply. StubServer is
 * stopped in finally, also when the wait times out.
 */
package com.fenrenix.golf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrenix.golf.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

/**
 * The start command (README): starts the server stand-in, launches the app's launcher activity as
 * the host does, runs until TabActivity shows (at most 30 s), writes the screen to target/start.png
 * and prints the texts on it. Not a test (no *Test name): run it with mvn -q test -Dtest=StartAppRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class StartAppRun {

	@Test
	public void start() throws Exception {
		StubServer.start();
		try {
			Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			Intent next = null;
			// The loop update sleeps 20 ms so worker threads get real time. The idle comes before
			// each read, so delayed splash work can post its start. getNextStartedActivity removes
			// the intent it returns, so the first non-null result is kept.
			for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
				shadowOf(android.os.Looper.getMainLooper()).idle();
				next = shadowOf(splash).getNextStartedActivity();
			}
			if (next == null) {
				throw new AssertionError("TabActivity did not show in 30 s");
			}
			Activity tabs = TestSupport.open(next);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			View screen = tabs.getWindow().getDecorView();
			// The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width
			// or height.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			// The folder is created first because FileOutputStream does not create missing parent
			// directories.
			new File("target").mkdirs();
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(tabs.getClass().getSimpleName() + " shows (screen in target/start.png):");
			printTexts(screen);
		} finally {
			StubServer.stop();
		}
	}

	/** Prints the text of every TextView shown under the view. */
	private static void printTexts(View view) {
		// isShown also requires every ancestor to be visible, and texts that are blank after
		// trimming are skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// Children are visited depth-first in child order, so the printout follows the view tree's
		// order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
