/*
 * Base class for the booking tests. Before each test it starts the stub server, builds
 * TabActivity, takes the reserve screen shown in tab 0 and waits until the sites synced on resume
 * are stored; after each test it stops the server. The helpers reach the list, details and dialog
 * screens by clicking as a user would and then opening the intent that was started, so each screen
 * is a fresh activity built from that intent.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.GolfClubListActivity;
import com.fenrenix.golf.ui.activity.ReserveCourtActivity;
import com.fenrenix.golf.ui.activity.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** What the booking tests share: TabActivity with tab 0 open against the server stand-in, and ways to reach the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public abstract class BookingScreens {

	// Both fields are set anew in setUp for every test. reserve is the activity that TabActivity
	// hosts in its current tab, not one built on its own.
	TabActivity tabs;
	ReserveCourtActivity reserve;

	@Before
	public void setUp() {
		TestSupport.startServer();
		tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		reserve = (ReserveCourtActivity) tabs.getLocalActivityManager().getCurrentActivity();
		// tab 0 syncs all sites on resume
		TestSupport.idleUntil(() -> SiteDao.findBySiteId("s101") != null);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Clicks a view and opens the screen it starts. */
	static <T extends Activity> T click(Activity activity, int id) {
		// performClick returns true only when a click listener ran, so a view without one fails
		// here rather than later in nextStarted.
		assertTrue(activity.findViewById(id).performClick());
		return TestSupport.open(TestSupport.nextStarted(activity));
	}

	GolfClubListActivity courtList(String city) {
		// The city goes into both the stored preference and the visible city text, so the two
		// agree before the search button is pressed.
		GolfHousekeeper.preferences.edit().putString("Result_City", city).commit();
		((TextView) reserve.findViewById(R.id.reserveCityText)).setText(city);
		GolfClubListActivity list = click(reserve, R.id.reserve_change_button);
		ListView listView = (ListView) list.findViewById(R.id.listView_golf_club);
		// Waits for at least two rows; courtDetails then clicks the first of them.
		TestSupport.idleUntil(() -> listView.getAdapter().getCount() > 1);
		return list;
	}

	/** The view under root whose text is the given one. */
	static View withText(View root, String text) {
		// Depth-first: the root is checked before its children, and the first match in child order
		// wins. A view whose text merely contains the string does not match.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		// No match anywhere under root gives null, which the tests check with assertNull or
		// assertNotNull.
		return null;
	}

	static View inLatestDialog(String text) {
		return withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}

	DetailsStadiumActivity courtDetails() {
		GolfClubListActivity list = courtList("北京");
		ListView listView = (ListView) list.findViewById(R.id.listView_golf_club);
		listView.performItemClick(null, 0, 0);
		DetailsStadiumActivity details = TestSupport.open(TestSupport.nextStarted(list));
		waitDialogClosed();
		return details;
	}

	static Intent clickNext(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
		return TestSupport.nextStarted(activity);
	}

	static Intent clickText(Activity activity, String label) {
		assertTrue(withText(activity.getWindow().getDecorView(), label).performClick());
		return TestSupport.nextStarted(activity);
	}

	/** Waits until the wait dialog that a screen shows during a load is gone. */
	static void waitDialogClosed() {
		// Holds when the latest dialog is not a progress dialog or is no longer showing, so it
		// also holds at once when no dialog was ever shown.
		TestSupport.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
				|| !ShadowDialog.getLatestDialog().isShowing());
	}
}
