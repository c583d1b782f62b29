/*
 * Drives the meet-up games of tab 1 end to end. Static helpers register members and log them in by
 * running the app's request classes against StubServer, and they create games directly. Screens
 * are then opened one after another by reading the intents each one started. Results of screens
 * opened for a result are handed back by hand, while the tab screen is paused and resumed around
 * them. Login is shared state, so loginAs between steps decides which member's view of a game the
 * next screen shows.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.CreateGameRequest;
import com.fenrenix.golf.api.DatingUserInfoRequest;
import com.fenrenix.golf.api.LoginRequest;
import com.fenrenix.golf.api.SmsRegisterProtocol;
import com.fenrenix.golf.api.UserAddRequest;
import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.ui.activity.DatingGameActivity;
import com.fenrenix.golf.ui.activity.DatingGameCreateActivity;
import com.fenrenix.golf.ui.activity.DatingGameFiltrateSiteActivity;
import com.fenrenix.golf.ui.activity.DatingGameMySiteActivity;
import com.fenrenix.golf.ui.activity.DatingGamePerInfoActivity;
import com.fenrenix.golf.ui.activity.DatingGameSiteBaseInfoActivity;
import com.fenrenix.golf.ui.activity.DatingGameSiteInfoActivity;
import com.fenrenix.golf.ui.activity.MemberCenterActivity;
import com.fenrenix.golf.ui.activity.MemberToTakePicActivity;
import com.fenrenix.golf.ui.activity.TabActivity;
import com.fenrenix.golf.ui.activity.ZtestActivity;
import com.fenrenix.golf.util.widget.StickyListHeadersListView.StickyListHeadersAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.StubServer;

/** Meet-up games: tab 1 and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class GamesJobsTest {

	// Mobile of a second member; substring(9) of "13900000001" is "01", so registration names it
	// 球友01 and 李01.
	static final String OTHER = "13900000001";

	@Before
	public void setUp() {
		// Starts the server before each test; every helper below sends its requests to it.
		TestSupport.startServer();
	}

	/** Registers a member through the app's requests and logs them in. */
	static void registerAndLogin(String mobile) {
		// The SMS request must come first: registration needs the code the server issued for this
		// mobile, read back with lastSmsCode.
		new SmsRegisterProtocol(mobile).execute();
		new UserAddRequest("球友" + mobile.substring(9), "李" + mobile.substring(9), "123456", StubServer.lastSmsCode(mobile), mobile).execute();
		loginAs(mobile);
	}

	/** Logs in as LoginThread does: the login, then the member record the screens look up. */
	static void loginAs(String mobile) {
		// Password 123456 is the one registerAndLogin sets for every member.
		new LoginRequest(mobile, "123456").execute();
		new UserInfoRequest().execute();
	}

	/** Creates a game as the logged-in member, as the create screen's submit does. */
	static void createGame(String siteId, String number, long date, String expect) {
		// All fields are strings, the date being seconds since the epoch as inDays gives it. Price
		// type 0, price 500, pay 1 and gamble 1 are fixed, so only the site, the number of
		// players, the date and expect vary.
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
		// Result is in seconds: inDays(2) is now plus 172800. The long literal makes days times
		// 86400 a long product rather than an int one.
		return System.currentTimeMillis() / 1000 + days * 86400L;
	}

	// Tab screen opened by openTab1, kept so filter and backToTab1 can pause it, resume it and
	// deliver results to it; each openTab1 call replaces it.
	ActivityController<TabActivity> tab1;

	/** Tab 1 of the app's tab screen, the way the app shows it. */
	static ActivityController<TabActivity> tabs() {
		// select_tabs 1 opens the tab screen on the games tab, which games() then returns.
		Intent intent = new Intent().putExtra("select_tabs", 1);
		// The component is named under the package com.aldevel.golf, the package of R, rather than
		// under the test's package.
		intent.setClassName("com.aldevel.golf", TabActivity.class.getName());
		return Robolectric.buildActivity(TabActivity.class, intent).setup();
	}

	static DatingGameActivity games(ActivityController<TabActivity> tabs) {
		// Tab content runs inside the tab screen's LocalActivityManager, so the games list is that
		// manager's current activity, not the tab screen.
		return (DatingGameActivity) tabs.get().getLocalActivityManager().getCurrentActivity();
	}

	DatingGameActivity openTab1() {
		tab1 = tabs();
		return games(tab1);
	}

	/** Opens the filter from tab 1, lets choose pick options, confirms and returns to tab 1. */
	static void filter(ActivityController<TabActivity> tab1, java.util.function.Consumer<Activity> choose) {
		DatingGameActivity games = games(tab1);
		// the list's wait dialog is modal, so the filter opens only once the last load is done
		TestSupport.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
		games.findViewById(R.id.right_button).performClick();
		// The filter is started for a result with request code 1; the same record later carries
		// the result back.
		ShadowActivity.IntentForResult started = shadowOf(games).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		Activity filtrate = TestSupport.open(started.intent);
		choose.accept(filtrate);
		filtrate.findViewById(R.id.right_button).performClick();
		assertTrue(filtrate.isFinishing());
		// The result goes to the tab screen, which hosts the games activity, while that screen is
		// paused.
		backToTab1(tab1, () -> shadowOf((Activity) tab1.get()).receiveResult(started.intent, shadowOf(filtrate).getResultCode(), shadowOf(filtrate).getResultIntent()));
	}

	/** The tab screen goes to the back while another screen is on top, and comes back, as on a device. */
	static void backToTab1(ActivityController<TabActivity> tab1, Runnable meanwhile) {
		// Pausing first means the resume afterwards runs the resume path; the create test relies
		// on that resume to see its new game.
		tab1.pause();
		meanwhile.run();
		tab1.resume();
	}

	/** The next screen of the given class that the activity starts, passing over those it started before. */
	static Intent nextStartedOf(Activity activity, Class<? extends Activity> cls) {
		Intent next = TestSupport.nextStarted(activity);
		// Loops until an intent of the class turns up, so the screen must start one; the intents
		// passed over are consumed and no later call sees them.
		while (next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName()))
			next = TestSupport.nextStarted(activity);
		return next;
	}

	/** Picks item which in the single-choice dialog that the row opens. */
	static void pick(Activity filtrate, int row, int which) {
		filtrate.findViewById(row).performClick();
		// which counts from 0 in the dialog's item list.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
	}

	static int rows(Activity games) {
		// Counts the adapter's items rather than laid-out children, so it works before any layout.
		return ((ListView) games.findViewById(R.id.fragment_main_games_list)).getAdapter().getCount();
	}

	@Test
	public void listShowsAllGamesOrMineUnderWeekHeaders() {
		// The other member's game, nine days out, joins one game already on the server, for two
		// rows in all.
		registerAndLogin(OTHER);
		createGame("s102", "2", inDays(9), "0");
		TestSupport.login();

		DatingGameActivity games = openTab1();
		TestSupport.idleUntil(() -> rows(games) == 2);
		ListView list = (ListView) games.findViewById(R.id.fragment_main_games_list);
		StickyListHeadersAdapter adapter = (StickyListHeadersAdapter) list.getAdapter();
		TextView header = (TextView) adapter.getHeaderView(1, null, list).findViewById(R.id.date);
		// Nine days ahead falls next week or later depending on today's weekday, so either header
		// text is accepted.
		assertTrue(header.getText().toString(), Arrays.asList("下周", "下周之后").contains(header.getText().toString()));
		// each week group's header stands above its first row: row 0's, and row 1's when its week differs
		list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		// Laying out at 720 by 2000 makes both rows real children, so the header inside each row
		// can be checked.
		list.layout(0, 0, 720, 2000);
		for (int i = 0; i < 2; i++) {
			TextView shown = (TextView) list.getChildAt(i).findViewById(R.id.date);
			assertEquals(((TextView) adapter.getHeaderView(i, null, list).findViewById(R.id.date)).getText().toString(), shown.getText().toString());
			// The header inside a row is shown only for the first row of its week: always for row
			// 0, and for row 1 only when its getHeaderId differs from row 0's.
			assertEquals(i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1), shown.isShown());
		}

		// the all/mine filter sits above the list; "mine" shows only the seeded member's game
		games.findViewById(R.id.view_gamelist_filter_mygame).performClick();
		TestSupport.idleUntil(() -> rows(games) == 1);
		// In mine mode the filter button is hidden.
		assertEquals(View.GONE, games.findViewById(R.id.view_gamelist_filter_shaixuan).getVisibility());
		games.findViewById(R.id.view_gamelist_filter_allgame).performClick();
		TestSupport.idleUntil(() -> rows(games) == 2);
	}

	@Test
	public void filterNarrowsTheListByTheChosenOptions() {
		registerAndLogin(OTHER);
		// This game has 2 players and expect 4; the picks below must tell it apart from the other
		// game.
		createGame("s102", "2", inDays(9), "4");
		TestSupport.login();
		DatingGameActivity games = openTab1();
		TestSupport.idleUntil(() -> rows(games) == 2);

		// Item 1 of the player-count dialog leaves one of the two games.
		filter(tab1, f -> pick(f, R.id.renshu_buttom, 1));   // 2人
		TestSupport.idleUntil(() -> rows(games) == 1);
		filter(tab1, f -> f.findViewById(R.id.leixing_3).performClick());   // 练习场
		TestSupport.idleUntil(() -> rows(games) == 0);
		// Both rows return after an empty choice, so a new filter screen starts without the
		// earlier picks.
		filter(tab1, f -> {});   // nothing chosen: every game
		TestSupport.idleUntil(() -> rows(games) == 2);
	}

	/** Answers the date and time pickers of the create screen through their own buttons. */
	static void pickDateTime(Activity create, int daysAhead) {
		// The target day is today plus daysAhead on the device clock; it is written into the
		// picker before OK so the screen's own listener receives it.
		java.util.Calendar day = java.util.Calendar.getInstance();
		day.add(java.util.Calendar.DAY_OF_MONTH, daysAhead);
		create.findViewById(R.id.editDate).performClick();
		// Idling lets the dialog show before it is read as the latest dialog.
		shadowOf(Looper.getMainLooper()).idle();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		create.findViewById(R.id.editTime).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Any fixed time would do; 10:30 is set the same way and confirmed through the picker's OK
		// button.
		time.updateTime(10, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Chooses a site in the chooser that the place button opens, typing part of its name. */
	static void chooseSite(Activity create, String typed) {
		create.findViewById(R.id.editPlace).performClick();
		ShadowActivity.IntentForResult started = shadowOf(create).getNextStartedActivityForResult();
		// The place button asks the chooser for course sites only.
		assertEquals("course", started.intent.getStringExtra("sitetype"));
		Activity chooser = TestSupport.open(started.intent);
		AutoCompleteTextView input = (AutoCompleteTextView) chooser.findViewById(R.id.autoCompleteTextView);
		// The adapter appears only once the site list has loaded, so text typed earlier would
		// filter nothing.
		TestSupport.idleUntil(() -> input.getAdapter() != null);
		input.setText(typed);
		// The typed prefix must leave exactly one match; the test below expects it to be
		// 北京乡村高尔夫俱乐部.
		TestSupport.idleUntil(() -> input.getAdapter().getCount() == 1);
		// a tap on the only row of the drop-down
		ListView dropDown = new ListView(chooser);
		// A ListView over the input's adapter is passed as the parent, so the listener reads
		// position 0 from the same items the drop-down holds.
		dropDown.setAdapter(input.getAdapter());
		input.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
		assertTrue(chooser.isFinishing());
		// Picking finishes the chooser; its result is handed to the create screen by hand.
		shadowOf(create).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
	}

	@Test
	public void createGameWithItsOptionsAndReturnToTab1() {
		TestSupport.login();
		DatingGameActivity games = openTab1();
		// The test member starts with one game on the server, so one row means the list has
		// settled.
		TestSupport.idleUntil(() -> rows(games) == 1);
		games.findViewById(R.id.left_custom_buttom).performClick();
		Activity create = TestSupport.open(TestSupport.nextStarted(games));

		// The saved game reports this choice as number 2.
		create.findViewById(R.id.number2button).performClick();
		pickDateTime(create, 2);
		chooseSite(create, "北京乡");
		assertEquals("北京乡村高尔夫俱乐部", ((TextView) create.findViewById(R.id.editPlace)).getText().toString());
		create.findViewById(R.id.editPrice).performClick();
		Dialog price = ShadowDialog.getLatestDialog();
		// The member button sets price type 0, and 600 shows on the screen as 会员价600元/18洞.
		price.findViewById(R.id.priceMemberButton).performClick();
		((EditText) price.findViewById(R.id.editPrice)).setText("600");
		price.findViewById(R.id.commitPrice).performClick();
		assertEquals("会员价600元/18洞", ((TextView) create.findViewById(R.id.editPrice)).getText().toString());
		create.findViewById(R.id.pay_me).performClick();
		// Clicking pay_me and then pay_aa leaves only pay_aa checked; the game is saved with pay
		// 1.
		create.findViewById(R.id.pay_aa).performClick();
		assertTrue(!((CompoundButton) create.findViewById(R.id.pay_me)).isChecked());
		create.findViewById(R.id.car_use).performClick();
		create.findViewById(R.id.gamble_no).performClick();
		// Choosing expect_almost_same clears expect_no; the game is saved with expect 4.
		create.findViewById(R.id.expect_almost_same).performClick();
		assertTrue(!((CompoundButton) create.findViewById(R.id.expect_no)).isChecked());
		((EditText) create.findViewById(R.id.editMemo)).setText("周六早场");
		create.findViewById(R.id.right_button).performClick();

		// Submitting starts the tab screen on tab 1; intents started before it are skipped.
		Intent back = nextStartedOf(create, TabActivity.class);
		assertEquals(1, back.getIntExtra("select_tabs", 0));
		// Resuming the kept tab screen makes the list reload with the new game next to the
		// existing one.
		backToTab1(tab1, () -> {});
		TestSupport.idleUntil(() -> rows(games) == 2);
		DatingGame made = null;
		for (int i = 0; i < 2; i++) {
			DatingGame g = (DatingGame) ((ListView) games.findViewById(R.id.fragment_main_games_list)).getAdapter().getItem(i);
			// The new game is found by its memo, because its position in the list is not fixed.
			if ("周六早场".equals(g.getMemo())) made = g;
		}
		assertNotNull(made);
		// The site chosen by name is stored as s102.
		assertEquals("s102", made.getSite().get_id());
		assertEquals("2", made.getNumber());
		assertEquals("0", made.getPriceType());
		assertEquals("600", made.getPrice());
		assertEquals("1", made.getPay());
		assertEquals("1", made.getGamble());
		assertEquals("4", made.getExpect());
	}

	/** Opens the game that the member with this mobile started, from the list of tab 1. */
	Activity openGameOf(String ownerMobile) {
		DatingGameActivity games = openTab1();
		ListView list = (ListView) games.findViewById(R.id.fragment_main_games_list);
		TestSupport.idleUntil(() -> list.getAdapter().getCount() > 0);
		// When several games have this owner the last match wins.
		int position = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (ownerMobile.equals(((DatingGame) list.getAdapter().getItem(i)).getOwner().getMobile()))
				position = i;
		// The click by position runs the list's item listener, which starts the details screen.
		list.performItemClick(null, position, position);
		Activity details = TestSupport.open(TestSupport.nextStarted(games));
		// The state button stays empty until the game has loaded, so its text signals that the
		// details are ready.
		TestSupport.idleUntil(() -> state(details).length() > 0);
		return details;
	}

	static String state(Activity details) {
		// The button with id game shows the game's state from the viewer's side, such as 申请加入 or
		// 取消球局.
		return ((TextView) details.findViewById(R.id.game)).getText().toString();
	}

	/** Clicks the state button and answers the reason dialog it opens with text. */
	static void applyWithReason(Activity details, View button, String reason) {
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();   // the dialog's show listener takes over its OK button
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's content view is the EditText that takes the reason.
		EditText input = (EditText) shadowOf(dialog).getView();
		input.setText(reason);
		// OK sends the reason; the listener installed when the dialog showed handles this click.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void gameDetailsApplyAcceptQuitAndCancel() {
		registerAndLogin(OTHER);
		createGame("s102", "3", inDays(2), "0");
		// The test member looks at the other member's game, so the button offers to apply.
		loginAs(TestSupport.MOBILE);

		Activity details = openGameOf(OTHER);
		assertEquals("球局详情", ((TextView) details.findViewById(R.id.common_title_text)).getText().toString());
		assertEquals("申请加入", state(details));
		applyWithReason(details, details.findViewById(R.id.game), "想一起打球");
		// The state changes once the application reaches the server and the game reloads.
		TestSupport.idleUntil(() -> state(details).equals("已发出申请"));
		assertEquals("想一起打球", ((TextView) details.findViewById(R.id.my_pending_reason)).getText().toString());
		// the pencil reopens the reason, filled in, and sends the edited one
		details.findViewById(R.id.my_pending_edit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText edit = (EditText) shadowOf(dialog).getView();
		// The edit dialog opens filled with the reason already sent.
		assertEquals("想一起打球", edit.getText().toString());
		edit.setText("周六上午有空");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idleUntil(() -> "周六上午有空".equals(((TextView) details.findViewById(R.id.my_pending_reason)).getText().toString()));

		// the owner sees the applicant and accepts
		loginAs(OTHER);
		Activity owner = openGameOf(OTHER);
		// For its owner the same button offers to cancel the game.
		assertEquals("取消球局", state(owner));
		LinearLayout pending = (LinearLayout) owner.findViewById(R.id.pending_participants_linearlayout_container);
		assertEquals(1, pending.getChildCount());
		pending.getChildAt(0).findViewById(R.id.confirmButton).performClick();
		// The confirm button asks first; OK accepts the applicant, whose nickname 老张 appears in
		// the toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		LinearLayout allowed = (LinearLayout) owner.findViewById(R.id.allow_participants_linearlayout_container);
		TestSupport.idleUntil(() -> allowed.getChildCount() == 1);
		assertEquals("您已同意了老张", ShadowToast.getTextOfLatestToast());
		// the owner's own games show the game with its player
		DatingGameActivity mine = openTab1();
		TestSupport.idleUntil(() -> rows(mine) > 0);
		mine.findViewById(R.id.view_gamelist_filter_mygame).performClick();
		TestSupport.idleUntil(() -> rows(mine) == 1);
		ListView mineList = (ListView) mine.findViewById(R.id.fragment_main_games_list);
		// Building row 0's view checks that a game with an accepted player renders.
		mineList.getAdapter().getView(0, null, mineList);

		// the player quits again
		loginAs(TestSupport.MOBILE);
		Activity player = openGameOf(OTHER);
		// Once accepted, the test member sees 退出球局, and a tap quits.
		assertEquals("退出球局", state(player));
		player.findViewById(R.id.game).performClick();
		TestSupport.idleUntil(() -> state(player).equals("申请加入"));
		// the reloaded game has no player, so the first player's avatar no longer opens one
		assertFalse(player.findViewById(R.id.icon1).hasOnClickListeners());

		// the owner cancels the game
		loginAs(OTHER);
		Activity cancel = openGameOf(OTHER);
		// The owner's tap cancels the game, and the state becomes 球局已取消.
		cancel.findViewById(R.id.game).performClick();
		TestSupport.idleUntil(() -> state(cancel).equals("球局已取消"));
	}

	@Test
	public void playerProfileFromAGameAndOwnProfileEditing() {
		registerAndLogin(OTHER);
		createGame("s102", "3", inDays(2), "0");
		loginAs(TestSupport.MOBILE);

		// a player's profile from the avatar of a game's owner: read-only, age band, no name or phone
		Activity details = openGameOf(OTHER);
		// icon0 is the owner's avatar; it opens the player screen for 球友01.
		details.findViewById(R.id.icon0).performClick();
		Activity player = TestSupport.open(TestSupport.nextStarted(details));
		assertEquals("玩家信息", text(player, R.id.common_title_text));
		assertEquals("球友01", text(player, R.id.nickname));
		// For another member the age row shows only its label, the birthday shows - -, and the
		// name row is hidden.
		assertEquals("年龄", text(player, R.id.age));
		assertEquals("- -", text(player, R.id.birthday));
		assertEquals(View.GONE, player.findViewById(R.id.nameLayout).getVisibility());

		// the own profile from the member centre, then editing it
		Activity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
		center.findViewById(R.id.member_center_home_information).performClick();
		Activity own = TestSupport.open(TestSupport.nextStarted(center));
		TestSupport.idleUntil(() -> text(own, R.id.name).equals("张伟"));
		// The own profile shows the real name and the age band 10-20 on file for the test member.
		assertEquals("10-20", text(own, R.id.almost));
		own.findViewById(R.id.right_button).performClick();
		Intent editIntent = TestSupport.nextStarted(own);
		// The edit screen receives the current avatar as bytes under the extra bitmap.
		assertNotNull(editIntent.getByteArrayExtra("bitmap"));
		Activity edit = TestSupport.open(editIntent);
		TestSupport.idleUntil(() -> text(edit, R.id.editNickname).equals("老张"));
		((EditText) edit.findViewById(R.id.editNickname)).setText("张三");
		((EditText) edit.findViewById(R.id.editJob)).setText("律师");
		// almostThirty is saved as the age band 20-30.
		edit.findViewById(R.id.almostThirty).performClick();
		((ViewGroup) edit.findViewById(R.id.tag_list)).getChildAt(0).performClick();   // 高富帅
		// add_tag opens a dialog whose text is added as a tag after those already chosen.
		edit.findViewById(R.id.add_tag).performClick();
		AlertDialog tagDialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(tagDialog).getView()).setText("爱打球");
		tagDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// the avatar: the picture screen, then a cropped picture comes back
		edit.findViewById(R.id.header_user_icon).performClick();
		ShadowActivity.IntentForResult pic = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(MemberToTakePicActivity.class.getName(), pic.intent.getComponent().getClassName());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The picture screen answers FROM_ALBUM, so the edit screen next starts the album with
		// request code 2205.
		shadowOf(edit).receiveResult(pic.intent, Activity.RESULT_OK, new Intent().putExtra("ButtonType", "FROM_ALBUM"));
		ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(2205, album.requestCode);
		shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		// The chosen image URI leads to a crop with request code 2203; the crop's data extra
		// carries the 8 by 8 bitmap that becomes the new avatar.
		ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(2203, crop.requestCode);
		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
		edit.findViewById(R.id.right_button).performClick();
		// Saving starts the profile screen; intents started before it are skipped.
		Activity shown = TestSupport.open(nextStartedOf(edit, DatingGamePerInfoActivity.class));

		// Reads the saved record back from the server to check each field the edit changed.
		DatingUserInfoRequest saved = new DatingUserInfoRequest();
		saved.execute();
		User me = saved.getUser();
		assertEquals("张三", me.getNick());
		assertEquals("律师", me.getJob());
		assertEquals("20-30", me.getAlmost());
		// Tags are saved space-separated: 高富帅 clicked from the list, 周末约球, then the added 爱打球.
		assertEquals("高富帅 周末约球 爱打球", me.getTag());
		// The icon becomes an uploaded path containing avatar.
		assertTrue(me.getIcon(), me.getIcon().contains("avatar"));
		// The birthday on file is kept, since the edit did not change it.
		assertEquals("1980年01月01日", me.getBirth());

		// saved again without a new picture: stored, and shown again on the profile
		TestSupport.idleUntil(() -> text(shown, R.id.nickname).equals("张三"));
		shown.findViewById(R.id.right_button).performClick();
		Activity again = TestSupport.open(TestSupport.nextStarted(shown));
		TestSupport.idleUntil(() -> text(again, R.id.editNickname).equals("张三"));
		((EditText) again.findViewById(R.id.editNickname)).setText("张小三");
		// This save has no new picture, and the nick still reaches the profile.
		again.findViewById(R.id.right_button).performClick();
		Activity shownAgain = TestSupport.open(nextStartedOf(again, DatingGamePerInfoActivity.class));
		TestSupport.idleUntil(() -> text(shownAgain, R.id.nickname).equals("张小三"));

		// a member with no birthday on file ("保密") saves a new nick without choosing a date
		loginAs(OTHER);
		Activity otherCenter = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
		otherCenter.findViewById(R.id.member_center_home_information).performClick();
		Activity otherOwn = TestSupport.open(TestSupport.nextStarted(otherCenter));
		TestSupport.idleUntil(() -> text(otherOwn, R.id.nickname).equals("球友01"));
		otherOwn.findViewById(R.id.right_button).performClick();
		Activity otherEdit = TestSupport.open(TestSupport.nextStarted(otherOwn));
		TestSupport.idleUntil(() -> text(otherEdit, R.id.editNickname).equals("球友01"));
		((EditText) otherEdit.findViewById(R.id.editNickname)).setText("小李");
		otherEdit.findViewById(R.id.right_button).performClick();
		TestSupport.open(nextStartedOf(otherEdit, DatingGamePerInfoActivity.class));
		DatingUserInfoRequest otherSaved = new DatingUserInfoRequest();
		otherSaved.execute();
		assertEquals("小李", otherSaved.getUser().getNick());
		// The birthday 保密 is saved back unchanged.
		assertEquals("保密", otherSaved.getUser().getBirth());
	}

	@Test
	public void unlinkedScreensOpenAndTheTestLauncherOpensTheGameScreens() {
		TestSupport.login();
		// Built directly, without navigating from another screen.
		Activity mySite = Robolectric.buildActivity(DatingGameMySiteActivity.class).setup().get();
		assertEquals("球局详情", text(mySite, R.id.common_title_text));
		mySite.findViewById(R.id.left_button).performClick();
		assertTrue(mySite.isFinishing());
		Activity siteInfo = Robolectric.buildActivity(DatingGameSiteInfoActivity.class).setup().get();
		// The site info screen shows fixed title text and its intro section.
		assertEquals("XXX高尔夫球场", text(siteInfo, R.id.common_title_text));
		assertEquals(View.VISIBLE, siteInfo.findViewById(R.id.activity_site_detail_site_intro_layout).getVisibility());

		Activity ztest = Robolectric.buildActivity(ZtestActivity.class).setup().get();
		// Buttons and the screens they start are paired by index.
		int[] buttons = { R.id.ztest_create_game, R.id.ztest_filtrate, R.id.ztest_per_info, R.id.ztest_site_info };
		Class<?>[] opens = { DatingGameCreateActivity.class, DatingGameFiltrateSiteActivity.class, DatingGamePerInfoActivity.class, DatingGameSiteBaseInfoActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			ztest.findViewById(buttons[i]).performClick();
			// Each click's intent is consumed at once, so the next check sees only the next
			// button's start.
			assertEquals(opens[i].getName(), TestSupport.nextStarted(ztest).getComponent().getClassName());
		}
	}
}
