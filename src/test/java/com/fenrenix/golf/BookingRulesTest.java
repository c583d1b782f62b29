/*
 * Exercises the booking rules on the reserve screen, the court details screen and the order
 * confirmation screen that BookingScreens opens against the stub server. Party size is capped at
 * 80 on both the reserve counter and the confirmation counter. The order totals are checked as
 * party size times the unit price the screen shows. A past date or time, a missing location and a
 * tee time outside the court's window are each refused without starting a screen, and booking
 * without a login leads only to the login screen.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.activity.ConfirmationOrderActivity;
import com.fenrenix.golf.ui.activity.DetailsStadiumActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules booking rests on: party size, the booking window, the login gate. */
public class BookingRulesTest extends BookingScreens {

	/**
	 * After one reduction the count reads 1, so it does not drop below one here. 80 plus one stays
	 * 80, while 79 plus one becomes 80, so 80 is both reachable and the highest count.
	 */
	@Test
	public void partySizeStaysWithinOneToEighty() {
		EditText people = (EditText) reserve.findViewById(R.id.reservePopNumEditText);
		reserve.findViewById(R.id.reserve_reduction_button).performClick();
		assertEquals("1", people.getText().toString());
		people.setText("80");
		reserve.findViewById(R.id.reserve_add_button).performClick();
		assertEquals("80", people.getText().toString());
		people.setText("79");
		reserve.findViewById(R.id.reserve_add_button).performClick();
		assertEquals("80", people.getText().toString());
	}

	@Test
	public void orderTotalsFollowThePartySizeUpToEighty() {
		// Logs in first, since booking from the details screen otherwise stops at the login prompt
		// that bookingNeedsLogin checks.
		TestSupport.login();
		people("80");
		ConfirmationOrderActivity confirm = click(courtDetails(), R.id.bt_details_scheduled);
		// Waits until the confirmation screen shows the 80 carried over from the reserve screen
		// before it reads the unit price.
		TestSupport.idleUntil(() -> text(confirm, R.id.confirmationOrderReservePersonNumText).equals("80"));
		int unit = Integer.parseInt(text(confirm, R.id.confirmationOrderUnitPriceText));
		// At 80 the add button leaves the count unchanged, the same cap as on the reserve screen.
		confirm.findViewById(R.id.confirmationAddButton).performClick();
		assertEquals("80", text(confirm, R.id.confirmationOrderReservePersonNumText));
		confirm.findViewById(R.id.confirmationReductionButton).performClick();
		assertEquals("79", text(confirm, R.id.confirmationOrderReservePersonNumText));
		// Both totals use the count after the step down: with a unit price of 300, 79 people give
		// 23700, shown alone and again inside the sentence-form total.
		assertEquals("" + 79 * unit, text(confirm, R.id.confirmationOrderReservePriceText));
		assertEquals("79人订单总额：" + 79 * unit + "元", text(confirm, R.id.confirmationOrderReserveAllPriceText));
	}

	/**
	 * Sets the reserve screen's party count directly, without going through the add and reduction
	 * buttons or their cap.
	 */
	void people(String count) {
		((EditText) reserve.findViewById(R.id.reservePopNumEditText)).setText(count);
	}

	@Test
	public void aPastTimeIsRefused() {
		// A stored date and time long past makes the search button refuse with a toast, and the
		// null next intent shows that no list screen was started.
		GolfHousekeeper.preferences.edit().putString("Result_DateTime", "2020-01-01 09:00").commit();
		reserve.findViewById(R.id.reserve_change_button).performClick();
		assertEquals("不能预订今天之前的球场", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(reserve).getNextStartedActivity());
	}

