/*
 * Exercises the deals screens after reusing the setup of DealsJobsTest. The flash-sale screen's
 * countdownSeconds field is overwritten by reflection and then stepped down on the main looper. A
 * tap or a fling must start no order until that count reaches zero. A goods screen whose load
 * fails must take its progress dialog down. The listing form must name the first empty field in a
 * toast. The membership market must load pages of ten until a page comes back empty.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.MembershipReleaseRequest;
import com.fenrenix.golf.entity.MemberShipRlease;
import com.fenrenix.golf.ui.activity.ConfirmationOrderActivity;
import com.fenrenix.golf.ui.activity.DetailsGoodsActivity;
import com.fenrenix.golf.ui.activity.MemberShipActivity;
import com.fenrenix.golf.ui.activity.MemberShipReleaseActivity;
import com.fenrenix.golf.ui.activity.SeckillActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules the deals jobs rest on: the flash-sale countdown gate, the listing form, load-more paging. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class DealsRulesTest {

	@Before
	public void setUp() throws Exception {
		// Runs DealsJobsTest's per-test setup, so openSeckill and goldTime below work against the
		// same prepared environment.
		new DealsJobsTest().setUp();
	}

	@Test
	public void flashSaleOrdersOnlyOnceTheCountdownReachesZero() throws Exception {
		SeckillActivity sk = DealsJobsTest.openSeckill(DealsJobsTest.goldTime());
		ListView list = sk.findViewById(R.id.listView_seckill);
		// the sale opens in 2 seconds (the server's countdown as SeckillLoadTask stores it)
		java.lang.reflect.Field countdown = SeckillActivity.class.getDeclaredField("countdownSeconds");
		// setAccessible lets the test write the field even when it is not public; writing after
		// the screen opened replaces the value the load stored.
		countdown.setAccessible(true);
		countdown.setLong(sk, 2);

		View button = DealsJobsTest.row(list, 0).findViewById(R.id.sk_btn);
		// With 2 seconds left the click is handled but starts nothing; idling first lets posted
		// work run, so a late start would still be caught.
		assertTrue(button.performClick());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(sk).getNextStartedActivity());

		// One second later the count is 1: still no order, and the countdown view stays visible.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(button.performClick());
		assertNull(shadowOf(sk).getNextStartedActivity());
		assertEquals(View.VISIBLE, sk.findViewById(R.id.countdown).getVisibility());

		// The second tick brings the count from 1 to 0, which hides the countdown view and lets
		// the same button start the order screen with price 299.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, sk.findViewById(R.id.countdown).getVisibility());
		assertTrue(button.performClick());
		Intent order = TestSupport.nextStarted(sk);
		assertEquals(ConfirmationOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals(299, order.getIntExtra("aPrice", 0));
	}

	/** A right fling across the first row of the list. */
	static void fling(SeckillActivity sk, ListView list) {
		int[] at = new int[2];
		list.getLocationInWindow(at);
		// Y is the vertical middle of the first visible row in window coordinates, so all three
		// events land on that row.
		float y = at[1] + list.getChildAt(0).getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Down at x 20, move to 120, up at 300, all within 40 ms: a rightward drag of 280 pixels
		// with no vertical change.
		sk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
		sk.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, y, 0));
		sk.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, y, 0));
		// Idling runs whatever the gesture handling posted, so a started activity is recorded
		// before the caller looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aRightFlingOrdersOnlyOnceTheCountdownReachesZero() throws Exception {
		SeckillActivity sk = DealsJobsTest.openSeckill(DealsJobsTest.goldTime());
		ListView list = sk.findViewById(R.id.listView_seckill);
		// fling measures the first child, so the rows must exist before it runs.
		TestSupport.idleUntil(() -> list.getChildCount() > 0);
		java.lang.reflect.Field countdown = SeckillActivity.class.getDeclaredField("countdownSeconds");
		countdown.setAccessible(true);
		// One second left, so a single tick below is enough to open the sale.
		countdown.setLong(sk, 1);

		fling(sk, list);
		assertNull(shadowOf(sk).getNextStartedActivity());

		// After the tick the same fling starts the order, which carries site s202.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		fling(sk, list);
		Intent order = shadowOf(sk).getNextStartedActivity();
		assertEquals(ConfirmationOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("s202", order.getStringExtra("SITE_ID"));
	}

	@Test
	public void goodsThatCannotBeLoadedCloseTheWaitDialog() {
		// The server has no goods for these ids, so the detail load fails.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsGoodsActivity.class)
				.putExtra("SECKILL_ID", "gone").putExtra("GOODS_ID", "gone").putExtra("goods_name", "旧商品").putExtra("seckill", true);
		DetailsGoodsActivity goods = Robolectric.buildActivity(DetailsGoodsActivity.class, intent).setup().get();
		// the wait dialog went up for the load, and the failed load takes it down again
		assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
		TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		// The size field stays empty because no goods data ever filled it.
		assertEquals("", ((TextView) goods.findViewById(R.id.value_hassize)).getText().toString());
	}

	static void submitExpecting(MemberShipReleaseActivity release, String toast) {
		// Earlier toasts are cleared so the assertion sees only the one this submit raised.
		ShadowToast.reset();
		assertTrue(release.findViewById(R.id.right_button).performClick());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	static void type(MemberShipReleaseActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void listingFormAsksForEachFieldInTurn() {
		TestSupport.login();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberShipReleaseActivity.class).putExtra("ISMEMBERSHIP", true);
		MemberShipReleaseActivity release = Robolectric.buildActivity(MemberShipReleaseActivity.class, intent).setup().get();
		// With every field empty the form names the course name first; each field filled in moves
		// the complaint to the next one in this fixed order.
		submitExpecting(release, "球场名称不能为空");
		type(release, R.id.inputNameEditText, "金卡");
		submitExpecting(release, "转让价格不能为空");
		type(release, R.id.inputPriceEditText, "1000");
		submitExpecting(release, "会籍年限不能为空");
		type(release, R.id.inputValidityEditText, "5年");
		submitExpecting(release, "会籍年费不能为空");
		type(release, R.id.inputAnnualFeeEditText, "100");
		submitExpecting(release, "联系电话不能为空");
		type(release, R.id.inputPhoneEditText, "13900003333");
		submitExpecting(release, "详细描述不能为空");
		// A refused submit must leave the screen open.
		assertFalse(release.isFinishing());

		// a used club needs a photo instead of validity and fee
		intent.putExtra("ISMEMBERSHIP", false);
		// The reused intent now carries false, so this screen takes the club branch, which asks
		// for a photo once name and price are filled.
		MemberShipReleaseActivity pole = Robolectric.buildActivity(MemberShipReleaseActivity.class, intent).setup().get();
		type(pole, R.id.inputNameEditText, "推杆");
		type(pole, R.id.inputPriceEditText, "500");
		submitExpecting(pole, "球杆照片不能为空");
		assertFalse(pole.isFinishing());
	}

	@Test
	public void loadMorePagesOnUntilAnEmptyPage() {
		// 9 more listings: 11 in all, 10 to a page
		TestSupport.login();
		// Each listing is posted through the app's own request so the server stores it; the
		// isSuccess check stops the test before the page counts can mislead.
		for (int i = 0; i < 9; i++) {
			MemberShipRlease r = new MemberShipRlease();
			r.setName("会籍" + i);
			r.setPrice("1000");
			r.setValidity("1年");
			r.setAnnualFee("100");
			r.setPhone("13900004444");
			r.setDescribe("转让");
			MembershipReleaseRequest request = new MembershipReleaseRequest(r);
			request.execute();
			assertTrue(request.isSuccess());
		}
		MemberShipActivity market = Robolectric.buildActivity(MemberShipActivity.class).setup().get();
		ListView list = market.findViewById(R.id.MemberShip_ListView);
		// The list has a footer, so its adapter is a HeaderViewListAdapter: its last position is
		// the load-more footer, and its wrapped adapter counts only listings.
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		TestSupport.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 10);
		// Asking for the last position returns the footer view itself.
		View more = adapter.getView(adapter.getCount() - 1, null, list);
		assertEquals(View.VISIBLE, more.getVisibility());

		// Page two brings the one remaining listing, 10 to 11, and the footer stays visible
		// because that page was not empty.
		assertTrue(more.performClick());
		TestSupport.idleUntil(() -> adapter.getWrappedAdapter().getCount() == 11);
		assertEquals(View.VISIBLE, more.getVisibility());

		// the next page is empty: loading more is switched off
		assertTrue(more.performClick());
		// A third page brings nothing, so the footer is hidden and the count stays at 11.
		TestSupport.idleUntil(() -> more.getVisibility() == View.GONE);
		assertEquals(11, adapter.getWrappedAdapter().getCount());
	}
}
