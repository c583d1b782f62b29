/*
 * Drives the app's start through SplashActivity into TabActivity against the stub server, and
 * builds TabActivity directly for the tab and popup checks. A normal start stores the server's
 * sites, starts the tab screen and finishes the splash screen. A version lock stops at its dialog
 * without storing sites, and an absent network stops at the network tip; neither starts a screen.
 * Each test starts the server fresh in setUp and stops it in tearDown.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.ui.activity.ReserveCourtActivity;
import com.fenrenix.golf.ui.activity.SplashActivity;
import com.fenrenix.golf.ui.activity.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** The start, SplashActivity → TabActivity, with the version lock and the offline tip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class BookingStartTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void startReachesTabsWithTheServersSitesStored() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = TestSupport.nextStarted(splash);
		assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The site is checked before TabActivity is ever opened, so it was stored during the
		// splash step.
		assertNotNull(SiteDao.findBySiteId("s101"));

		TabActivity tabs = TestSupport.open(next);
		// Five tabs, with tab 0 hosting the reserve screen.
		assertEquals(5, tabs.getTabHost().getTabWidget().getTabCount());
		assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof ReserveCourtActivity);
	}

	@Test
	public void versionLockStopsAtItsDialog() {
		// With the stub reporting version 9.9, the splash screen shows the lock dialog, which the
		// test finds by its text.
		StubServer.setVersion("9.9");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("版本太低，请更新版本。"));
		assertTrue(dialog.isShowing());
		TestSupport.idleUntil(() -> true);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertNull(SiteDao.findBySiteId("s101"));
		// The dialog's exit button both finishes the splash screen and dismisses the dialog.
		BookingScreens.withText(dialog.getWindow().getDecorView(), "退出").performClick();
		assertTrue(splash.isFinishing());
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void offlineShowsTheNetworkTip() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the connectivity check sees being offline; the splash
		// screen then shows its tip instead of going on.
		shadowOf(cm).setActiveNetworkInfo(null);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("当前网络异常"));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void votePopupLeadsToLoginThenToTheVote() {
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		// Built without the splash step; the vote popup appears on its own once the tab screen is
		// set up.
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.fenrenix.golf.util.widget.UpdateDialog);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(GolfHousekeeper.enabled);
		BookingScreens.withText(popup.getWindow().getDecorView(), "去投票").performClick();
		// Without a login, the popup's vote button starts LoginActivity and closes the popup.
		assertEquals("com.fenrenix.golf.ui.activity.LoginActivity", TestSupport.nextStarted(tabs).getComponent().getClassName());
		assertTrue(!popup.isShowing());
	}

	@Test
	public void tabsFollowSelectTabsAndTabHostIndex() {
		// The select_tabs extra picks the starting tab, here 2, the score-record tab whose label
		// the tab widget shows.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class).putExtra("select_tabs", 2);
		TabActivity tabs = TestSupport.open(open);
		assertEquals(2, tabs.getTabHost().getCurrentTab());
		assertNotNull(TestSupport.find(tabs.getTabHost().getTabWidget().getChildAt(2), "成绩记录"));
		assertEquals("com.fenrenix.golf.ui.activity.ScoringResultRecordActivity",
				tabs.getLocalActivityManager().getCurrentActivity().getClass().getName());
		// A stored TAB_HOST_INDEX also picks the tab. TabActivity then resets it to -1, so the
		// next start does not reuse it.
		GolfHousekeeper.preferences.edit().putInt("TAB_HOST_INDEX", 4).commit();
		assertEquals(4, Robolectric.buildActivity(TabActivity.class).setup().get().getTabHost().getCurrentTab());
		assertEquals(-1, GolfHousekeeper.preferences.getInt("TAB_HOST_INDEX", 0));
	}

	/** The texts of every TextView under the view. */
	static List<String> texts(View view) {
		// Collects in pre-order, a parent's own text before its children's. Button and other
		// TextView subclasses count too, so dialog button labels are included.
		List<String> out = new ArrayList<String>();
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}
}