	@Test
	public void aPastDayIsRefusedByTheDatePicker() {
		// Read before picking, so an unchanged text afterwards shows that the rejected day was not
		// applied.
		String before = text(reserve, R.id.reserveDateText);
		reserve.findViewById(R.id.reserveDateTextLayout).performClick();
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.DatePickerDialog);
		android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
		java.util.Calendar yesterday = java.util.Calendar.getInstance();
		yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
		picker.updateDate(yesterday.get(java.util.Calendar.YEAR), yesterday.get(java.util.Calendar.MONTH),
				yesterday.get(java.util.Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idleUntil(() -> true);
		assertEquals(before, text(reserve, R.id.reserveDateText));
		assertNotNull(BookingScreens.withText(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "请选择正确日期"));
	}

	@Test
	public void nearbyNeedsALocation() {
		// The city starts as the nearby choice; with no coordinates available, searching asks for
		// a region instead of opening the list.
		assertEquals("附近", text(reserve, R.id.reserveCityText));
		reserve.findViewById(R.id.reserve_change_button).performClick();
		assertEquals("获取经纬度失败，请选择一个地区", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(reserve).getNextStartedActivity());
	}

	@Test
	public void teeTimeMustLieInTheCourtsBookingWindow() {
		TestSupport.login();
		ConfirmationOrderActivity confirm = click(courtDetails(), R.id.bt_details_scheduled);
		// Waits until the order screen's short text holds more than two characters, which this
		// test takes as the sign that the court's data has loaded before a time is picked.
		TestSupport.idleUntil(() -> text(confirm, R.id.confirmationOrderShortText).length() > 2);
		// 14:30 lies outside the court's window: the time is still shown, but the comment button
		// stops taking clicks and a toast with the activity-time prefix appears. 10:00 lies inside
		// the window and makes the button clickable again.
		pickTime(confirm, 14, 30);
		assertEquals("14:30pm", text(confirm, R.id.confirmationOrderBalkDateText));
		assertFalse(confirm.findViewById(R.id.confirmationOrderCommentButton).isClickable());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("活动时间:"));
		pickTime(confirm, 10, 0);
		assertTrue(confirm.findViewById(R.id.confirmationOrderCommentButton).isClickable());
	}

	/**
	 * Opens the time picker from the order screen, sets and confirms the time, then waits until
	 * the dialog has closed, so callers check the screen only after the picker is gone.
	 */
	static void pickTime(ConfirmationOrderActivity confirm, int hour, int minute) {
		confirm.findViewById(R.id.confirmationOrderBalkDateTextLayout).performClick();
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idleUntil(() -> !picker.isShowing());
	}

	@Test
	public void weatherIsForecastOnlyForTheNextSixDays() {
		android.widget.ListView courts = (android.widget.ListView) courtList("北京").findViewById(R.id.listView_golf_club);
		java.util.Calendar far = java.util.Calendar.getInstance();
		far.add(java.util.Calendar.DAY_OF_MONTH, 10);
		// Plays a day ten days ahead, past the six-day forecast. The digits and colon in the
		// pattern are not pattern letters, so the output is that day's yyyy-MM-dd followed by
		// 09:00.
		GolfHousekeeper.preferences.edit().putString("Result_DateTime",
				new java.text.SimpleDateFormat("yyyy-MM-dd 09:00").format(far.getTime())).commit();
		courts.performItemClick(null, 0, 0);
		DetailsStadiumActivity details = TestSupport.open(TestSupport.nextStarted((android.app.Activity) courts.getContext()));
		waitDialogClosed();
		details.findViewById(R.id.rl_details_weather).performClick();
		// Tapping the weather row shows a dialog saying there is no forecast for that day, and no
		// weather screen is started.
		assertNotNull(BookingScreens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抱歉尚无打球日的天气预报"));
		assertNull(shadowOf(details).getNextStartedActivity());
	}

	@Test
	public void bookingNeedsLogin() {
		// Without a login the book button shows a login prompt instead of starting the order
		// screen; only the prompt's confirm button starts LoginActivity.
		DetailsStadiumActivity details = courtDetails();
		details.findViewById(R.id.bt_details_scheduled).performClick();
		assertNotNull(inLatestDialog("请先登录再进行场地预订"));
		assertNull(shadowOf(details).getNextStartedActivity());
		inLatestDialog("确定").performClick();
		assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(details).getComponent().getClassName());
	}
}
