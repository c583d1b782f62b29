/*
 * Exercises the court-booking screens reached from the first tab, using the fields and helpers of
 * BookingScreens (reserve, tabs, courtList, courtDetails, clickNext and others) together with
 * TestSupport. Tests drive real views by clicks, touches and dialog buttons. They wait with
 * idleUntil for server-backed content, then check started intents, view text and values written to
 * GolfHousekeeper.preferences. Tests that need a member first call TestSupport.login, since
 * without it those screens lead to LoginActivity. The site ids s101 and s102 and their data come
 * from the stub server, and the assertions depend on them.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.activity.ActivitiesActivity;
import com.fenrenix.golf.ui.activity.ChooseCityActivity;
import com.fenrenix.golf.ui.activity.CommentListActivity;
import com.fenrenix.golf.ui.activity.ConfirmationOrderActivity;
import com.fenrenix.golf.ui.activity.CourtChooseMapActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.GolfClubListActivity;
import com.fenrenix.golf.ui.activity.GolfClubSearchActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.OrderActivity;
import com.fenrenix.golf.ui.activity.OrderSuccessfulActivity;
import com.fenrenix.golf.ui.activity.ShowImageActivity;
import com.fenrenix.golf.ui.activity.TabActivity;
import com.fenrenix.golf.ui.activity.VoteActivity;
import com.fenrenix.golf.ui.activity.WeatherForecastActivity;
import com.fenrenix.golf.ui.util.AlignLeftGallery;
import com.fenrenix.golf.ui.util.ReserveGallery;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Booking a court, each job from tab 0 of TabActivity through the screens it opens. */
public class BookingJobsTest extends BookingScreens {

	@Test
	public void listCourtsForTheCityAndDay() {
		// The first row's city and the header city must both match the city the list was opened
		// for.
		GolfClubListActivity list = courtList("北京");
		ListView listView = (ListView) list.findViewById(R.id.listView_golf_club);
		SiteDetail first = (SiteDetail) listView.getAdapter().getItem(0);
		assertEquals("北京", first.city);
		assertEquals("北京", text(list, R.id.info_city));
	}

	@Test
	public void promotionsGalleryOpensThePromotionPage() {
		ReserveGallery gallery = (ReserveGallery) reserve.findViewById(R.id.myGallery);
		TestSupport.idleUntil(() -> reserve.findViewById(R.id.myGallery) != null);
		// Looks the gallery up again after the wait, so the assertions use the view present once
		// the screen has loaded.
		gallery = (ReserveGallery) reserve.findViewById(R.id.myGallery);
		assertTrue(gallery.getAdapter().getCount() > 0);
		gallery.performItemClick(null, 0, 0);
		Intent page = TestSupport.nextStarted(reserve);
		// Clicking position 0 must start ActivitiesActivity, whose title is taken from the
		// ActivitiesTitle extra of that same intent.
		assertEquals(ActivitiesActivity.class.getName(), page.getComponent().getClassName());
		ActivitiesActivity activities = TestSupport.open(page);
		assertEquals(page.getStringExtra("ActivitiesTitle"), text(activities, R.id.common_title_text));
	}

	@Test
	public void promotionJoinByPhoneNeedsLogin() {
		// Opens the promotion page directly from its three extras, without going through the
		// gallery.
		Intent page = new Intent(reserve, ActivitiesActivity.class).putExtra("ActivitiesTitle", "黄金时段特惠")
				.putExtra("ActivitiesUrl", "http://127.0.0.1/act/3.html").putExtra("ActivitiesType", "12");
		ActivitiesActivity activities = TestSupport.open(page);
		// Without a session the join button leads to LoginActivity; after TestSupport.login the
		// same button must start ACTION_CALL.
		Intent login = clickNext(activities, R.id.activities_confirm_btn_layout);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		TestSupport.login();
		Intent call = clickNext(activities, R.id.activities_confirm_btn_layout);
		assertEquals(Intent.ACTION_CALL, call.getAction());
	}

