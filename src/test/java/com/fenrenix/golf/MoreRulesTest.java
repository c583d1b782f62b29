/*
 * Tests the order list's row buttons for each order state, the login prompt when the order list is
 * opened while logged out, and the 50–200 km limit on the nearby range setting. They run under
 * Robolectric with the RealHost shadows, against a stub server started before each test. The order
 * tests book through MoreJobsTest helpers and then set the order's status on the server. Each
 * status change is followed by a press of the list's refresh button and a fresh read of row 0.
 * Button visibility is reduced to a five-character pattern, so one string assertion covers a whole
 * row.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.NearbySiteSettingActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the More jobs rest on: which buttons each order state offers, the range limits. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class MoreRulesTest {

	// Each test needs a running stub server, because booking, the order lists and the status
	// changes all go through it.
	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	// The order of these ids fixes the character positions in the pattern that buttons() builds:
	// cancel, share, pay, hide, then the comment/results layout.
	static int[] BUTTONS = { R.id.orderUnsubscribeButton, R.id.order_share_btn, R.id.order_pay_btn, R.id.order_hiden_btn,
			R.id.orderCommentResultsButtonLayout };

	/** The visibility of cancel, share, pay, hide and comment/results on the row, V visible, - not. */
	static String buttons(View row) {
		// Only VISIBLE gives 'V'; INVISIBLE and GONE both give '-'. For example, a row that shows
		// only cancel and share reads "VV---".
		StringBuilder sb = new StringBuilder();
		for (int id : BUTTONS)
			sb.append(row.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : '-');
		return sb.toString();
	}

	// Reads the row's state label as shown, so the assertions compare the app's displayed wording
	// rather than a status code.
	static String state(View row) {
		return ((TextView) row.findViewById(R.id.orderStateTextView)).getText().toString();
	}

	/** Moves the order on at the server and reloads the list with the refresh button. */
	static View refreshed(OrderActivity orders, int status) {
		// The server changes first, so that the reload triggered by the refresh button picks up
		// the new status.
		MoreJobsTest.serverOrderState(status);
		// performClick returns true only when a click listener is attached, so this also checks
		// that the refresh button is wired.
		assertTrue(orders.findViewById(R.id.right_button).performClick());
		// Row 0 is read only after this call returns; reading it sooner could return the row built
		// for the previous status.
		MoreJobsTest.settled(orders);
		return MoreJobsTest.row(orders, 0);
	}

	@Test
	public void orderStatesDecideTheRowButtons() {
		// The statuses are applied in the order 1, 5, 6. After each one the same row shows a new
		// label and pattern: cancel disappears after confirmation, and pay appears only at status
		// 5.
		MoreJobsTest.login();
		// The same booking call with 1 instead of 4 is the case that loses the cancel button in
		// the next test.
		MoreJobsTest.book("s101", 4, 0);
		OrderActivity orders = MoreJobsTest.myOrders(1);
		View row = MoreJobsTest.row(orders, 0);
		// submitted, more than two days ahead: can still be cancelled
		assertEquals("已提交", state(row));
		assertEquals("VV---", buttons(row));

		row = refreshed(orders, 1);
		assertEquals("已确认", state(row));
		assertEquals("-V---", buttons(row));
		row = refreshed(orders, 5);
		assertEquals("待付款", state(row));
		assertEquals("-VV--", buttons(row));
		row = refreshed(orders, 6);
		assertEquals("已支付", state(row));
		assertEquals("-V---", buttons(row));

		// played orders (the seed's) are in the history only: hide, comment and results
		OrderActivity history = MoreJobsTest.orderHistory(1);
		row = MoreJobsTest.row(history, 0);
		assertEquals("已使用", state(row));
		// The comment and results buttons sit inside one layout, so a single 'V' in the last
		// position stands for both; their captions are checked separately below.
		assertEquals("---VV", buttons(row));
		assertEquals("点评", ((TextView) row.findViewById(R.id.orderCommentButton)).getText().toString());
		assertEquals("录入成绩", ((TextView) row.findViewById(R.id.orderResultsButton)).getText().toString());
	}

	@Test
	public void anOrderTwoDaysAheadOrLessCannotBeCancelled() {
		MoreJobsTest.login();
		MoreJobsTest.book("s101", 1, 0);
		View row = MoreJobsTest.row(MoreJobsTest.myOrders(1), 0);
		assertEquals("已提交", state(row));
		// The check is for INVISIBLE exactly, so a row that made cancel GONE would fail here, even
		// though buttons() would print '-' for either.
		assertEquals(View.INVISIBLE, row.findViewById(R.id.orderUnsubscribeButton).getVisibility());
	}

	@Test
	public void myOrdersLoggedOutAsksForTheLogin() {
		// No login step runs first, so the click lands on the logged-out path. The dialog must be
		// answered before the login screen is started.
		OrderActivity orders = MoreJobsTest.click(MoreJobsTest.more(), R.id.order_detail_layout, OrderActivity.class);
		TestSupport.answerDialog("请您先登录", "确定");
		Intent login = TestSupport.nextStarted(orders);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
	}

	@Test
	public void nearbyRangeAcceptsFiftyToTwoHundredKilometres() {
		NearbySiteSettingActivity setting = MoreJobsTest.click(MoreJobsTest.more(), R.id.nearly_site_layout,
				NearbySiteSettingActivity.class);
		EditText value = setting.findViewById(R.id.nearby_site_value);
		// Covers values just below and just above the range, plus empty and non-numeric text. Each
		// must be refused with the same toast, and the screen must stay open.
		for (String refused : new String[] { "49", "201", "", "abc" }) {
			// Clearing the toasts means the toast read after the click can only come from this
			// attempt.
			ShadowToast.reset();
			value.setText(refused);
			assertTrue(setting.findViewById(R.id.btn_confirm).performClick());
			assertEquals(refused, "请在50公里到200公里之间选择", ShadowToast.getTextOfLatestToast());
			assertFalse(setting.isFinishing());
			// With 150 as the default, this passes whether the key is unset or still holds 150;
			// either way, no refused value was written.
			assertEquals(150, GolfHousekeeper.preferences.getInt("nearby_site_value", 150));
		}
		value.setText("200");
		assertTrue(setting.findViewById(R.id.btn_confirm).performClick());
		// Here the default is 0, so the assertion proves that 200 was actually stored. The upper
		// bound is inclusive.
		assertEquals(200, GolfHousekeeper.preferences.getInt("nearby_site_value", 0));

		// A fresh settings screen is used because the confirm on the previous one may have
		// finished it. 50 then shows that the lower bound is inclusive too.
		NearbySiteSettingActivity again = MoreJobsTest.click(MoreJobsTest.more(), R.id.nearly_site_layout,
				NearbySiteSettingActivity.class);
		((EditText) again.findViewById(R.id.nearby_site_value)).setText("50");
		assertTrue(again.findViewById(R.id.btn_confirm).performClick());
		assertEquals(50, GolfHousekeeper.preferences.getInt("nearby_site_value", 0));
	}
}
