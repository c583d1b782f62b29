/*
 * Handler callback that takes a date picked for the scoring session as message 1004 and compares
 * it with the activity's stored year3, month3 and day3. An earlier or equal date is stored and
 * shown at once. A later date opens a dialog asking whether to use a future date.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.util.DateUtil;

class ScoringDateCallback implements Handler.Callback {
	final ScoringActivity activity;

	ScoringDateCallback(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

		case 1004:// 时间选择器
			// Year, month and day are cut from the fixed positions 0-4, 5-7 and 8-10 of the
			// formatted text, so it needs a four-digit year and a two-digit month and day there.
			String t = DateUtil.formatChineseDate(DateUtil.parseDate(msg.obj.toString()));
			int tempyear = Integer.parseInt(t.substring(0, 4));// 获得年
			int tempmonth = Integer.parseInt(t.substring(5, 7));// 获得月
			int tempday = Integer.parseInt(t.substring(8, 10));// 获得日

			// month3 is zero-based, hence the +1. With equal years, a stored month3 of 3 and a
			// picked month of 5 set flag to false, so the dialog opens.
			boolean flag = true;

			// 按年、月、日依次比较，判断是否晚于当前日期
			if (tempyear != activity.year3)
				flag = tempyear < activity.year3;
			else if (tempmonth != activity.month3 + 1)
				flag = tempmonth < activity.month3 + 1;
			else if (tempday > activity.day3)
				flag = false;

			if (flag) {
				activity.year3 = tempyear;
				activity.month3 = tempmonth - 1;
				activity.day3 = tempday;
				activity.dateText.setText(activity.year3 + "年" + (activity.month3 + 1) + "月" + activity.day3 + "日");
			} else
				new AlertDialog.Builder(activity).setTitle("警示框").setMessage("确实使用未来时间吗？")
						.setPositiveButton("确定", new ScoringDateConfirmListener(this, tempyear, tempmonth, tempday))
						.setNegativeButton("取消", new ScoringDateCancelListener(this)).show();
			break;
		}
		// Returning false lets the handler's own handleMessage run after this callback.
		return false;
	}
}