	@Test
	public void chooseACityBySearchAndReturnIt() {
		Intent cityIntent = clickNext(reserve, R.id.reserveCityRelativeLayout);
		ChooseCityActivity choose = TestSupport.open(cityIntent);
		PinnedHeaderListView cities = (PinnedHeaderListView) choose.findViewById(R.id.chose_city_section_list_view);
		// The city list loads asynchronously; more than one row means the full list rather than a
		// one-row search result.
		TestSupport.idleUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 1);
		View bar = choose.findViewById(R.id.navigation_index_bar);
		// Treats the index bar as 27 equal slots. 19.5/27 of its height is the middle of slot 19
		// counting from 0, which the assertion expects to be the S section. For a 540-pixel bar,
		// the touch lands at y = 390.
		float letterS = bar.getHeight() * 19.5f / 27;
		bar.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, letterS, 0));
		assertEquals("S", ((com.fenrenix.golf.util.sectionlist.SectionItem) cities.getAdapter()
				.getItem(cities.getSelectedItemPosition())).section);
		((EditText) choose.findViewById(R.id.choseCityEditText)).setText("上海");
		// The search narrows the list to the one entry for the typed city; clicking it finishes
		// the chooser with that city as its result.
		choose.findViewById(R.id.choseCitySearchLayout).performClick();
		TestSupport.idleUntil(() -> cities.getAdapter().getCount() == 1);
		cities.performItemClick(null, 0, 0);
		assertTrue(choose.isFinishing());
		Intent result = shadowOf(choose).getResultIntent();
		assertEquals("上海", result.getStringExtra("city"));

		// The result goes to the tab host activity that contains the reserve screen. The reserve
		// screen must then show the city and store it under Result_City.
		shadowOf((Activity) tabs).receiveResult(cityIntent, Activity.RESULT_OK, result);
		assertEquals("上海", text(reserve, R.id.reserveCityText));
		assertEquals("上海", GolfHousekeeper.preferences.getString("Result_City", null));
	}

	@Test
	public void chooseDateTimeAndPartySize() {
		reserve.findViewById(R.id.reserveDateTextLayout).performClick();
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar day = Calendar.getInstance();
		// Three days ahead keeps the date in the future. Calendar months count from 0, hence the
		// +1 in both checks: for 5 March the label starts with "3月" and the stored value contains
		// "-03-05 ".
		day.add(Calendar.DAY_OF_MONTH, 3);
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// An always-true condition just lets pending main-looper work run, so the picker's result
		// reaches the view.
		TestSupport.idleUntil(() -> true);
		assertTrue(text(reserve, R.id.reserveDateText).startsWith((day.get(Calendar.MONTH) + 1) + "月"));
		String stored = GolfHousekeeper.preferences.getString("Result_DateTime", "");
		assertTrue(stored, stored.contains(String.format("-%02d-%02d ", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))));

		// Two adds and one reduction give 2, which holds only if the count starts at 1.
		reserve.findViewById(R.id.reserve_add_button).performClick();
		reserve.findViewById(R.id.reserve_add_button).performClick();
		reserve.findViewById(R.id.reserve_reduction_button).performClick();
		assertEquals("2", text(reserve, R.id.reservePopNumEditText));
	}

	@Test
	public void searchCourtsByName() {
		GolfClubSearchActivity search = click(reserve, R.id.reserve_search_layout);
		PinnedHeaderListView list = (PinnedHeaderListView) search.findViewById(R.id.golfclub_search_view);
		((EditText) search.findViewById(R.id.choseEditText)).setText("华彬");
		// Waits until the search returns exactly one court, the one then opened as s101.
		TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		Intent details = TestSupport.nextStarted(search);
		assertEquals(DetailsStadiumActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("s101", details.getStringExtra("SITE_ID"));
	}

	@Test
	public void courtDetailsShowTheCourt() {
		DetailsStadiumActivity details = courtDetails();
		assertEquals("北京华彬高尔夫俱乐部", text(details, R.id.golf_club_detail_title2_name));
		assertEquals("前台：010-60760000", text(details, R.id.font_desk_numnber));
		Intent call = clickNext(details, R.id.font_desk_numnber_layout);
		assertEquals("tel:010-60760000", call.getDataString());
		details.findViewById(R.id.ll_details_read_more_content).performClick();
		// Expanding the introduction must raise its line limit to 100.
		assertEquals(100, ((TextView) details.findViewById(R.id.tv_stadium_details_introduce_content)).getMaxLines());
	}

	@Test
	public void courtFavouriteAddAndRemove() {
		TestSupport.login();
		DetailsStadiumActivity details = courtDetails();
		details.findViewById(R.id.golf_club_detail_favorite_layout).performClick();
		// The label change is awaited before SiteDao is checked, in both directions, so the stored
		// flag is read only after the screen has updated.
		TestSupport.idleUntil(() -> "已收藏".equals(text(details, R.id.golf_club_detail_favorite_text)));
		assertTrue(SiteDao.isFavorite("s101"));
		details.findViewById(R.id.golf_club_detail_favorite_layout).performClick();
		TestSupport.idleUntil(() -> "收藏".equals(text(details, R.id.golf_club_detail_favorite_text)));
		assertFalse(SiteDao.isFavorite("s101"));
	}

	@Test
	public void courtGalleryMapWeatherAndComments() {
		DetailsStadiumActivity details = courtDetails();
		AlignLeftGallery gallery = (AlignLeftGallery) details.findViewById(R.id.bottom_gallery);
		gallery.performItemClick(null, 0, 0);
		ShowImageActivity images = TestSupport.open(TestSupport.nextStarted(details));
		assertTrue(((AdapterView<?>) images.findViewById(R.id.showImageGalleryLayout)).getAdapter().getCount() > 0);

		details.findViewById(R.id.right_button).performClick();
		CourtChooseMapActivity map = TestSupport.open(TestSupport.nextStarted(details));
		// The court map must carry one overlay. Its right button then takes the simulated fix at
		// 39.9, 116.4 as the route start, with the court's coordinates as destination, inside a
		// chooser intent.
		assertEquals(1, ((com.baidu.mapapi.MapView) map.findViewById(R.id.court_choose_map_view)).getOverlays().size());
		map.findViewById(R.id.right_button).performClick();
		android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.4);
		shadowOf((android.location.LocationManager) map.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
		Intent navigate = TestSupport.nextStarted(map);
		assertEquals(Intent.ACTION_CHOOSER, navigate.getAction());
		String route = ((Intent) navigate.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
		assertTrue(route, route.contains("saddr=39.9,116.4&daddr=40.212,116.235"));

		WeatherForecastActivity weather = click(details, R.id.rl_details_weather);
		// The weather screen fills its city asynchronously, so the test waits for non-empty text
		// first.
		TestSupport.idleUntil(() -> text(weather, R.id.weatherCity).length() > 0);
		assertEquals("北京", text(weather, R.id.weatherCity));
	}

	@Test
	public void courtCommentsWithTheirTabs() {
		TestSupport.login();
		// Posts one rating for s101 with the token stored at login, so the details page must count
		// exactly one comment.
		com.fenrenix.golf.api.RankAddRequest add = new com.fenrenix.golf.api.RankAddRequest(
				GolfHousekeeper.preferences.getString("Member-Login-Auth", null), "s101", 4, 4, 5, 3, 4, 4, "果岭很好");
		add.execute();
		DetailsStadiumActivity details = courtDetails();
		assertEquals("1条评论", text(details, R.id.tv_details_comment_number));
		CommentListActivity comments = click(details, R.id.rl_stadium_comment_score);
		ListView list = (ListView) comments.findViewById(R.id.comment_listView);
		TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		comments.findViewById(R.id.choose_comment_button).performClick();
		// The tab button turning unclickable marks that the switch finished; it must then also be
		// selected.
		TestSupport.idleUntil(() -> !comments.findViewById(R.id.choose_comment_button).isClickable());
		assertTrue(comments.findViewById(R.id.choose_comment_button).isSelected());
	}

	@Test
	public void bookATeeTime() {
		TestSupport.login();
		// 14:00 on the default day (today before 05:00, else tomorrow): in the afternoon window, and
		// later than the next noon, so the order stands even when the server is off duty
		reserve.findViewById(R.id.reserveDateTimeTextLayout).performClick();
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(14, 0);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Details are opened only after the time is picked, so the order screen they lead to
		// carries 14:00.
		DetailsStadiumActivity details = courtDetails();
		ConfirmationOrderActivity confirm = click(details, R.id.bt_details_scheduled);
		TestSupport.idleUntil(() -> text(confirm, R.id.confirmationOrderShortText).equals("北京华彬高尔夫俱乐部"));
		// the afternoon window: the time is kept, at its price (880 × 0.8)
		assertEquals("14:00pm", text(confirm, R.id.confirmationOrderBalkDateText));
		assertEquals("704", text(confirm, R.id.confirmationOrderUnitPriceText));
		confirm.findViewById(R.id.confirmationAddButton).performClick();
		assertEquals("2", text(confirm, R.id.confirmationOrderReservePersonNumText));
		OrderSuccessfulActivity success = click(confirm, R.id.confirmationOrderCommentButton);
		String orderId = success.getIntent().getStringExtra("orderId");
		// The order id passed in the intent must be shown and must not be empty.
		assertTrue(text(success, R.id.tv_order_n_number).equals(orderId) && orderId.length() > 0);
		assertEquals("北京华彬高尔夫俱乐部", text(success, R.id.tv_beijing_golf));

		// The date line must hold a four-digit year with a two-digit month and day.
		assertTrue(text(success, R.id.tv_order_year).matches("\\d{4}年\\d{2}月\\d{2}日"));
		assertEquals("14:00pm", text(success, R.id.tv_order_time));

		Intent orders = clickNext(success, R.id.bt_order_view);
		assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
		// Viewing orders stores the order id under ORDER_ID_INDEX. Opening OrderActivity then
		// removes it, and the wait ends once the key is gone.
		assertEquals(orderId, GolfHousekeeper.preferences.getString("ORDER_ID_INDEX", null));
		TestSupport.open(orders);
		TestSupport.idleUntil(() -> GolfHousekeeper.preferences.getString("ORDER_ID_INDEX", null) == null);
	}

	@Test
	public void sidePanelCompanionAppAndVote() {
		reserve.findViewById(R.id.menu_button).performClick();
		View panel = withText(reserve.getWindow().getDecorView(), "约球");
		// The entry found by its text must be visible after the menu opens, before it is clicked.
		assertTrue(panel.isShown());
		panel.performClick();
		// With the companion app not installed, a dialog offers the store; confirming it must
		// start an ACTION_VIEW intent.
		assertNotNull(inLatestDialog("您还没安装此应用，是否到商店下载？"));
		inLatestDialog("好的").performClick();
		assertEquals(Intent.ACTION_VIEW, TestSupport.nextStarted(reserve).getAction());

		// Voting needs a session: the first tap leads to login, and the second, after login, to
		// VoteActivity.
		Intent login = clickText(reserve, "投票");
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		TestSupport.login();
		Intent vote = clickText(reserve, "投票");
		assertEquals(VoteActivity.class.getName(), vote.getComponent().getClassName());
		VoteActivity page = TestSupport.open(vote);
		assertEquals("高尔夫选美大赛", text(page, R.id.common_title_text));
	}

	@Test
	public void courtListNextDayAndSortByPrice() {
		GolfClubListActivity list = courtList("北京");
		ListView listView = (ListView) list.findViewById(R.id.listView_golf_club);
		String day = text(list, R.id.info_date);
		list.findViewById(R.id.golfClubNextDayLayout).performClick();
		// After moving to the next day, the test waits for the dialog to close. The previous-day
		// button must then show and the date label must change.
		waitDialogClosed();
		assertEquals(View.VISIBLE, list.findViewById(R.id.golfClubLastDayLayout).getVisibility());
		assertTrue(!day.equals(text(list, R.id.info_date)) && listView.getAdapter().getCount() > 1);
		list.findViewById(R.id.bt_order_price).performClick();
		TestSupport.idleUntil(() -> true);
		// getCount includes footer rows, so they are subtracted to leave only courts. The loop
		// then checks that each adjacent pair rises or stays equal in rPrice: 600, 600, 880
		// passes; 880, 600 fails.
		int courts = listView.getAdapter().getCount() - listView.getFooterViewsCount();
		for (int i = 1; i < courts; i++) {
			assertTrue(((SiteDetail) listView.getAdapter().getItem(i - 1)).rPrice <= ((SiteDetail) listView.getAdapter().getItem(i)).rPrice);
		}
	}

	@Test
	public void courtListHistoryAndFavouriteTabs() {
		TestSupport.login();
		// Adds s102 as a favourite before the list opens, so the favourites tab must show it
		// first.
		new com.fenrenix.golf.api.FavoriteAddRequest("s102").execute();
		GolfClubListActivity list = courtList("北京");
		ListView listView = (ListView) list.findViewById(R.id.listView_golf_club);
		// the history lists the court of the seed's played order
		list.findViewById(R.id.btn_historyList).performClick();
		// The history tab must hold two rows with s101 first.
		TestSupport.idleUntil(() -> listView.getAdapter().getCount() == 2);
		assertEquals("s101", ((SiteDetail) listView.getAdapter().getItem(0)).siteId);
		list.findViewById(R.id.btn_favoriteList).performClick();
		TestSupport.idleUntil(() -> listView.getAdapter().getCount() > 1);
		assertEquals("s102", ((SiteDetail) listView.getAdapter().getItem(0)).siteId);
	}

	@Test
	public void courtMapMarkersOpenTheirOwnCourt() {
		GolfClubListActivity list = courtList("北京");
		ListView listView = (ListView) list.findViewById(R.id.listView_golf_club);
		// a court without coordinates gets no marker
		SiteDetail unplaced = (SiteDetail) listView.getAdapter().getItem(0);
		// Clearing loc removes the first row's coordinates, so only the second row's court can
		// receive a marker tap.
		unplaced.loc = "";
		SiteDetail placed = (SiteDetail) listView.getAdapter().getItem(1);
		list.findViewById(R.id.right_button).performClick();
		com.baidu.mapapi.MapView map = (com.baidu.mapapi.MapView) list.findViewById(R.id.GolfClub_BmapsView);
		TestSupport.idleUntil(() -> map.getWidth() > 0);
		// Projects the placed court's point to screen pixels. Two taps two pixels above it must
		// open the details for that court.
		android.graphics.Point at = map.getProjection().toPixels(placed.getBMapGeoPoint(), null);
		for (int tap = 0; tap < 2; tap++) {
			map.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
		}
		Intent details = TestSupport.nextStarted(list);
		assertEquals(placed.siteId, details.getStringExtra("SITE_ID"));
	}

	@Test
	public void swipeACourtRowRightToBookIt() {
		TestSupport.login();
		GolfClubListActivity list = courtList("北京");
		waitDialogClosed();
		ListView listView = (ListView) list.findViewById(R.id.listView_golf_club);
		int[] at = new int[2];
		listView.getLocationInWindow(at);
		// The row is chosen with list-local coordinates (10, 5), while the touch events use window
		// coordinates, so at[1] is added to y to hit the same row.
		float y = at[1] + 5;
		SiteDetail swiped = (SiteDetail) listView.getAdapter().getItem(listView.pointToPosition(10, 5));
		// A rightward drag from x 10 to 230 over 100 ms on that row must start
		// ConfirmationOrderActivity for the swiped court.
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, 120, y, 0));
		list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 230, y, 0));
		Intent order = TestSupport.nextStarted(list);
		assertEquals(ConfirmationOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals(swiped.siteId, order.getStringExtra("SITE_ID"));
	}

	@Test
	public void searchTheDaysCourtsFromTheList() {
		// The search opened from the court list must match only s102 for "乡村".
		GolfClubSearchActivity search = click(courtList("北京"), R.id.right_little_button);
		PinnedHeaderListView list = (PinnedHeaderListView) search.findViewById(R.id.golfclub_search_view);
		((EditText) search.findViewById(R.id.choseEditText)).setText("乡村");
		TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		assertEquals("s102", TestSupport.nextStarted(search).getStringExtra("SITE_ID"));
	}
}
