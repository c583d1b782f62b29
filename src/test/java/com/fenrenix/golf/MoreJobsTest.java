/*
 * Drives tab 4 of the app and the screens it opens, under Robolectric and against the stub server.
 * A test usually logs in first, may book orders through OrderAddRequest, then reaches a screen
 * through more(), click() and started(), which drain and capture started Intents. Waits run
 * through TestSupport.idleUntil or settled(), which holds off until no progress dialog of the
 * screen's host is showing. Static fields on com.b.a are changed by the payment test and put back
 * after every test. The exit test traps System.exit with a SecurityManager and restores the
 * previous one afterwards.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.TestSupport.answerDialog;
import static com.fenrenix.golf.TestSupport.find;
import static com.fenrenix.golf.TestSupport.text;
import static com.fenrenix.golf.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.LoginRequest;
import com.fenrenix.golf.api.OrderAddRequest;
import com.fenrenix.golf.api.RankListRequest;
import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.dao.ConsumeRecordDao;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.ui.activity.ChangeKeyActivity;
import com.fenrenix.golf.ui.activity.CommentOnStadiumActivity;
import com.fenrenix.golf.ui.activity.ConsumeRecordActivity;
import com.fenrenix.golf.ui.activity.CourtChooseMapActivity;
import com.fenrenix.golf.ui.activity.DatingGamePerInfoActivity;
import com.fenrenix.golf.ui.activity.GameScoreActivity;
import com.fenrenix.golf.ui.activity.GolfClubListOrderActivity;
import com.fenrenix.golf.ui.activity.InputResultsActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.MemberCenterActivity;
import com.fenrenix.golf.ui.activity.MemberConsumptionActivity;
import com.fenrenix.golf.ui.activity.MoreActivity;
import com.fenrenix.golf.ui.activity.NearbySiteSettingActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.ShareQrCodeActivity;
import com.fenrenix.golf.ui.activity.ShowCurrentActivity;
import com.fenrenix.golf.ui.activity.ShowErrorActivity;
import com.fenrenix.golf.ui.activity.TabActivity;
import com.fenrenix.golf.ui.activity.WeatherForecastActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Calendar;
import java.util.List;

import stub.server.StubServer;

/** Tab 4 ("更多") and every screen it opens, each job through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class MoreJobsTest {

	@Before
	public void setUp() {
		// The server is started before each test, ahead of any login or request the test makes.
		TestSupport.startServer();
	}

	@After
	public void resetPayPlugin() {
		// payingAnOrderGoesThroughTheUnionPayPlugIn changes both of these fields, so they are
		// reset here to keep the next test from starting with that test's values.
		com.b.a.payResult = "fail";
		com.b.a.pluginInstalled = true;
	}

	// ------------------------------------------------------------------ helpers

	/** Logs in the way LoginThread does: the login, then the member's profile into the local store. */
	static void login() {
		TestSupport.login();
		// The member screens read the profile from the local store. Without this request,
		// MemberDao.findByAuth in the nickname test would find no row.
		new UserInfoRequest().execute();
	}

	// Kept from the latest more() call, so a test can pause and resume the tab screen later. Each
	// call to more() replaces both fields.
	static TabActivity tabs;
	static org.robolectric.android.controller.ActivityController<TabActivity> tabScreen;

	/** Tab 4 of the app's tab screen. */
	static MoreActivity more() {
		// setup() brings the tab screen to resumed before the tab is switched.
		tabScreen = Robolectric.buildActivity(TabActivity.class).setup();
		tabs = tabScreen.get();
		tabs.getTabHost().setCurrentTab(4);
		// Tab 4's content runs as a child activity, so the current activity of the
		// LocalActivityManager is the More screen.
		MoreActivity more = (MoreActivity) tabs.getLocalActivityManager().getCurrentActivity();
		settled(more);
		return more;
	}

	/** Waits until the screen's wait dialog is gone (the tab screen's vote notice may stay). */
	static void settled(Activity a) {
		// A tab's child screen has the TabActivity as parent, and its dialogs belong to that
		// parent, so dialogs are matched against the parent when there is one.
		Activity host = a.getParent() != null ? a.getParent() : a;
		// Only dialogs that are showing, that are ProgressDialogs and that belong to this host
		// hold up the wait. Any other dialog is ignored.
		TestSupport.idleUntil(() -> ShadowDialog.getShownDialogs().stream()
				.noneMatch(d -> d.isShowing() && of(d) == host && d instanceof android.app.ProgressDialog));
	}

	static Context of(Dialog d) {
		// A dialog's context may be a ContextWrapper, such as a themed wrapper, around the
		// activity.
		Context c = d.getContext();
		// Base contexts are unwrapped until an Activity is reached. If the chain ends at some
		// other context, that context is returned and matches no host.
		while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper)
			c = ((android.content.ContextWrapper) c).getBaseContext();
		return c;
	}

	/** Clicks the view and opens the screen it starts. */
	static <T extends Activity> T click(Activity a, int id, Class<T> expected) {
		// A start already queued on the screen is drained first, so the Intent checked next comes
		// from this click.
		shadowOf(a).getNextStartedActivity();
		assertTrue(a.findViewById(id).performClick());
		Intent intent = TestSupport.nextStarted(a);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The screen is created from the captured Intent, so it sees the extras the app put into
		// it.
		return TestSupport.open(intent);
	}

	static Intent started(Activity a, View v) {
		// Like click(), but it returns the Intent without opening the screen, for starts that go
		// outside the app or that only need their extras checked.
		shadowOf(a).getNextStartedActivity();
		assertTrue(v.performClick());
		return TestSupport.nextStarted(a);
	}

	static void installApp(String packageName) {
		// Registers a package with one launcher-style activity in Robolectric's package manager,
		// so the share screens find WeChat or Weibo installed afterwards.
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		android.content.pm.ActivityInfo main = new android.content.pm.ActivityInfo();
		main.packageName = packageName;
		main.name = packageName + ".Main";
		main.applicationInfo = info.applicationInfo;
		info.activities = new android.content.pm.ActivityInfo[] { main };
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Epoch seconds of 08:00 in the given number of days (inside the morning tee-time window). */
	static long morningIn(int days) {
		// Example: with days = 4, the calendar moves four days ahead in the local zone and is set
		// to 08:00:00.000. Milliseconds are zeroed, so the division by 1000 gives exact epoch
		// seconds.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		c.set(Calendar.HOUR_OF_DAY, 8);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis() / 1000;
	}

	/** Books a tee time through the app's order request (price 0: normal order, state 0). */
	static void book(String siteId, int days, int price) {
		// The time is passed in epoch seconds from morningIn(days). The order screens later report
		// it both as seconds and, for the weather, as milliseconds.
		OrderAddRequest request = new OrderAddRequest(siteId, 2, morningIn(days), price);
		request.execute();
		// A failed booking stops the test here, before any order screen is opened.
		assertTrue(request.isSuccess());
	}

	/** The course moves every order of the seeded member on (e.g. 1 = confirmed) on the server stand-in. */
	@SuppressWarnings("unchecked")
	static void serverOrderState(int status) {
		try {
			// The private static field store of StubServer is opened by reflection. Its orders
			// list holds each order as a JsonObject, and each one's status is overwritten.
			Field store = Class.forName("stub.server.StubServer").getDeclaredField("store");
			store.setAccessible(true);
			Object s = store.get(null);
			Field orders = s.getClass().getDeclaredField("orders");
			orders.setAccessible(true);
			for (JsonObject o : (List<JsonObject>) orders.get(s))
				o.addProperty("status", status);
		} catch (ReflectiveOperationException e) {
			// A reflection failure becomes an AssertionError, so the test fails with the cause
			// attached.
			throw new AssertionError(e);
		}
	}

	/** My orders opened from the More tab, its list loaded. */
	static OrderActivity myOrders(int rows) {
		// The More tab's order row opens the current orders. The wait checks for a set adapter,
		// since the adapter is null until the orders arrive.
		OrderActivity orders = click(more(), R.id.order_detail_layout, OrderActivity.class);
		ListView list = orders.findViewById(R.id.orderListView);
		TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return orders;
	}

	/** Order history opened from the member centre, its list loaded. */
	static OrderActivity orderHistory(int rows) {
		MemberCenterActivity centre = click(more(), R.id.member_center_layout, MemberCenterActivity.class);
		// The member centre's history row opens the same OrderActivity, started with ORDER_TYPE 2.
		OrderActivity orders = click(centre, R.id.order_history_layout, OrderActivity.class);
		ListView list = orders.findViewById(R.id.orderListView);
		TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return orders;
	}

	static View row(OrderActivity orders, int position) {
		ListView list = orders.findViewById(R.id.orderListView);
		// A row view is built without recycling, so its buttons carry the listeners the adapter
		// binds in getView.
		return list.getAdapter().getView(position, null, list);
	}

	static int rows(OrderActivity orders) {
		return ((ListView) orders.findViewById(R.id.orderListView)).getAdapter().getCount();
	}

	// ------------------------------------------------------------------ 1. member centre

	@Test
	public void memberCentreRowsAskForLoginThenOpenTheirScreens() {
		MemberCenterActivity centre = click(more(), R.id.member_center_layout, MemberCenterActivity.class);
		assertEquals("会员中心", text(centre, R.id.common_title_text));

		// logged out: every row asks for the login first
		assertTrue(centre.findViewById(R.id.member_center_home_management).performClick());
		// answerDialog presses 确定 on the prompt that carries this text. That prompt leads to the
		// login screen.
		answerDialog("请您先登录", "确定");
		Intent login = TestSupport.nextStarted(centre);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		// Once logged in, each row starts its own screen directly, with no prompt.
		login();
		Intent history = started(centre, centre.findViewById(R.id.order_history_layout));
		assertEquals(OrderActivity.class.getName(), history.getComponent().getClassName());
		// The -1 default means the assertion needs ORDER_TYPE to be set to 2.
		assertEquals(2, history.getIntExtra("ORDER_TYPE", -1));
		assertEquals(DatingGamePerInfoActivity.class.getName(),
				started(centre, centre.findViewById(R.id.member_center_home_information)).getComponent().getClassName());
		assertEquals(ChangeKeyActivity.class.getName(),
				started(centre, centre.findViewById(R.id.member_center_home_land)).getComponent().getClassName());
		assertEquals(MemberConsumptionActivity.class.getName(),
				started(centre, centre.findViewById(R.id.member_center_home_management)).getComponent().getClassName());
	}

	@Test
	public void memberCentreShowsTheMembersNickname() {
		login();
		MemberInfo member = MemberDao.findByAuth(GolfHousekeeper.preferences.getString("Member-Login-Auth", ""));
		member.memberNickName = "老李";
		// The stored member's nickname is changed locally before the centre opens, so 老李 can only
		// come from the local row.
		MemberDao.modify(member);

		MemberCenterActivity centre = click(more(), R.id.member_center_layout, MemberCenterActivity.class);
		TestSupport.idleUntil(() -> "老李".equals(text(centre, R.id.tv_member_name)));
	}

	@Test
	public void changePasswordWrongOldFailsRightOneChangesItAndReturnsToTheCentre() {
		login();
		MemberCenterActivity centre = click(more(), R.id.member_center_layout, MemberCenterActivity.class);
		ChangeKeyActivity key = click(centre, R.id.member_center_home_land, ChangeKeyActivity.class);

		((EditText) key.findViewById(R.id.et_change_key_old_password)).setText("123456");
		((EditText) key.findViewById(R.id.et_change_key_new_password)).setText("654321");
		((EditText) key.findViewById(R.id.et_change_key_to_password)).setText("654320");
		// The new and confirmation passwords differ, so only the toast shows and no screen starts.
		assertTrue(key.findViewById(R.id.bt_change_key_sure).performClick());
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

		((EditText) key.findViewById(R.id.et_change_key_old_password)).setText("000000");
		((EditText) key.findViewById(R.id.et_change_key_to_password)).setText("654321");
		assertTrue(key.findViewById(R.id.bt_change_key_sure).performClick());
		// The old password 000000 is wrong, so the server refuses it and the error screen opens.
		Intent error = TestSupport.nextStarted(key);
		assertEquals(ShowErrorActivity.class.getName(), error.getComponent().getClassName());
		ShowErrorActivity shown = TestSupport.open(error);
		assertTrue(shown.findViewById(R.id.dialog_error_pw_sure).performClick());
		// The error screen's button closes that screen, which leaves the password form in front.
		assertTrue(shown.isFinishing());

		((EditText) key.findViewById(R.id.et_change_key_old_password)).setText("123456");
		// The confirmation now matches 654321 and the old password is 123456, so the change is
		// accepted.
		assertTrue(key.findViewById(R.id.bt_change_key_sure).performClick());
		Intent done = TestSupport.nextStarted(key);
		assertEquals(ShowCurrentActivity.class.getName(), done.getComponent().getClassName());
		ShowCurrentActivity ok = TestSupport.open(done);
		Intent back = started(ok, ok.findViewById(R.id.dialog_pw_sure));
		assertEquals(MemberCenterActivity.class.getName(), back.getComponent().getClassName());
		// The return to the centre carries FLAG_ACTIVITY_CLEAR_TOP, so the screens above it are
		// cleared.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// the server took the new password
		LoginRequest relogin = new LoginRequest(TestSupport.MOBILE, "654321");
		// A login with the new password succeeding shows that the server stored it.
		relogin.execute();
		assertTrue(relogin.isSuccess());
	}

	@Test
	public void consumptionShowsTheTotalsAndTheRecordsFiveAtATime() {
		login();
		MemberCenterActivity centre = click(more(), R.id.member_center_layout, MemberCenterActivity.class);
		MemberConsumptionActivity cons = click(centre, R.id.member_center_home_management, MemberConsumptionActivity.class);
		// seed: 5000 charged, 880 + 1300 spent
		TestSupport.idleUntil(() -> text(cons, R.id.memberConsumeTotalText).length() > 0);
		// The seed gives 880 + 1300 = 2180 spent, so the balance is 5000 − 2180 = 2820.
		assertEquals("2820元", text(cons, R.id.memberReservedCurrBalanceValue));
		assertEquals("5000元", text(cons, R.id.memberReservedBalanceText));
		assertEquals("2180元", text(cons, R.id.memberConsumeTotalText));
		assertEquals("张伟", text(cons, R.id.memberNameText));

		// nine more records stored locally: twelve in all
		String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		for (int i = 0; i < 9; i++) {
			ConsumeRecordInfo r = new ConsumeRecordInfo();
			r.auth = auth;
			r.cId = "local" + i;
			r.date = i;
			r.consumeMoney = "100";
			r.consumeProject = "spent";
			r.currBalance = 2820;
			ConsumeRecordDao.save(r);
		}
		ConsumeRecordActivity records = click(cons, R.id.memberRecordButton, ConsumeRecordActivity.class);
		ListView list = records.findViewById(R.id.consumeListView);
		TestSupport.idleUntil(() -> list.getAdapter() != null);
		// The record list shows five records at first.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("2820元", text(records, R.id.consumConsumeTotalText));
		View more = records.findViewById(R.id.consumeActivityMoreButton);
		assertTrue(more.performClick());
		// Each press of the more button adds up to five records: 5, then 10.
		assertEquals(10, list.getAdapter().getCount());
		assertTrue(more.performClick());
		// The last page holds only the remaining 2, giving 12.
		assertEquals(12, list.getAdapter().getCount());
		// With every record shown, the more row is hidden.
		assertEquals(View.GONE, records.findViewById(R.id.consumeActivityMoreLayout).getVisibility());
	}

	// ------------------------------------------------------------------ 2. my orders

	@Test
	public void myOrdersOutsideATabListRefreshAndGoBack() {
		login();
		book("s101", 4, 0);
		OrderActivity orders = myOrders(1);
		assertEquals("我的订单", text(orders, R.id.common_title_text));
		View first = row(orders, 0);
		// A booking at price 0 is a normal order, which is listed as 已提交.
		assertEquals("已提交", ((TextView) first.findViewById(R.id.orderStateTextView)).getText().toString());

		// a second booking shows after the refresh button
		book("s102", 4, 0);
		// The second booking was made after the list loaded, so it shows only after a refresh.
		assertTrue(orders.findViewById(R.id.right_button).performClick());
		TestSupport.idleUntil(() -> rows(orders) == 2);

		// not a tab here: back just closes the list
		orders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		orders.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(orders.isFinishing());
	}

	@Test
	public void payingAnOrderGoesThroughTheUnionPayPlugIn() {
		login();
		book("s101", 1, 399); // the flash sale: paid online, state 5
		OrderActivity orders = myOrders(1);
		View pay = row(orders, 0).findViewById(R.id.order_pay_btn);
		// The flash-sale booking is paid online, so its row shows the pay button.
		assertEquals(View.VISIBLE, pay.getVisibility());

		// the stand-in answers unpaid
		assertTrue(pay.performClick());
		// Every payment starts with a confirmation. The reply after it follows payResult, which is
		// "fail" here.
		answerDialog("您确认要支付此订单吗？", "确定");
		answerDialog("很遗憾，支付失败！", "确定");

		// With payResult set to "success", the same steps end in the success message.
		com.b.a.payResult = "success";
		assertTrue(pay.performClick());
		answerDialog("您确认要支付此订单吗？", "确定");
		answerDialog("恭喜您，支付成功！", "确定");

		// without the plug-in the app offers to install it
		com.b.a.pluginInstalled = false;
		assertTrue(pay.performClick());
		answerDialog("您确认要支付此订单吗？", "确定");
		// With pluginInstalled false, the app asks to install before paying. Pressing OK there
		// sets the flag back to true.
		answerDialog("完成购买需要安装银联支付控件，是否安装？", "确定");
		assertTrue(com.b.a.pluginInstalled);
	}

	@Test
	public void cancellingAnOrderRemovesItsRow() {
		login();
		book("s101", 4, 0);
		book("s102", 4, 0);
		OrderActivity orders = myOrders(2);
		// The first row is a normal order, which can be cancelled, so its cancel button is shown.
		View cancel = row(orders, 0).findViewById(R.id.orderUnsubscribeButton);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		assertTrue(cancel.performClick());
		answerDialog("订单取消不会被扣费", "确定");
		// The row is taken out once the server answers, and the toast marks that answer.
		waitToast("订单处理成功");
		assertEquals(1, rows(orders));

		// the server no longer lists it
		assertTrue(orders.findViewById(R.id.right_button).performClick());
		// settled waits for the reload's wait dialog to close before the rows are counted.
		settled(orders);
		// After the reload there is still one row, so the server no longer returns the cancelled
		// order.
		assertEquals(1, rows(orders));
	}

	@Test
	public void hidingAPlayedOrderRemovesItFromTheHistory() {
		login();
		// the seed's order of three days ago has been played
		OrderActivity history = orderHistory(1);
		assertEquals("历史订单", text(history, R.id.common_title_text));
		// The seed's order from three days ago counts as played, so it offers the hide button.
		View hide = row(history, 0).findViewById(R.id.order_hiden_btn);
		assertEquals(View.VISIBLE, hide.getVisibility());
		assertTrue(hide.performClick());
		answerDialog("您确认要删除此订单么", "确定");
		waitToast("订单处理成功");
		// The history is empty after the hide is confirmed.
		assertEquals(0, rows(history));
	}

	@Test
	public void orderButtonsOpenWeatherMapAndResults() {
		login();
		book("s101", 4, 0);
		OrderActivity orders = myOrders(1);
		View row = row(orders, 0);
		Intent weather = started(orders, row.findViewById(R.id.orderWeatherButton));
		assertEquals(WeatherForecastActivity.class.getName(), weather.getComponent().getClassName());
		// The weather screen gets the course's city and the tee time in milliseconds, that is,
		// morningIn(4) × 1000.
		assertEquals("北京", weather.getStringExtra("city"));
		assertEquals(morningIn(4) * 1000, weather.getLongExtra("date", 0));
		WeatherForecastActivity forecast = TestSupport.open(weather);
		TestSupport.idleUntil(() -> text(forecast, R.id.weatherText).length() > 0);
		assertEquals("多云", text(forecast, R.id.weatherText)); // 北京's seed days 晴, 多云, 小雨 over again
		Intent map = started(orders, row.findViewById(R.id.orderMapButton));
		assertEquals(CourtChooseMapActivity.class.getName(), map.getComponent().getClassName());
		// The map screen is given the order number.
		assertNotNull(map.getStringExtra("order_number"));

		// a played order (the seed's, three days ago) offers the results entry
		OrderActivity history = orderHistory(1);
		// The results button appears on the played order in the history, not on the upcoming
		// booking.
		Intent results = started(history, row(history, 0).findViewById(R.id.orderResultsButton));
		assertEquals(InputResultsActivity.class.getName(), results.getComponent().getClassName());
		// The results screen gets the date in seconds, unlike the milliseconds passed to the
		// weather screen.
		assertEquals(morningIn(-3), results.getLongExtra("date", 0));
		assertNotNull(results.getStringExtra("name"));
	}

	@Test
	public void commentOnAPlayedCourseSendsTheSixRatings() {
		login();
		// the seed's order of three days ago, at 华彬, has been played
		OrderActivity history = orderHistory(1);
		// The comment screen is opened for the course of the played order, s101.
		Intent intent = started(history, row(history, 0).findViewById(R.id.orderCommentButton));
		assertEquals(CommentOnStadiumActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("s101", intent.getStringExtra("siteId"));
		CommentOnStadiumActivity comment = TestSupport.open(intent);
		// settled waits for the comment screen's own loading to finish before the bars are set.
		settled(comment);

		((RatingBar) comment.findViewById(R.id.comment_on_all_ratingbar)).setRating(5);
		((RatingBar) comment.findViewById(R.id.comment_on_lane_ratingbar)).setRating(4);
		((RatingBar) comment.findViewById(R.id.comment_on_green_ratingbar)).setRating(3);
		((RatingBar) comment.findViewById(R.id.comment_on_caddie_ratingbar)).setRating(2);
		((RatingBar) comment.findViewById(R.id.comment_on_club_ratingbar)).setRating(1);
		((RatingBar) comment.findViewById(R.id.comment_on_catering_ratingbar)).setRating(4);
		((EditText) comment.findViewById(R.id.et_comment_on_content)).setText("果岭很快");
		// Submitting sends the ratings and the text, and a success dialog then has to be
		// confirmed.
		assertTrue(comment.findViewById(R.id.bt_comment_on_submit).performClick());
		// The comment screen closes once that dialog is answered.
		answerDialog("提交成功", "确定");
		TestSupport.idleUntil(comment::isFinishing);

		// each bar reached the server under its own key
		RankListRequest list = new RankListRequest("s101");
		// A fresh rank list for s101 reads back what the server stored.
		list.execute();
		// The values give the mapping: all → rank, lane → lrank, green → frank, caddie → crank,
		// club → hrank, catering → erank.
		RankInfo r = (RankInfo) list.getRankList().get(0);
		assertEquals(5f, r.rank, 0);
		assertEquals(4f, r.lrank, 0);
		assertEquals(3f, r.frank, 0);
		assertEquals(2f, r.crank, 0);
		assertEquals(1f, r.hrank, 0);
		assertEquals(4f, r.erank, 0);
		assertEquals("果岭很快", r.comment);

		// a second visit tells the member that the course is already commented
		CommentOnStadiumActivity again = TestSupport.open(intent);
		// The notice text comes from the app's string resource, so the check does not depend on a
		// fixed wording.
		String notice = again.getString(R.string.common_stadium);
		// The second visit shows a dialog whose view tree holds the notice, which TestSupport.find
		// locates.
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notice) != null);
	}

	@Test
	public void shareABookedTeeTimeBySmsWeChatAndWeibo() {
		login();
		book("s101", 4, 0);
		OrderActivity orders = myOrders(1);
		Intent intent = started(orders, row(orders, 0).findViewById(R.id.order_share_btn));
		assertEquals(GolfClubListOrderActivity.class.getName(), intent.getComponent().getClassName());
		// The share screen gets the tee time in epoch seconds.
		assertEquals(morningIn(4), intent.getLongExtra("dateTime", 0));

		// the share text is the server's template with the nick, court and tee time filled in
		GolfClubListOrderActivity share = TestSupport.open(intent);
		// The share text is built from the loaded template, so the SMS button is pressed only
		// after loading ends.
		settled(share);
		Intent sms = started(share, share.findViewById(R.id.btn_sms_share));
		// smsto: has no number, which leaves the recipient to be picked.
		assertEquals("smsto:", sms.getDataString());
		// Filled in: the nick 老张, the course 华彬, and the tee time formatted by
		// DateUtil.formatCommaMinute, followed by am.
		assertEquals("老张约你打球：华彬，开球时间" + com.fenrenix.golf.util.DateUtil.formatCommaMinute(morningIn(4)) + "am，不见不散！\n——高尔夫管家",
				sms.getStringExtra("sms_body"));
		// Sending by SMS closes the share screen.
		assertTrue(share.isFinishing());

		// WeChat and Weibo need their apps
		GolfClubListOrderActivity share2 = TestSupport.open(intent);
		assertTrue(share2.findViewById(R.id.btn_weibo_share).performClick());
		// Without the Weibo or WeChat app installed, each button only shows a toast and the screen
		// stays open.
		assertEquals("请先安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
		assertTrue(share2.findViewById(R.id.btn_weixin_share).performClick());
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
		assertFalse(share2.isFinishing());
		installApp("com.tencent.mm");
		installApp("com.sina.weibo");
		assertTrue(share2.findViewById(R.id.btn_weixin_share).performClick());
		// With WeChat installed, sharing goes ahead and the screen closes.
		assertTrue(share2.isFinishing());
		// The last screen was closed by the WeChat share, so a new one is opened for the Weibo
		// share.
		GolfClubListOrderActivity share3 = TestSupport.open(intent);
		Intent weibo = started(share3, share3.findViewById(R.id.btn_weibo_share));
		// The Weibo Intent is aimed at the Weibo package and carries the share text.
		assertEquals("com.sina.weibo", weibo.getPackage());
		assertNotNull(weibo.getStringExtra(Intent.EXTRA_TEXT));
	}

	// ------------------------------------------------------------------ 3. nearby range

	@Test
	public void nearbyRangeIsSavedAndShownOnTheMoreTab() {
		MoreActivity more = more();
		// The default range is 150 km, shown before any setting is saved.
		assertEquals("150km", text(more, R.id.nearby_Site_Value));
		NearbySiteSettingActivity setting = click(more, R.id.nearly_site_layout, NearbySiteSettingActivity.class);
		assertEquals("150", text(setting, R.id.nearby_site_value));
		((EditText) setting.findViewById(R.id.nearby_site_value)).setText("80");
		assertTrue(setting.findViewById(R.id.btn_confirm).performClick());
		// Confirming saves the new range, shows a toast and closes the setting screen.
		assertEquals("范围设置成功", ShadowToast.getTextOfLatestToast());
		assertTrue(setting.isFinishing());
		// The range is stored as an int preference under nearby_site_value.
		assertEquals(80, GolfHousekeeper.preferences.getInt("nearby_site_value", 0));

		// back on the tab screen, the new range shows
		tabScreen.pause().resume();
		// Pausing and resuming the tab screen is what brings the More tab to show the new range.
		assertEquals("80km", text(more, R.id.nearby_Site_Value));
	}

	// ------------------------------------------------------------------ 4. share the app

	@Test
	public void shareTheAppToAWeChatChatOrMoments() {
		MoreActivity more = more();
		ShareQrCodeActivity share = click(more, R.id.shareQrCodeLayout, ShareQrCodeActivity.class);
		assertTrue(share.findViewById(R.id.btn_share_session).performClick());
		// WeChat is not installed yet, so only the toast shows and the screen stays.
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
		assertFalse(share.isFinishing());

		installApp("com.tencent.mm");
		assertTrue(share.findViewById(R.id.btn_share_session).performClick());
		// With WeChat installed, sharing to a chat closes the screen.
		assertTrue(share.isFinishing());
		// A new share screen is opened for the moments share, since the last one has closed.
		ShareQrCodeActivity moments = click(more, R.id.shareQrCodeLayout, ShareQrCodeActivity.class);
		assertTrue(moments.findViewById(R.id.btn_share_quan).performClick());
		assertTrue(moments.isFinishing());
	}

	// ------------------------------------------------------------------ 5. feedback, hotline, scores, exit

	@Test
	public void hotlineFeedbackAndGameScores() {
		MoreActivity more = more();
		TelephonyManager tm = (TelephonyManager) more.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM is set to ready before the hotline call is expected.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		Intent call = started(more, more.findViewById(R.id.moreTelephoneButton));
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call goes to the hotline number from the app's string resources.
		assertEquals("tel:" + more.getString(R.string.hot_phone_num), call.getDataString());

		// feedback: a form whose text goes to the server; an empty one is not sent
		for (String feedback : new String[] { "", "希望增加夜场" }) {
			// Each round opens a new form and then reads it back as the newest alert dialog, whose
			// view is the text field.
			assertTrue(more.findViewById(R.id.moreOpinionLayout).performClick());
			AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(form).getView()).setText(feedback);
			// An empty form is confirmed first, then one with text.
			form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		TestSupport.idleUntil(() -> StubServer.feedback().contains("希望增加夜场"));
		// A single entry on the server shows that the empty form was not sent.
		assertEquals(List.of("希望增加夜场"), StubServer.feedback());

		// The scores row starts the game score screen.
		Intent scores = started(more, more.findViewById(R.id.game_score_layout));
		assertEquals(GameScoreActivity.class.getName(), scores.getComponent().getClassName());
	}

	@Test
	public void exitLogsOutBeforeTheProcessEnds() {
		login();
		MoreActivity more = more();
		// The exit button shows a confirmation dialog. Its 确定 view is found by its text in the
		// dialog's view tree.
		assertTrue(more.findViewById(R.id.moreBackButton).performClick());
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		View ok = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		// The current SecurityManager is kept so it can be put back after the click.
		SecurityManager before = System.getSecurityManager();
		// This manager allows every permission, so the test itself keeps running, but it throws on
		// any System.exit.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// The click makes the app exit, which throws here instead of ending the JVM.
			ok.performClick();
			// This line is reached only if no exit was attempted.
			throw new AssertionError("the app did not exit");
		} catch (SecurityException expected) {
			// The exit status is 0.
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// The earlier manager is restored even if the assertions fail, so other tests can
			// still run.
			System.setSecurityManager(before);
		}
		// The member is logged out by the time of the exit, since the exit stopped further work.
		assertFalse(GolfHousekeeper.isLoggedIn());
	}
}
