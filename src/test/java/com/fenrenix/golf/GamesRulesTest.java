/*
 * Drives the game screens under Robolectric against the test server and checks their rules rather
 * than their navigation. It covers the order in which the create screen's OK button names missing
 * choices, how filter picks narrow the game list, the week header for far-off games, the state
 * button's label for different members, and how many applicants a stored game keeps. Games are
 * created and joined through the app's own request classes, using helpers shared from
 * GamesJobsTest. A member then logs in, and the screen is opened and polled with
 * TestSupport.idleUntil until its list or label has loaded. Games are found by their owner's
 * mobile number, so each test registers a fresh owner.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.GamesJobsTest.createGame;
import static com.fenrenix.golf.GamesJobsTest.filter;
import static com.fenrenix.golf.GamesJobsTest.inDays;
import static com.fenrenix.golf.GamesJobsTest.loginAs;
import static com.fenrenix.golf.GamesJobsTest.pick;
import static com.fenrenix.golf.GamesJobsTest.registerAndLogin;
import static com.fenrenix.golf.GamesJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.activity.DatingGameActivity;
import com.fenrenix.golf.ui.activity.DatingGameCreateActivity;
import com.fenrenix.golf.ui.activity.DatingGameSiteBaseInfoActivity;
import com.fenrenix.golf.ui.activity.TabActivity;
import com.fenrenix.golf.util.widget.StickyListHeadersListView.StickyListHeadersAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** The rules the game screens rest on: the create screen's checks, the filter's query, the state button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class GamesRulesTest {

	@Before
	public void setUp() {
		// Every helper below sends requests at once, so the server must be running before any of
		// them.
		TestSupport.startServer();
	}

	/** The message of the warning that the create screen's OK button shows. */
	static String complaint(Activity create) {
		create.findViewById(R.id.right_button).performClick();
		// Reads the most recent alert dialog, so this works only when the click shows its warning
		// synchronously on the main looper.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void weeksOfTheNextYearComeAfterNextWeek() {
		// the list reads the real clock, so both games lie in next year's weeks: from mid-December
		// 15 days ahead fall in its first weeks, on other days 51 weeks ahead fall in a lower week
		registerAndLogin(GamesJobsTest.OTHER);
		createGame("s102", "2", inDays(15), "0");
		createGame("s102", "2", inDays(357), "0");
		DatingGameActivity games = GamesJobsTest.games(GamesJobsTest.tabs());
		// Three rows: the two games created here plus one that is already listed for this member.
		TestSupport.idleUntil(() -> rows(games) == 3);
		android.widget.ListView list = (android.widget.ListView) games.findViewById(R.id.fragment_main_games_list);
		StickyListHeadersAdapter adapter = (StickyListHeadersAdapter) list.getAdapter();
		// Row 0 is not checked; only positions 1 and 2 must carry the "下周之后" header.
		for (int i = 1; i < 3; i++)
			assertEquals("下周之后", ((TextView) adapter.getHeaderView(i, null, list).findViewById(R.id.date)).getText().toString());
	}

	@Test
	public void createScreenNamesTheFirstMissingChoice() {
		loginAs(TestSupport.MOBILE);
		Activity create = Robolectric.buildActivity(DatingGameCreateActivity.class).setup().get();
		// The screen checks its choices in a fixed order: players, place, price, payment, car,
		// gamble, then a future time. Each step fills in only the choice just named and expects
		// the warning to move on to the next one.
		assertEquals("请选择参与人数!", complaint(create));
		create.findViewById(R.id.number3button).performClick();
		assertEquals("请选择场地!", complaint(create));
		((TextView) create.findViewById(R.id.editPlace)).setText("北京华彬高尔夫俱乐部");
		assertEquals("请选择价格!", complaint(create));
		create.findViewById(R.id.editPrice).performClick();
		// The price dialog needs two clicks: the free option, then its commit button.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.priceFreeButton).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.commitPrice).performClick();
		assertEquals("请选择付费方式!", complaint(create));
		create.findViewById(R.id.pay_win).performClick();
		assertEquals("请选择是否用车!", complaint(create));
		create.findViewById(R.id.car_casual).performClick();
		assertEquals("请选择是否赌球!", complaint(create));
		create.findViewById(R.id.gamble_small).performClick();
		// everything chosen, but for yesterday
		GamesJobsTest.pickDateTime(create, -1);
		assertEquals("请选择未来时间!", complaint(create));

		// a driving range asks neither car nor gamble, and starts over at place and price
		create.findViewById(R.id.siteTypeDrivingRangeButton).performClick();
		// Place and price are asked again here even though both were filled in before the switch.
		assertEquals("请选择场地!", complaint(create));
		((TextView) create.findViewById(R.id.editPlace)).setText("北京朝阳公园练习场");
		assertEquals("请选择价格!", complaint(create));
	}

	@Test
	public void filterQueriesExpectBitsDayAndCourt() {
		registerAndLogin("13900000002");
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// Noon keeps the time inside tomorrow's date whatever the current hour, so the "明天" filter
		// below always matches this game.
		tomorrow.set(Calendar.HOUR_OF_DAY, 12);
		// The last argument "12" is 8 + 4, so it carries bit 4, which the 差点相近 pick asks for; the
		// other game's "1" carries only bit 1.
		createGame("s102", "4", tomorrow.getTimeInMillis() / 1000, "12");   // 差点相近 + 年龄相近
		createGame("s103", "4", inDays(9), "1");
		loginAs(TestSupport.MOBILE);
		ActivityController<TabActivity> tab1 = GamesJobsTest.tabs();
		DatingGameActivity games = GamesJobsTest.games(tab1);
		TestSupport.idleUntil(() -> rows(games) == 3);

		// The counts show that each filter call applies only what its lambda picks: after "不限" the
		// list is back at three rows, with no earlier expect bit left over.
		filter(tab1, f -> pick(f, R.id.yaoqiu_buttom, 3));   // 差点相近: expect bit 4
		TestSupport.idleUntil(() -> rows(games) == 1);
		filter(tab1, f -> pick(f, R.id.yaoqiu_buttom, 1));   // 只约女性: expect bit 1
		TestSupport.idleUntil(() -> rows(games) == 1);
		filter(tab1, f -> f.findViewById(R.id.time_2).performClick());   // 明天
		TestSupport.idleUntil(() -> rows(games) == 1);
		filter(tab1, f -> f.findViewById(R.id.time_1).performClick());   // 不限
		TestSupport.idleUntil(() -> rows(games) == 3);

		// a court picked in the chooser, then "不限" again: no court condition is left
		filter(tab1, f -> chooseCourt(f, "北京东方明珠高尔夫"));
		TestSupport.idleUntil(() -> rows(games) == 1);
		filter(tab1, f -> {
			chooseCourt(f, "北京东方明珠高尔夫");
			pick(f, R.id.qiuchang_buttom, 0);
		});
		TestSupport.idleUntil(() -> rows(games) == 3);
	}

	/** Picks "选择球场" in the court dialog and answers the chooser it opens with a court. */
	static void chooseCourt(Activity filtrate, String name) {
		pick(filtrate, R.id.qiuchang_buttom, 1);
		ShadowActivity.IntentForResult chooser = shadowOf(filtrate).getNextStartedActivityForResult();
		// Request code 100 is the one the filter screen gives the chooser; the result is delivered
		// under that code with the court name in the "sitename" extra.
		assertEquals(100, chooser.requestCode);
		shadowOf(filtrate).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("sitename", name));
	}

	// Returns the state button's label on the details screen of the game owned by gameOwner, as
	// seen by whoever is logged in. The last matching row wins. If none matches, id stays null and
	// the screen opens with a null "game_id".
	static String stateOf(String gameOwner) {
		DatingGameActivity games = GamesJobsTest.games(GamesJobsTest.tabs());
		TestSupport.idleUntil(() -> rows(games) > 0);
		android.widget.ListView list = (android.widget.ListView) games.findViewById(R.id.fragment_main_games_list);
		String id = null;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			com.fenrenix.golf.entity.DatingGame g = (com.fenrenix.golf.entity.DatingGame) list.getAdapter().getItem(i);
			if (g.getOwner().getMobile().equals(gameOwner)) id = g.get_id();
		}
		Intent intent = new Intent().putExtra("game_id", id);
		// The package name here is the application's own, which differs from the Java package of
		// the test.
		intent.setClassName("com.aldevel.golf", DatingGameSiteBaseInfoActivity.class.getName());
		Activity details = TestSupport.open(intent);
		// The label is filled in only after the details load, so an empty label means the screen
		// is still waiting.
		TestSupport.idleUntil(() -> GamesJobsTest.state(details).length() > 0);
		return GamesJobsTest.state(details);
	}

	@Test
	public void stateButtonForEndedAndFullGames() {
		// a game that is over
		registerAndLogin("13900000003");
		createGame("s101", "2", inDays(-1), "0");
		loginAs(TestSupport.MOBILE);
		assertEquals("球局已结束", stateOf("13900000003"));

		// a two-player game whose one seat is taken: full for a third member
		registerAndLogin("13900000004");
		createGame("s102", "2", inDays(3), "0");
		loginAs(TestSupport.MOBILE);
		// The seeded member applies to the two-player game; the owner takes the other seat.
		new com.fenrenix.golf.api.JoinGameRequest(gameIdOf("13900000004"), "一起").execute();
		loginAs("13900000004");
		// The approval runs while logged in as the owner, and it fills the game's only open seat.
		new com.fenrenix.golf.api.AllowJoinRequest(gameIdOf("13900000004"), "5100000000000000000000a1").execute();
		registerAndLogin("13900000005");
		// The same full game reads differently per member: a stranger sees it full, the member who
		// joined can leave, and the owner can cancel.
		assertEquals("球局已满员", stateOf("13900000004"));
		loginAs(TestSupport.MOBILE);
		assertEquals("退出球局", stateOf("13900000004"));
		loginAs("13900000004");
		assertEquals("取消球局", stateOf("13900000004"));
	}

	@Test
	public void aGameWithFourApplicantsKeepsThreePlayerSlots() {
		registerAndLogin("13900000006");
		createGame("s102", "4", inDays(3), "0");
		// The seeded member is only logged in, because it already exists; the other three are
		// registered first.
		for (String applicant : new String[] { "13900000007", "13900000008", "13900000009", TestSupport.MOBILE }) {
			if (applicant.equals(TestSupport.MOBILE)) loginAs(applicant); else registerAndLogin(applicant);
			new com.fenrenix.golf.api.JoinGameRequest(gameIdOf("13900000006"), "一起").execute();
		}
		DatingGameActivity games = GamesJobsTest.games(GamesJobsTest.tabs());
		TestSupport.idleUntil(() -> rows(games) > 0);
		android.widget.ListView list = (android.widget.ListView) games.findViewById(R.id.fragment_main_games_list);
		// Builds every row's view once, so the list has rendered before the stored games are read
		// back.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			list.getAdapter().getView(i, null, list);
		// the stored row reads back the first three applicants
		for (Object o : com.fenrenix.golf.dao.DatingGameDao.findAll(com.fenrenix.golf.entity.DatingGame.class))
			if (((com.fenrenix.golf.entity.DatingGame) o).getOwner().getMobile().equals("13900000006"))
				assertEquals(3, ((com.fenrenix.golf.entity.DatingGame) o).getParticipants().size());
	}

	// Runs the list request synchronously so the local store holds the server's games, then
	// returns the first stored game owned by that mobile number. Returns null when none is found.
	static String gameIdOf(String owner) {
		com.fenrenix.golf.api.DatingGameListRequest list = new com.fenrenix.golf.api.DatingGameListRequest();
		list.execute();
		for (Object o : com.fenrenix.golf.dao.DatingGameDao.findAll(com.fenrenix.golf.entity.DatingGame.class)) {
			com.fenrenix.golf.entity.DatingGame g = (com.fenrenix.golf.entity.DatingGame) o;
			if (g.getOwner().getMobile().equals(owner)) return g.get_id();
		}
		return null;
	}
}
