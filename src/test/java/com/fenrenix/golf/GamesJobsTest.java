package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.activity.DatingGameActivity;
import com.fenrenix.golf.ui.activity.TabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.ListView;

/** Meet-up games: tab 1 and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		TestSupport.login();
	}

	private DatingGameActivity openTab1() {
		Intent intent = new Intent().putExtra("select_tabs", 1);
		intent.setClassName("com.aldevel.golf", TabActivity.class.getName());
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
		return (DatingGameActivity) tabs.getLocalActivityManager().getCurrentActivity();
	}

	@Test
	public void listShowsGamesByWeek() {
		DatingGameActivity games = openTab1();
		ListView list = (ListView) games.findViewById(R.id.fragment_main_games_list);
		TestSupport.idleUntil(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
	}
}
