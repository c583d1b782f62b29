/*
 * Drives the deals tab under Robolectric, screen by screen: each test starts the stub server,
 * syncs the course list, builds the TabActivity and switches to tab 3. Lists fill after setup
 * returns, so every step waits with TestSupport.idleUntil before it reads or clicks a row. A click
 * is checked through the Intent it starts (TestSupport.nextStarted), and the next screen is opened
 * from that Intent (TestSupport.open). The helpers goldTime, openSeckill and market build on one
 * another, so later tests reach a screen by the same path the app takes. Login and dialog answers
 * go through TestSupport.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.TestSupport.answerDialog;
import static com.fenrenix.golf.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.SiteAllProtocol;
import com.fenrenix.golf.ui.activity.ActivitiesActivity;
import com.fenrenix.golf.ui.activity.ConfirmationOrderActivity;
import com.fenrenix.golf.ui.activity.DetailsGoodsActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.GoldTimeActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.MemberShipActivity;
import com.fenrenix.golf.ui.activity.MemberShipInfoActivity;
import com.fenrenix.golf.ui.activity.MemberShipReleaseActivity;
import com.fenrenix.golf.ui.activity.MemberToTakePicActivity;
import com.fenrenix.golf.ui.activity.OrderSuccessfulActivity;
import com.fenrenix.golf.ui.activity.SeckillActivity;
import com.fenrenix.golf.ui.activity.TabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The deals jobs (tab 3 and what it opens), each through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class DealsJobsTest {

	@Before
	public void setUp() throws Exception {
		// The server has to be running before the course sync below, since that sync requests from
		// it.
		TestSupport.startServer();
		// the course list that the splash screen syncs; flash-sale rows show their course from it
		new SiteAllProtocol().execute();
	}

	// ------------------------------------------------------------------ helpers

	/** Tab 3 of the app's tab screen, with its promotions loaded. */
	static GoldTimeActivity goldTime() {
		// setup() takes the tab screen through create, start and resume, so the tab host and its
		// child activities exist before the tab is switched.
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
		tabs.getTabHost().setCurrentTab(3);
		// The tab's content runs as a child activity under the LocalActivityManager, so the
		// current activity there is the promotions screen itself.
		GoldTimeActivity gold = (GoldTimeActivity) tabs.getLocalActivityManager().getCurrentActivity();
		ListView list = gold.findViewById(R.id.GoldTime_ListView);
		// Returning before the three rows are in would let callers click into an empty list.
		TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3);
		return gold;
	}

	static Intent clickRow(Activity a, ListView list, int position) {
		// Any start that is already queued is drained first, so nextStarted returns only the
		// Intent that this click produces.
		shadowOf(a).getNextStartedActivity();
		// The row view is null and the id equals the position, which is all the list's item-click
		// listener is given here.
		list.performItemClick(null, position, position);
		return TestSupport.nextStarted(a);
	}

	static ListAdapter inner(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// A ListView with header views wraps its adapter in a HeaderViewListAdapter whose count
		// includes the headers. Unwrapping gives the data rows alone, so a count of 2 means two
		// listings.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	static View row(ListView list, int position) {
		// A fresh row view is built with no view to recycle, so the listeners set in getView are
		// bound to it and its buttons can be clicked directly.
		return list.getAdapter().getView(position, null, list);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	// ------------------------------------------------------------------ 1. promotions

	@Test
	public void promotionsListRefreshAndWebPromotion() {
		// The list already holds its three rows when goldTime returns.
		GoldTimeActivity gold = goldTime();
		ListView list = gold.findViewById(R.id.GoldTime_ListView);
		// row 0 is the membership banner, then the "12" and "sk" promotions (other types are left out)
		Object first = list.getAdapter().getItem(0);

		// refresh reruns the loader: the list is replaced with a fresh copy
		assertTrue(gold.findViewById(R.id.right_button).performClick());
		// The comparison is by object identity: only a newly loaded list gives a different row 0.
		// The count check after it shows the reload kept the same three rows.
		TestSupport.idleUntil(() -> list.getAdapter().getItem(0) != first);
		assertEquals(3, list.getAdapter().getCount());

		// Row 1 is the "12" promotion. It opens the web screen with its title, page URL and type
		// as extras.
		Intent web = clickRow(gold, list, 1);
		assertEquals(ActivitiesActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("黄金时段特惠", web.getStringExtra("ActivitiesTitle"));
		assertTrue(web.getStringExtra("ActivitiesUrl").endsWith("/act/3.html"));
		assertEquals("12", web.getStringExtra("ActivitiesType"));
	}

	// ------------------------------------------------------------------ 2. flash sale

	@Test
	public void flashSaleOrdersAtTheFlashSalePriceAndShowsTheCourse() {
		SeckillActivity sk = openSeckill(goldTime());
		ListView list = sk.findViewById(R.id.listView_seckill);

		// the sale has opened (the server's countdown is 0): the button orders at the flash-sale price
		View first = row(list, 0);
		// Row 0 is the first flash-sale tee time. Its sk_btn starts the order screen directly.
		assertTrue(first.findViewById(R.id.sk_btn).performClick());
		Intent order = TestSupport.nextStarted(sk);
		assertEquals(ConfirmationOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("s202", order.getStringExtra("SITE_ID"));
		// The default of 0 makes a missing aPrice extra fail, so 299 must come from the flash-sale
		// row.
		assertEquals(299, order.getIntExtra("aPrice", 0));
		assertTrue(order.getBooleanExtra("seckill", false));

		// the row itself opens the course
		assertTrue(first.findViewById(R.id.large_btn).performClick());
		// large_btn on the same row goes to the course screen for the same site, s202.
		Intent course = TestSupport.nextStarted(sk);
		assertEquals(DetailsStadiumActivity.class.getName(), course.getComponent().getClassName());
		assertEquals("s202", course.getStringExtra("SITE_ID"));
	}

	static SeckillActivity openSeckill(GoldTimeActivity gold) {
		// Row 2 of the promotions list is the "sk" promotion, which opens the flash-sale screen.
		Intent intent = clickRow(gold, gold.findViewById(R.id.GoldTime_ListView), 2);
		assertEquals(SeckillActivity.class.getName(), intent.getComponent().getClassName());
		// The flash-sale screen is created from the captured Intent, so it sees the same extras
		// the app passed.
		SeckillActivity sk = TestSupport.open(intent);
		ListView list = sk.findViewById(R.id.listView_seckill);
		// two flash-sale tee times and two goods
		TestSupport.idleUntil(() -> list.getAdapter().getCount() == 4);
		return sk;
	}

	// ------------------------------------------------------------------ 3. flash-sale goods

	@Test
	public void flashSaleGoodsWithSizeChoiceNeedLoginAndEndInAGoodsOrder() {
		SeckillActivity sk = openSeckill(goldTime());
		ListView list = sk.findViewById(R.id.listView_seckill);
		// row 2 is the first of the goods
		assertTrue(row(list, 2).findViewById(R.id.large_btn).performClick());
		// The goods row opens the goods detail screen and not the order screen.
		Intent intent = TestSupport.nextStarted(sk);
		assertEquals(DetailsGoodsActivity.class.getName(), intent.getComponent().getClassName());
		DetailsGoodsActivity goods = TestSupport.open(intent);
		// The size field is filled together with the other details, so "S,M,L" appearing means the
		// whole goods record has loaded.
		TestSupport.idleUntil(() -> "S,M,L".equals(text(goods, R.id.value_hassize)));
		assertEquals("高尔夫手套", text(goods, R.id.info_title_name));
		assertEquals("59元", text(goods, R.id.info_title_hole_price));
		// The quantity starts at 1, and the price and name come from the loaded goods.
		assertEquals("数量 1", text(goods, R.id.info_title_product_num));
		// the goods' attributes are listed
		assertTrue(((LinearLayout) goods.findViewById(R.id.goods_info)).getChildCount() > 0);

		// size choice
		assertTrue(goods.findViewById(R.id.detail_size_layout).performClick());
		// The size list is the newest alert dialog. Item 1 of S, M, L is M, which the size field
		// then shows.
		AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(sizes).clickOnItem(1);
		assertEquals("M", text(goods, R.id.value_hassize));
		// The size list is closed before buying goes on.
		sizes.dismiss();

		// buying needs a login first: the prompt's OK leads to the login screen
		assertTrue(goods.findViewById(R.id.sk_btn).performClick());
		// answerDialog presses 确定 on the dialog that carries this message, which starts the login
		// screen.
		answerDialog("请先登录再进行场地预订", "确定");
		assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(goods).getComponent().getClassName());

		// Once logged in, the same button shows a confirmation list in place of the login prompt.
		TestSupport.login();
		assertTrue(goods.findViewById(R.id.sk_btn).performClick());
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The third line of the confirmation list carries the size chosen above.
		assertEquals("尺寸 :M", shadowOf(confirm).getItems()[2].toString());
		assertTrue(confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		Intent done = TestSupport.nextStarted(goods);
		assertEquals(OrderSuccessfulActivity.class.getName(), done.getComponent().getClassName());
		// With a default of 0, the assertion passes only if the goods path sets ACTIVITY_TAG to 1.
		assertEquals(1, done.getIntExtra("ACTIVITY_TAG", 0));
		// The order id from the server must be present; it is matched against the order list
		// below.
		assertFalse(done.getStringExtra("orderId").isEmpty());
		assertEquals("高尔夫手套", done.getStringExtra("name"));

		// 查看订单: the member's order of one pair in size M at 59
		OrderSuccessfulActivity success = TestSupport.open(done);
		// bt_order_view opens the member's order list, which is caught and opened in the next
		// line.
		assertTrue(success.findViewById(R.id.bt_order_view).performClick());
		ListView orders = ((Activity) TestSupport.open(TestSupport.nextStarted(success))).findViewById(R.id.orderListView);
		// The adapter is set only once the orders arrive, so it is checked for null before its
		// count is read.
		TestSupport.idleUntil(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
		View order = row(orders, 0);
		// The listed order is the one just placed: same id, goods name, size and total.
		assertEquals(done.getStringExtra("orderId"), ((TextView) order.findViewById(R.id.orderNumTextView)).getText().toString());
		assertEquals("高尔夫手套", ((TextView) order.findViewById(R.id.courtLongText)).getText().toString());
		assertEquals("尺寸：M", ((TextView) order.findViewById(R.id.courtAddressText)).getText().toString());
		assertEquals("订单总额：59元", ((TextView) order.findViewById(R.id.orderReserveAllPriceText)).getText().toString());
	}

	// ------------------------------------------------------------------ 4. membership market

	static MemberShipActivity market() {
		GoldTimeActivity gold = goldTime();
		// Row 0 is the membership banner, which opens the membership market.
		Intent intent = clickRow(gold, gold.findViewById(R.id.GoldTime_ListView), 0);
		assertEquals(MemberShipActivity.class.getName(), intent.getComponent().getClassName());
		MemberShipActivity market = TestSupport.open(intent);
		ListView list = market.findViewById(R.id.MemberShip_ListView);
		// The market list has header views, so its two listings are counted through the unwrapped
		// adapter.
		TestSupport.idleUntil(() -> inner(list).getCount() == 2);
		return market;
	}

	@Test
	public void membershipMarketSwitchesToUsedClubsAndReopensOnMemberships() {
		MemberShipActivity market = market();
		ListView list = market.findViewById(R.id.MemberShip_ListView);
		// Memberships are the first kind shown, and 华彬个人金卡 is listed first.
		assertEquals("华彬个人金卡", ((TextView) inner(list).getView(0, null, list).findViewById(R.id.golfclublist_item_title)).getText().toString());

		// change_type switches the list to used clubs.
		assertTrue(market.findViewById(R.id.change_type).performClick());
		// A count of 2 alone would also match the membership list, so the wait also checks the
		// first title for the club listing.
		TestSupport.idleUntil(() -> inner(list).getCount() == 2
				&& "本间 S-06 全套球杆".equals(((TextView) inner(list).getView(0, null, list).findViewById(R.id.golfclublist_item_title)).getText().toString()));
		// After the switch, the button's label names memberships, the kind it now switches back
		// to.
		assertEquals("会籍交易", ((Button) market.findViewById(R.id.change_type)).getText().toString());

		// a new market screen opens on memberships again and fills its list
		MemberShipActivity again = Robolectric.buildActivity(MemberShipActivity.class).setup().get();
		// A freshly built market starts on memberships even though the last screen was left on
		// used clubs.
		ListView list2 = again.findViewById(R.id.MemberShip_ListView);
		TestSupport.idleUntil(() -> inner(list2).getCount() == 2);
		assertEquals("华彬个人金卡", ((TextView) inner(list2).getView(0, null, list2).findViewById(R.id.golfclublist_item_title)).getText().toString());
	}

	// ------------------------------------------------------------------ 5. listing details

	@Test
	public void membershipDetailsAndCallingTheSellerNeedsLogin() {
		MemberShipActivity market = market();
		ListView list = market.findViewById(R.id.MemberShip_ListView);
		// Header rows come first, so the first listing sits at the position equal to the header
		// count.
		Intent intent = clickRow(market, list, list.getHeaderViewsCount());
		assertEquals(MemberShipInfoActivity.class.getName(), intent.getComponent().getClassName());
		// ISMEMBERSHIP and the listing id m1 are what the detail screen is opened with.
		assertTrue(intent.getBooleanExtra("ISMEMBERSHIP", false));
		assertEquals("m1", intent.getStringExtra("MEMBERSHIPID"));

		MemberShipInfoActivity info = TestSupport.open(intent);
		// The name field is filled once the listing loads, so that text is what the wait checks
		// for.
		TestSupport.idleUntil(() -> "华彬个人金卡".equals(text(info, R.id.member_ship_info_name_data)));
		assertEquals("12000元", text(info, R.id.member_ship_info_annualFee_data));
		assertEquals("30年", text(info, R.id.member_ship_info_validity_data));

		// not logged in: a toast and the login screen
		assertTrue(info.findViewById(R.id.activities_confirm_btn_layout).performClick());
		// Logged out, the call button shows only a toast and the login screen, and no call is
		// made.
		assertEquals("请您先注册登录再拨打电话", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(info).getComponent().getClassName());

		TestSupport.login();
		// The SIM is reported as ready before the call is expected.
		shadowOf((TelephonyManager) info.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);
		assertTrue(info.findViewById(R.id.activities_confirm_btn_layout).performClick());
		Intent call = TestSupport.nextStarted(info);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call goes to the seller's number from the listing, not to the hotline.
		assertEquals("tel:13611112222", call.getDataString());

		// the hotline
		assertTrue(info.findViewById(R.id.right_button).performClick());
		// The title bar's right button dials the app's hotline string resource.
		Intent hotline = TestSupport.nextStarted(info);
		assertEquals("tel:" + info.getString(R.string.hot_phone_num), hotline.getDataString());

		// a listing that fails to load still closes its wait dialog
		StubServer.stop();
		// The server was stopped just before, so reopening the same listing makes its load fail.
		TestSupport.open(intent);
		// The newest dialog is taken as the listing's wait dialog, which must close even though
		// the load failed.
		Dialog wait = ShadowDialog.getLatestDialog();
		TestSupport.idleUntil(() -> !wait.isShowing());
	}

	@Test
	public void usedClubDetailsShowTheGallery() {
		MemberShipActivity market = market();
		ListView list = market.findViewById(R.id.MemberShip_ListView);
		assertTrue(market.findViewById(R.id.change_type).performClick());
		// The instanceof check on Pole tells the club list apart from the membership list, which
		// also has two rows.
		TestSupport.idleUntil(() -> inner(list).getCount() == 2 && inner(list).getItem(0) instanceof com.fenrenix.golf.entity.Pole);
		Intent intent = clickRow(market, list, list.getHeaderViewsCount());
		// The default here is true, so the extra must be present and false for a used club.
		assertFalse(intent.getBooleanExtra("ISMEMBERSHIP", true));
		assertEquals("p1", intent.getStringExtra("MEMBERSHIPID"));

		MemberShipInfoActivity info = TestSupport.open(intent);
		TestSupport.idleUntil(() -> "本间 S-06 全套球杆".equals(text(info, R.id.member_ship_info_name_data)));
		// A club listing relabels the name row for a club name.
		assertEquals("球杆名称 :", text(info, R.id.member_ship_info_name_title));
		// Clubs show the photo gallery and hide the annual fee row, which applies to memberships
		// only.
		assertEquals(View.VISIBLE, info.findViewById(R.id.detiails_gallery_layout).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.annualFeeLayout).getVisibility());
	}

	// ------------------------------------------------------------------ 6. post a listing

	@Test
	public void postAMembershipNeedsLoginThenAppearsInTheMarket() {
		MemberShipActivity market = market();
		// The right button of the market opens the posting screen for the kind shown, here
		// memberships.
		assertTrue(market.findViewById(R.id.right_button).performClick());
		Intent intent = TestSupport.nextStarted(market);
		assertEquals(MemberShipReleaseActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("ISMEMBERSHIP", false));
		MemberShipReleaseActivity release = TestSupport.open(intent);
		// The validity field is shown only when a membership is being posted.
		assertEquals(View.VISIBLE, release.findViewById(R.id.validityLayout).getVisibility());

		type(release, R.id.inputNameEditText, "天安门金卡");
		type(release, R.id.inputPriceEditText, "50000");
		type(release, R.id.inputValidityEditText, "10年");
		type(release, R.id.inputAnnualFeeEditText, "3000");
		type(release, R.id.inputPhoneEditText, "13900001111");
		type(release, R.id.inputDescribeEditText, "急转");
		// The form is complete, but the member is logged out, so saving asks for a login first.
		assertTrue(release.findViewById(R.id.right_button).performClick());
		answerDialog("请先登录再进行会籍发布", "确定");
		assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(release).getComponent().getClassName());

		// After logging in, the same save goes through, and the screen closes once the post
		// succeeds.
		TestSupport.login();
		assertTrue(release.findViewById(R.id.right_button).performClick());
		TestSupport.idleUntil(release::isFinishing);

		MemberShipActivity again = Robolectric.buildActivity(MemberShipActivity.class).setup().get();
		ListView list = again.findViewById(R.id.MemberShip_ListView);
		// Two seeded listings plus the new one make three, with the new membership listed first.
		TestSupport.idleUntil(() -> inner(list).getCount() == 3);
		assertEquals("天安门金卡", ((TextView) inner(list).getView(0, null, list).findViewById(R.id.golfclublist_item_title)).getText().toString());
	}

	@Test
	public void postAUsedClubWithAPhotoFromTheAlbum() {
		// Logging in first means no login prompt comes up on this path.
		TestSupport.login();
		MemberShipActivity market = market();
		assertTrue(market.findViewById(R.id.change_type).performClick());
		ListView list = market.findViewById(R.id.MemberShip_ListView);
		// Waiting for a Pole at row 0 makes sure the right button below posts a club and not a
		// membership.
		TestSupport.idleUntil(() -> inner(list).getCount() == 2 && inner(list).getItem(0) instanceof com.fenrenix.golf.entity.Pole);
		assertTrue(market.findViewById(R.id.right_button).performClick());
		Intent intent = TestSupport.nextStarted(market);
		assertFalse(intent.getBooleanExtra("ISMEMBERSHIP", true));
		MemberShipReleaseActivity release = TestSupport.open(intent);
		// For a club the name label reads 球杆名称.
		assertEquals("球杆名称", text(release, R.id.inputName));

		// photo: chooser -> album -> crop
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The photo button opens the chooser screen instead of going to the album or camera
		// directly.
		assertTrue(release.findViewById(R.id.photograph_button).performClick());
		Intent chooser = TestSupport.nextStarted(release);
		assertEquals(MemberToTakePicActivity.class.getName(), chooser.getComponent().getClassName());
		MemberToTakePicActivity picker = TestSupport.open(chooser);
		assertTrue(picker.findViewById(R.id.btn_from_album).performClick());
		// The chooser finishes with RESULT_OK once the album button is pressed.
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		// Robolectric does not pass results back between activities, so the chooser's result
		// Intent is delivered to the posting screen by hand.
		shadowOf(release).receiveResult(chooser, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Intent album = TestSupport.nextStarted(release);
		assertEquals(Intent.ACTION_PICK, album.getAction());
		// The album answers with a media content URI, and the posting screen then starts a crop of
		// that image.
		shadowOf(release).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = TestSupport.nextStarted(release);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// An 8×8 bitmap in the "data" extra plays the cropped image, and the posting screen shows
		// one thumbnail for it.
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		shadowOf(release).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertEquals(1, ((LinearLayout) release.findViewById(R.id.image_show_layout)).getChildCount());

		// a second photo: chooser -> camera -> crop
		assertTrue(release.findViewById(R.id.photograph_button).performClick());
		chooser = TestSupport.nextStarted(release);
		picker = TestSupport.open(chooser);
		// This time the chooser's camera button is used, and its result starts the image capture.
		assertTrue(picker.findViewById(R.id.btn_take_pictures).performClick());
		shadowOf(release).receiveResult(chooser, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Intent camera = TestSupport.nextStarted(release);
		assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera returns an empty Intent, and the posting screen still goes on to the crop.
		shadowOf(release).receiveResult(camera, Activity.RESULT_OK, new Intent());
		crop = TestSupport.nextStarted(release);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(release).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// The second photo adds a second thumbnail next to the first.
		assertEquals(2, ((LinearLayout) release.findViewById(R.id.image_show_layout)).getChildCount());

		type(release, R.id.inputNameEditText, "卡拉威 推杆");
		type(release, R.id.inputPriceEditText, "800");
		type(release, R.id.inputPhoneEditText, "13900002222");
		type(release, R.id.inputDescribeEditText, "几乎全新");
		assertTrue(release.findViewById(R.id.right_button).performClick());
		// The club has no validity or annual fee fields, and the post closes the screen once it is
		// accepted.
		TestSupport.idleUntil(release::isFinishing);

		// the new club is listed first, with the uploaded photos
		MemberShipActivity again = Robolectric.buildActivity(MemberShipActivity.class).setup().get();
		ListView list2 = again.findViewById(R.id.MemberShip_ListView);
		assertTrue(again.findViewById(R.id.change_type).performClick());
		// Three rows, with a Pole first, means the new club is in and the list is the club list.
		TestSupport.idleUntil(() -> inner(list2).getCount() == 3 && inner(list2).getItem(0) instanceof com.fenrenix.golf.entity.Pole);
		com.fenrenix.golf.entity.Pole posted = (com.fenrenix.golf.entity.Pole) inner(list2).getItem(0);
		assertEquals("卡拉威 推杆", posted.name);
		// The icon path shows that the photos went up to the server with the listing.
		assertTrue(posted.icon.contains("/img/up/pole-"));
	}
}
