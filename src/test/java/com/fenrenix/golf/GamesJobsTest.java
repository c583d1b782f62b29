package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.CreateGameRequest;
import com.fenrenix.golf.api.LoginRequest;
import com.fenrenix.golf.api.SmsRegisterProtocol;
import com.fenrenix.golf.api.UserAddRequest;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.ui.activity.DatingGameActivity;
import com.fenrenix.golf.ui.activity.TabActivity;
import com.fenrenix.golf.util.widget.StickyListHeadersListView.StickyListHeadersAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stub.server.StubServer;

/** Meet-up games: tab 1 and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GamesJobsTest {

	static final String OTHER = "13900000001";

	@Before
	public void setUp() {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		TestSupport.startServer();
	}

	/** Registers a member through the app's requests and logs them in. */
	static void registerAndLogin(String mobile) {
		new SmsRegisterProtocol(mobile).execute();
		new UserAddRequest("球友" + mobile.substring(9), "李" + mobile.substring(9), "123456", StubServer.lastSmsCode(mobile), mobile).execute();
		new LoginRequest(mobile, "123456").execute();
	}

	/** Creates a game as the logged-in member, as the create screen's submit does. */
	static void createGame(String siteId, String number, long date, String expect) {
		DatingGame game = new DatingGame();
		game.set_id(siteId);
		game.setNumber(number);
		game.setDate("" + date);
		game.setPriceType("0");
		game.setPrice("500");
		game.setPay("1");
		game.setCar("0");
		game.setGamble("1");
		game.setExpect(expect);
		game.setMemo("");
		new CreateGameRequest(game).execute();
	}

	static long inDays(int days) {
		return System.currentTimeMillis() / 1000 + days * 86400L;
	}

	ActivityController<DatingGameActivity> tab1;

	DatingGameActivity openTab1() {
		tab1 = Robolectric.buildActivity(DatingGameActivity.class).setup();
		return tab1.get();
	}

	/** Opens the filter from tab 1, lets choose pick options, confirms and returns to tab 1. */
	static void filter(ActivityController<DatingGameActivity> tab1, java.util.function.Consumer<Activity> choose) {
		DatingGameActivity games = tab1.get();
		games.findViewById(R.id.right_button).performClick();
		ShadowActivity.IntentForResult started = shadowOf(games).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		Activity filtrate = TestSupport.open(started.intent);
		choose.accept(filtrate);
		filtrate.findViewById(R.id.right_button).performClick();
		assertTrue(filtrate.isFinishing());
		tab1.pause();
		shadowOf(games).receiveResult(started.intent, shadowOf(filtrate).getResultCode(), shadowOf(filtrate).getResultIntent());
		tab1.resume();
	}

	/** Picks item which in the single-choice dialog that the row opens. */
	static void pick(Activity filtrate, int row, int which) {
		filtrate.findViewById(row).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
	}

	static int rows(Activity games) {
		return ((ListView) games.findViewById(R.id.fragment_main_games_list)).getAdapter().getCount();
	}

	@Test
	public void listShowsAllGamesOrMineUnderWeekHeaders() {
		registerAndLogin(OTHER);
		createGame("s102", "2", inDays(9), "0");
		TestSupport.login();

		DatingGameActivity games = openTab1();
		TestSupport.idleUntil(() -> rows(games) == 2);
		ListView list = (ListView) games.findViewById(R.id.fragment_main_games_list);
		StickyListHeadersAdapter adapter = (StickyListHeadersAdapter) list.getAdapter();
		TextView header = (TextView) adapter.getHeaderView(1, null, list).findViewById(R.id.date);
		assertTrue(header.getText().toString(), Arrays.asList("下周", "下周之后").contains(header.getText().toString()));

		// the all/mine filter sits above the list; "mine" shows only the seeded member's game
		games.findViewById(R.id.view_gamelist_filter_mygame).performClick();
		TestSupport.idleUntil(() -> rows(games) == 1);
		assertEquals(View.GONE, games.findViewById(R.id.view_gamelist_filter_shaixuan).getVisibility());
		games.findViewById(R.id.view_gamelist_filter_allgame).performClick();
		TestSupport.idleUntil(() -> rows(games) == 2);
	}

	@Test
	public void filterNarrowsTheListByTheChosenOptions() {
		registerAndLogin(OTHER);
		createGame("s102", "2", inDays(9), "4");
		TestSupport.login();
		DatingGameActivity games = openTab1();
		TestSupport.idleUntil(() -> rows(games) == 2);

		filter(tab1, f -> pick(f, R.id.renshu_buttom, 1));   // 2人
		TestSupport.idleUntil(() -> rows(games) == 1);
		filter(tab1, f -> f.findViewById(R.id.leixing_3).performClick());   // 练习场
		TestSupport.idleUntil(() -> rows(games) == 0);
		filter(tab1, f -> {});   // nothing chosen: every game
		TestSupport.idleUntil(() -> rows(games) == 2);
	}

	/** Answers the date and time pickers of the create screen through their own buttons. */
	static void pickDateTime(Activity create, int daysAhead) {
		java.util.Calendar day = java.util.Calendar.getInstance();
		day.add(java.util.Calendar.DAY_OF_MONTH, daysAhead);
		create.findViewById(R.id.editDate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		create.findViewById(R.id.editTime).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(10, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Chooses a site in the chooser that the place button opens, typing part of its name. */
	static void chooseSite(Activity create, String typed) {
		create.findViewById(R.id.editPlace).performClick();
		ShadowActivity.IntentForResult started = shadowOf(create).getNextStartedActivityForResult();
		assertEquals("course", started.intent.getStringExtra("sitetype"));
		Activity chooser = TestSupport.open(started.intent);
		AutoCompleteTextView input = (AutoCompleteTextView) chooser.findViewById(R.id.autoCompleteTextView);
		TestSupport.idleUntil(() -> input.getAdapter() != null);
		input.setText(typed);
		TestSupport.idleUntil(() -> input.getAdapter().getCount() == 1);
		// a tap on the only row of the drop-down
		ListView dropDown = new ListView(chooser);
		dropDown.setAdapter(input.getAdapter());
		input.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
		assertTrue(chooser.isFinishing());
		shadowOf(create).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
	}

	@Test
	public void createGameWithItsOptionsAndReturnToTab1() {
		TestSupport.login();
		DatingGameActivity games = openTab1();
		TestSupport.idleUntil(() -> rows(games) == 1);
		games.findViewById(R.id.left_custom_buttom).performClick();
		Activity create = TestSupport.open(TestSupport.nextStarted(games));

		create.findViewById(R.id.number2button).performClick();
		pickDateTime(create, 2);
		chooseSite(create, "乡村");
		assertEquals("北京乡村高尔夫俱乐部", ((TextView) create.findViewById(R.id.editPlace)).getText().toString());
		create.findViewById(R.id.editPrice).performClick();
		Dialog price = ShadowDialog.getLatestDialog();
		price.findViewById(R.id.priceMemberButton).performClick();
		((EditText) price.findViewById(R.id.editPrice)).setText("600");
		price.findViewById(R.id.commitPrice).performClick();
		assertEquals("会员价600元/18洞", ((TextView) create.findViewById(R.id.editPrice)).getText().toString());
		create.findViewById(R.id.pay_me).performClick();
		create.findViewById(R.id.pay_aa).performClick();
		assertTrue(!((CompoundButton) create.findViewById(R.id.pay_me)).isChecked());
		create.findViewById(R.id.car_use).performClick();
		create.findViewById(R.id.gamble_no).performClick();
		create.findViewById(R.id.expect_almost_same).performClick();
		assertTrue(!((CompoundButton) create.findViewById(R.id.expect_no)).isChecked());
		((EditText) create.findViewById(R.id.editMemo)).setText("周六早场");
		create.findViewById(R.id.right_button).performClick();

		Intent back = TestSupport.nextStarted(create);
		assertEquals(TabActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(1, back.getIntExtra("select_tabs", 0));
		tab1.pause().resume();
		TestSupport.idleUntil(() -> rows(games) == 2);
		DatingGame made = null;
		for (int i = 0; i < 2; i++) {
			DatingGame g = (DatingGame) ((ListView) games.findViewById(R.id.fragment_main_games_list)).getAdapter().getItem(i);
			if ("周六早场".equals(g.getMemo())) made = g;
		}
		assertNotNull(made);
		assertEquals("s102", made.getSite().get_id());
		assertEquals("2", made.getNumber());
		assertEquals("0", made.getPriceType());
		assertEquals("600", made.getPrice());
		assertEquals("1", made.getPay());
		assertEquals("1", made.getGamble());
		assertEquals("4", made.getExpect());
	}
}
