/*
 * Drives the round-scoring screens reached from tab 2, from setup through the two nine-hole
 * summaries, and also covers saved records, course lookup, tournament scores and a push message.
 * The helpers chain one screen into the next: the test performs a click, takes the intent started
 * next and opens it as an activity. Waits for server data go through TestSupport.idleUntil. The
 * ScoringPlayerGroup carried as a Serializable extra is read after each step to check what was
 * passed on. The view helpers flatten TextView texts, drawn strings and list rows into plain
 * lists, so assertions can compare strings. A stub server is started before every test and stopped
 * after it.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.push.GexinSdkMsgReceiver;
import com.fenrenix.golf.ui.activity.FindOrderActivity;
import com.fenrenix.golf.ui.activity.GameScoreActivity;
import com.fenrenix.golf.ui.activity.GameScoreUserActivity;
import com.fenrenix.golf.ui.activity.InputResultsActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.ResultRecordActivity;
import com.fenrenix.golf.ui.activity.ScoringActivity;
import com.fenrenix.golf.ui.activity.ScoringCardActivity;
import com.fenrenix.golf.ui.activity.ScoringControlActivity;
import com.fenrenix.golf.ui.activity.ScoringResultRecordActivity;
import com.fenrenix.golf.ui.activity.ScoringSiteSelect;
import com.fenrenix.golf.ui.activity.ScoringSummaryActivity;
import com.fenrenix.golf.ui.activity.TabActivity;
import com.fenrenix.golf.util.widget.CoverFlow.CoverFlow;
import com.fenrenix.golf.util.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/** Scoring a round from tab 2, and the tournament scores. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class ScoringJobsTest {

	// A fresh server for each test, so bookings and saved rounds start from its seeded state.
	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	// Stopping it keeps rounds saved in one test out of the next test's records.
	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Tab 2 with the member logged in. */
	static ScoringResultRecordActivity tab2() {
		// The "select_tabs" extra chooses tab 2. setup() runs the full lifecycle, so the Embedded
		// shadow has already started that tab's activity when it is read back.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class);
		intent.putExtra("select_tabs", 2);
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
		return (ScoringResultRecordActivity) tabs.getLocalActivityManager().getCurrentActivity();
	}

	/** Tab 2 → 新建记分 → ScoringActivity with its courses loaded. */
	static ScoringActivity setup() {
		ScoringResultRecordActivity records = tab2();
		// The add button starts the setup screen. nextStarted returns the intent it launched, and
		// open builds the activity from that intent.
		records.findViewById(R.id.resultRecordAddNewRecord).performClick();
		ScoringActivity setup = TestSupport.open(TestSupport.nextStarted(records));
		TextView type = setup.findViewById(R.id.select_site_title);
		// Reading the form while this title is still empty could see fields that have not been
		// filled in yet.
		TestSupport.idleUntil(() -> type.getText().length() > 0);
		return setup;
	}

	/** A round of "我" and the given partner, started from the setup screen. */
	static ScoringControlActivity startRound(String partner) {
		ScoringActivity setup = setup();
		((EditText) setup.findViewById(R.id.first_edit)).setText(partner);
		setup.findViewById(R.id.start_button).performClick();
		return TestSupport.open(TestSupport.nextStarted(setup));
	}

	/** Sets the strokes of the selected player on the current hole through the stroke wheel. */
	static void strokes(ScoringControlActivity control, int strokes) {
		((WheelView) control.findViewById(R.id.wheel_scoring)).setCurrentItem(strokes - 1);
	}

	/**
	 * Picks an entry on the hole cover flow; the entry after the last hole opens the summary. The
	 * two-argument form, because Robolectric's setSelection(int) also calls the listener itself.
	 */
	static void hole(ScoringControlActivity control, int position) {
		((CoverFlow) control.findViewById(R.id.coverflow)).setSelection(position, false);
		// The condition always holds, so the call is made only for its idling step, which lets
		// work posted by the selection run before the caller reads the screen.
		TestSupport.idleUntil(() -> true);
	}

	static ViewGroup tiles(ScoringControlActivity control) {
		return control.findViewById(R.id.pagedDragDropGrid);
	}

	// Holes occupy positions 0 to holes−1, so passing 9 picks the entry after the ninth hole,
	// which opens the summary.
	static ScoringSummaryActivity summary(ScoringControlActivity control, int holes) {
		hole(control, holes);
		return TestSupport.open(TestSupport.nextStarted(control));
	}

	/** Scores a round ("我" +1 on the first hole), saves it after the second nine, back at tab 2. */
	static void saveRound() {
		// Five strokes on a par-4 first hole puts "我" one over. The record tests later read the
		// saved total as 73 against a par of 72.
		ScoringControlActivity control = startRound("老王");
		strokes(control, 5);
		ScoringSummaryActivity half = summary(control, 9);
		half.findViewById(R.id.continue_button).performClick();
		ScoringControlActivity second = TestSupport.open(TestSupport.nextStarted(half));
		ScoringSummaryActivity done = summary(second, 9);
		// The share button saves the round. Its started intent, back to tab 2, is the only sign of
		// success checked here.
		done.findViewById(R.id.share).performClick();
		Intent back = TestSupport.nextStarted(done);
		assertEquals(TabActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("select_tabs", -1));
	}

	static ScoringPlayerGroup group(Activity activity) {
		// The group travels between screens as a Serializable extra under this key, so each
		// screen's copy shows what the previous one passed on.
		return (ScoringPlayerGroup) activity.getIntent().getSerializableExtra("ScoringPlayerGroup");
	}

	/** Waits for a shown dialog with the message and clicks its button. */
	static void answer(String message, String button) {
		// A one-element array, because the lambda cannot assign a local variable. When several
		// shown dialogs match, the last one in the list wins.
		Dialog[] found = new Dialog[1];
		TestSupport.idleUntil(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(message)) {
					found[0] = d;
				}
			}
			return found[0] != null;
		});
		// Fails if the dialog has no TextView with exactly this button text, or if that view has
		// no click listener.
		assertTrue(click(found[0].getWindow().getDecorView(), button));
	}

	static boolean click(View view, String text) {
		// Depth-first search. If a matching view's performClick returns false, the search goes on
		// to later views, so a matching label without a listener does not end it.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (click(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	// Assumes an AlertDialog; any other dialog fails with a ClassCastException before anything is
	// clicked.
	static void positive(Dialog dialog) {
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** The texts of every TextView under the view. */
	static List<String> texts(View view) {
		// Pre-order: a view's own text comes before its children's. Row strings such as "[1, 老王,
		// E]" depend on that order.
		List<String> out = new ArrayList<String>();
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	/** The texts that the view draws. */
	static List<String> drawn(Activity activity, int id) {
		List<String> out = new ArrayList<String>();
		// The canvas is 1×1 because nothing needs to render. The override records each string
		// passed to this drawText overload, which is how the wheel's labels are read. Text drawn
		// through other overloads is not captured.
		activity.findViewById(id).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.add(text);
			}
		});
		return out;
	}

	/** The shown rows of a list: the texts of each child. */
	static List<List<String>> rows(ListView list) {
		// A ListView creates its row children only when laid out. Exact 720×4000 specs force that
		// layout, and only rows that fit in the 4000-pixel height are returned.
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 720, 4000);
		List<List<String>> out = new ArrayList<List<String>>();
		for (int i = 0; i < list.getChildCount(); i++) {
			out.add(texts(list.getChildAt(i)));
		}
		return out;
	}

	@Test
	public void recordsListOpensTheSavedCard() {
		// The saved round must appear as the only record. The card it opens must show two pages
		// and the course the round was played on.
		TestSupport.login();
		saveRound();

		ScoringResultRecordActivity records = tab2();
		ListView list = records.findViewById(R.id.resultRecordListView);
		// The list fills from the server, so the count is awaited before rows() is called.
		TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		List<List<String>> shown = rows(list);
		assertTrue(shown.get(0).toString(), shown.get(0).contains("73杆"));
		list.performItemClick(list.getChildAt(0), 0, 0);
		ScoringCardActivity card = TestSupport.open(TestSupport.nextStarted(records));
		ViewPager pager = card.findViewById(R.id.viewpager);
		TestSupport.idleUntil(() -> pager.getAdapter() != null);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("华彬", ((TextView) card.findViewById(R.id.site_name)).getText().toString());
	}

	@Test
	public void recordsAskForLoginWhenLoggedOut() {
		ScoringResultRecordActivity records = tab2();
		// Logged out, the add button is hidden. The screen asks for login and, once the dialog is
		// answered, starts the login screen and finishes itself.
		assertEquals(View.INVISIBLE, records.findViewById(R.id.resultRecordAddNewRecord).getVisibility());
		answer("请您先登录", "确定");
		Intent login = TestSupport.nextStarted(records);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(records.isFinishing());
	}

	@Test
	public void setupPicksCourseNineDateAndPartners() {
		ScoringActivity setup = setup();
		// 球场: the picker lists the courses and hands the chosen name back
		setup.findViewById(R.id.input_site_spinner_layout).performClick();
		Intent pick = TestSupport.nextStarted(setup);
		ScoringSiteSelect select = TestSupport.open(pick);
		AutoCompleteTextView names = select.findViewById(R.id.autoCompleteTextView);
		assertTrue(names.getAdapter().getCount() > 1);
		// The item is read before selection, so the assertion below compares against the name the
		// list held, not against a literal.
		String other = (String) names.getAdapter().getItem(2);
		// A touch on the field is used to bring up its dropdown, which is then awaited.
		// performCompletion takes its choice from the dropdown's list selection.
		names.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		TestSupport.idleUntil(names::isPopupShowing);
		names.setListSelection(2);
		names.performCompletion();
		assertTrue(select.isFinishing());
		// The picker's result is handed back to the setup screen by hand, with the picker's own
		// result code and intent, since nothing in the test delivers it otherwise.
		shadowOf(setup).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals(other, ((TextView) setup.findViewById(R.id.clickInputCourtTextView)).getText().toString());

		// 开球场: a single-choice dialog of the course's nines
		setup.findViewById(R.id.select_site_type_spinner_layout).performClick();
		// Item 1 is taken so that the check proves the pick, rather than a default first entry,
		// reached the title.
		AlertDialog nines = ShadowAlertDialog.getLatestAlertDialog();
		String second = shadowOf(nines).getItems()[1].toString();
		shadowOf(nines).clickOnItem(1);
		assertEquals(second, ((TextView) setup.findViewById(R.id.select_site_title)).getText().toString());

		// 日期: the date picker; a past date is taken at once
		setup.findViewById(R.id.clickInputDateTextView).performClick();
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is zero-based, so 4 means May: 2020, 4, 1 is shown as 2020年5月1日. A past date
		// is accepted without further questions.
		date.updateDate(2020, 4, 1);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idleUntil(() -> true);
		assertEquals("2020年5月1日", ((TextView) setup.findViewById(R.id.clickInputDateTextView)).getText().toString());

		((EditText) setup.findViewById(R.id.first_edit)).setText("老王");
		((EditText) setup.findViewById(R.id.third_edit)).setText("小李");
		// The second name field is left empty and the group still has three players, with 小李 at
		// index 2, so empty fields are skipped.
		setup.findViewById(R.id.start_button).performClick();
		ScoringPlayerGroup group = group(TestSupport.open(TestSupport.nextStarted(setup)));
		assertEquals(second, group.getFirstSiteNmae());
		assertEquals(other, group.getScoringSite().getName());
		assertEquals(9, group.getPars().size());
		assertEquals(3, group.getScoringPlayers().size());
		assertEquals("我", ((ScoringPlayer) group.getScoringPlayers().get(0)).getName());
		assertEquals("小李", ((ScoringPlayer) group.getScoringPlayers().get(2)).getName());
		// getTime() is in seconds, hence the multiplication by 1000. getYear() counts from 1900.
		assertEquals(2020, new java.util.Date(group.getTime() * 1000).getYear() + 1900);
	}

	@Test
	public void holeByHoleScoresThePickedPlayer() {
		// The first hole is par 4. Wheel item strokes−1 is set, so 6 strokes is two over for "我".
		// Clicking tile 1 selects 老王, whose 3 strokes are one under.
		ScoringControlActivity control = startRound("老王");
		assertEquals("Par  4", ((TextView) control.findViewById(R.id.par_text)).getText().toString());
		assertTrue(drawn(control, R.id.wheel_scoring).contains("4    标准杆"));
		assertTrue(drawn(control, R.id.wheel_putter).contains("0"));
		strokes(control, 6);
		tiles(control).getChildAt(1).performClick();
		strokes(control, 3);
		// Moving to hole 2 re-ranks the tiles: 老王 at −1 comes before 我 at +2.
		hole(control, 1);
		// after the hole the tiles are ranked: 老王 (-1) before 我 (+2)
		assertTrue(texts(tiles(control).getChildAt(0)).contains("老王"));
		assertTrue(texts(tiles(control).getChildAt(1)).contains("+2"));
		// The summary's group holds the players in ranked order, with values stored relative to
		// par: −1 and 2.
		ScoringPlayerGroup group = group(summary(control, 9));
		assertEquals("老王", ((ScoringPlayer) group.getScoringPlayers().get(0)).getName());
		assertEquals(-1, ((ScoringPlayer) group.getScoringPlayers().get(0)).getValues().get(0));
		assertEquals(2, ((ScoringPlayer) group.getScoringPlayers().get(1)).getValues().get(0));
	}

	@Test
	public void abandoningARoundReturnsToTab2() {
		ScoringControlActivity control = startRound("老王");
		// The left button asks for confirmation. Only after the positive answer is tab 2 started
		// and this screen finished.
		control.findViewById(R.id.left_button).performClick();
		positive(ShadowAlertDialog.getLatestAlertDialog());
		Intent back = TestSupport.nextStarted(control);
		assertEquals(TabActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("select_tabs", -1));
		assertTrue(control.isFinishing());
	}

	@Test
	public void halfSummaryRanksAndStartsTheNextNine() {
		ScoringControlActivity control = startRound("老王");
		// Only "我" is scored, at 5 on the par-4 first hole. 老王, whose strokes were never changed,
		// is shown level as "E" and ranks first.
		strokes(control, 5);
		ScoringSummaryActivity half = summary(control, 9);
		List<List<String>> shown = rows((ListView) half.findViewById(R.id.score_list_view));
		// Ranked rows start at list index 1; row 0 is not checked.
		assertEquals("[1, 老王, E]", shown.get(1).toString());
		assertEquals("[2, 我, +1]", shown.get(2).toString());
		// The next nine offered must differ from the one just played. Continue passes it on as the
		// second nine, together with its nine pars.
		String next = ((TextView) half.findViewById(R.id.type_text)).getText().toString();
		assertFalse(next.equals(group(half).getFirstSiteNmae()));
		half.findViewById(R.id.continue_button).performClick();
		ScoringControlActivity second = TestSupport.open(TestSupport.nextStarted(half));
		ScoringPlayerGroup group = group(second);
		assertTrue(group.isSecondHalf());
		assertEquals(next, group.getSecondSiteNmae());
		assertEquals(9, group.getNextPars().size());
	}

	@Test
	public void discardingTheSummaryReturnsToTab2() {
		ScoringSummaryActivity half = summary(startRound("老王"), 9);
		half.findViewById(R.id.left_button).performClick();
		positive(ShadowAlertDialog.getLatestAlertDialog());
		Intent back = TestSupport.nextStarted(half);
		assertEquals(TabActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("select_tabs", -1));
	}

	@Test
	public void savingWithAnExpiredLoginShowsTheNotice() {
		// A stored auth value of "expired" makes the save fail with the expiry toast while the
		// summary stays open.
		GolfHousekeeper.preferences.edit().putString("Member-Login-Auth", "expired").commit();
		ScoringControlActivity control = startRound("老王");
		ScoringSummaryActivity half = summary(control, 9);
		half.findViewById(R.id.continue_button).performClick();
		ScoringSummaryActivity done = summary(TestSupport.open(TestSupport.nextStarted(half)), 9);
		done.findViewById(R.id.share).performClick();
		// String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
		// failing on null.
		TestSupport.idleUntil(() -> "账号已过期，请重新登陆。".equals(String.valueOf(
				org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
		assertFalse(done.isFinishing());
	}

	@Test
	public void scoreRecordOpensInputResultsForItsCourse() {
		TestSupport.login();
		saveRound();
		// nothing in the app starts ResultRecordActivity: the host does
		ResultRecordActivity records = Robolectric.buildActivity(ResultRecordActivity.class).setup().get();
		ListView list = records.findViewById(R.id.resultRecordListView);
		TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertTrue(rows(list).get(0).contains("华彬"));
		assertTrue(rows(list).get(0).contains("73杆")); // par 72, one over on the first hole
		list.performItemClick(list.getChildAt(0), 0, 0);
		InputResultsActivity input = TestSupport.open(TestSupport.nextStarted(records));
		TextView nine = input.findViewById(R.id.select_site_title);
		TestSupport.idleUntil(() -> nine.getText().length() > 0);
		assertEquals("华彬", ((TextView) input.findViewById(R.id.clickInputCourtTextView)).getText().toString());
		((EditText) input.findViewById(R.id.second_edit)).setText("老王");
		input.findViewById(R.id.start_button).performClick();
		ScoringPlayerGroup group = group(TestSupport.open(TestSupport.nextStarted(input)));
		assertEquals("华彬", group.getScoringSite().getName());
		assertEquals(nine.getText().toString(), group.getFirstSiteNmae());
		assertEquals(2, group.getScoringPlayers().size());
	}

	@Test
	public void findOrderListsTheCitysCoursesAndReturnsThePick() {
		// Run before the screen is built, since the list is read straight away, without a wait.
		new com.fenrenix.golf.api.SiteAllProtocol().execute();
		// ChooseCity's INPUT_RESULTS branch sends the city this way
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindOrderActivity.class);
		intent.putExtra("CITY_NAME", "北京");
		FindOrderActivity find = Robolectric.buildActivity(FindOrderActivity.class, intent).setup().get();
		ListView list = find.findViewById(R.id.findOrderListView);
		assertTrue(list.getAdapter().getCount() > 1);
		List<List<String>> shown = rows(list);
		// Picking row 0 finishes the screen with RESULT_OK. The returned name must be one of the
		// row's texts, and a siteId must be present.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(find.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(find).getResultCode());
		Intent picked = shadowOf(find).getResultIntent();
		assertTrue(shown.get(0).contains(picked.getStringExtra("NAME")));
		assertNotNull(picked.getStringExtra("siteId"));
	}

	@Test
	public void tournamentScoresShowTheTable() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabActivity.class);
		// Tab 4 is the screen holding the tournament-score entry.
		intent.putExtra("select_tabs", 4);
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class, intent).setup().get();
		Activity more = tabs.getLocalActivityManager().getCurrentActivity();
		more.findViewById(R.id.game_score_layout).performClick();
		GameScoreActivity games = TestSupport.open(TestSupport.nextStarted(more));
		ListView list = games.findViewById(R.id.Game_ListView);
		// Two tournaments come from the server. The first one's table has three rows on both the
		// fixed left side and the scrolling right side.
		TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
		assertTrue(rows(list).get(0).contains("管家杯春季赛"));
		list.performItemClick(list.getChildAt(0), 0, 0);
		GameScoreUserActivity table = TestSupport.open(TestSupport.nextStarted(games));
		TableLayout left = table.findViewById(R.id.left_table);
		TableLayout right = table.findViewById(R.id.data_table);
		TestSupport.idleUntil(() -> left.getChildCount() == 3);
		assertEquals(3, right.getChildCount());
		assertEquals("[1, 张伟, 75, 72]", texts(left.getChildAt(0)).toString());
		// Non-zero widths show that the left row's four cells were laid out and not just created.
		ViewGroup leftCells = (ViewGroup) ((ViewGroup) left.getChildAt(0)).getChildAt(0);
		for (int i = 0; i < 4; i++) {
			assertTrue(leftCells.getChildAt(i).getWidth() > 0);
		}
		List<String> holes = texts(right.getChildAt(0));
		// Each right-hand row has 21 texts. The first and the nineteenth values are checked.
		assertEquals(21, holes.size());
		assertEquals("5", holes.get(0));
		assertEquals("37", holes.get(18));
	}

	@Test
	public void pushMessage10002NotifiesAndOpensTournamentScores() {
		Context app = RuntimeEnvironment.getApplication();
		Intent push = new Intent("com.igexin.sdk.action");
		// Action 10001 carries the payload, whose fields are separated by "|". The first field,
		// 10002, selects the tournament-score notice.
		push.putExtra("action", 10001);
		push.putExtra("payload", "10002|赛事成绩|管家杯春季赛成绩已公布".getBytes());
		new GexinSdkMsgReceiver().onReceive(app, push);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> shown = shadowOf(nm).getAllNotifications();
		assertEquals(1, shown.size());
		// The notification's content intent must open the tournament list, not the scoring
		// screens.
		Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
		assertEquals(GameScoreActivity.class.getName(), open.getComponent().getClassName());
	}
}
