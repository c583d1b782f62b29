/*
 * Routes a date chosen in a date picker dialog into the owning BaseActivity, choosing the path by
 * the activity's mode field. In mode 1004 the date is formatted and handed once to the activity's
 * result callback. In mode 1003 it is combined with the stored hour and minute. In mode 1001 only
 * dates from today's start through next year are stored, and any other mode stores the date
 * without checks.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Message;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DensityUtil;

import java.util.Date;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {

	final BaseActivity activity;

	DatePickerListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

		// This path runs only while needsRefresh is set, and it clears the flag first, so repeated
		// onDateSet calls produce one callback message.
		if (activity.mode == 1004
				&& activity.resultCallback != null && activity.needsRefresh) {
			activity.needsRefresh = false;
			// DatePicker months are zero-based, so 1 is added and both parts are padded to two
			// digits: month 0 with day 5 gives the "01" and "05" parts.
			String dateString = year + "-"
					+ (month + 1 < 10 ? "0" + (month + 1) : month + 1) + "-"
					+ (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
			Message msg = new Message();
			msg.what = 1004;
			msg.obj = dateString;
			activity.resultCallback.handleMessage(msg);
		} else if (activity.mode == 1003) {
			activity.applyDateTime(true, year, month, dayOfMonth, activity.hour,
					activity.minute);
		} else if (activity.mode == 1001) {
			boolean dateAllowed = false;
			int currentYear = DateUtil.getYear(DateUtil.getTodayStart());
			long today = DateUtil.getTodayStart().getTime();
			// Unlike mode 1004 this string is not padded, and a null parse result fails the check
			// below.
			Date chosenDate = DateUtil.parseDate(year + "-" + (month + 1) + "-"
					+ dayOfMonth);
			// A date is accepted only if it is not before today's start and its year is the
			// current year or the next one.
			if (chosenDate != null && chosenDate.getTime() >= today
					&& (year - currentYear) >= 0 && (year - currentYear) <= 1) {
				dateAllowed = true;
			}
			if (dateAllowed) {
				activity.year = year;
				activity.month = month;
				activity.day = dayOfMonth;
				activity.updateDateText();
			} else if (!activity.initialized) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						activity.getRootActivity());
				TextView titleView = new TextView(activity.getRootActivity());
				titleView.setText("请选择正确日期");
				titleView.setTextSize(0,
						40.0F * GolfHousekeeper.screenScale);
				titleView.setGravity(Gravity.CENTER);
				titleView.setHeight(DensityUtil.dp2px(100.0F * GolfHousekeeper.screenScale));
				builder.setCustomTitle(titleView);
				builder.setCancelable(false);
				builder.setPositiveButton("确定", new DismissFlagListener(this));
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
				activity.initialized = true;
			}
		} else {
			// Any mode not matched above stores the picked date without validation.
			activity.year = year;
			activity.month = month;
			activity.day = dayOfMonth;
			activity.updateDateText();
		}
	}

};
