/*
 * Routes clicks on the reserve-court screen by view id. City choice starts ChooseCityActivity for
 * a result, while date and time hand off to the activity's requestRefresh and requestReload. The
 * minus and plus buttons step the party size in peopleNumEdit. Both search buttons save city and
 * party size to GolfHousekeeper.preferences before opening the next screen. The change button
 * first checks Result_DateTime and the stored coordinates, read from those same preferences; on
 * any failed check it shows a toast and returns before anything is saved.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DisplayUtil;

import java.util.Date;

/** 订场点击监听 */
class ReserveCourtChoiceClickListener implements View.OnClickListener {

	final ReserveCourtActivity activity;

	ReserveCourtChoiceClickListener(ReserveCourtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The editor is opened on every click, but only the two search branches put values into it
		// and commit.
		SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
		// Ids without a case fall through the switch, so the click does nothing and the opened
		// editor is dropped without a commit.
		switch (v.getId()) {
		case R.id.reserveCityRelativeLayout:// 选择城市
			Intent cityIntent = new Intent();
			cityIntent.setClass(activity, ChooseCityActivity.class);
			cityIntent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
			// Request code 12 marks this result when the city screen returns to the activity's
			// onActivityResult.
			activity.startActivityForResult(cityIntent, 12);
			break;

		case R.id.reserveDateTextLayout:// 选择日期
			// The date row holds no logic here; the activity decides what a refresh means.
			activity.requestRefresh();
			break;

		case R.id.reserveDateTimeTextLayout:// 选择时间
			activity.requestReload();
			break;

		case R.id.reserve_reduction_button:// 减少人数
			String str1 = activity.peopleNumEdit.getText().toString();
			// An empty field counts as 1 person.
			int peopleNum = 1;
			if (str1 != null && str1.length() != 0) {
				peopleNum = Integer.parseInt(str1);
			}
			// The count never drops below 1: 3 becomes 2, and 1 stays 1.
			if (peopleNum - 1 > 0) {
				--peopleNum;
			}
			activity.peopleNumEdit.setText(peopleNum + "");
			break;

		case R.id.reserve_add_button:// 增加人数
			String str2 = activity.peopleNumEdit.getText().toString();
			// Same rule as the minus button: blank text is read as 1, so pressing plus on an empty
			// field shows 2.
			int peopleNum2 = 1;
			if (str2 != null && str2.length() != 0) {
				peopleNum2 = Integer.parseInt(str2);
			}
			// The count never rises above 80: 79 becomes 80, and 80 stays 80.
			if (peopleNum2 + 1 < 81) {
				++peopleNum2;
			}
			activity.peopleNumEdit.setText(peopleNum2 + "");
			break;

		case R.id.reserve_search_layout:// 查询
			// City and party size are saved to preferences before leaving, so they outlive this
			// screen.
			editor.putString("Result_City", activity.cityText.getText().toString().trim());
			editor.putString("Result_People_Num", activity.peopleNumEdit.getText().toString().trim());
			editor.commit();
			Intent searchIntent = new Intent();
			searchIntent.setClass(activity, GolfClubSearchActivity.class);
			// The search screen gets the extra TYPE with value 1, while the change branch below
			// starts GolfClubListActivity with no extras at all.
			searchIntent.putExtra("TYPE", 1);
			activity.startActivity(searchIntent);

			break;

		// Despite the same label as the search case, this branch validates time and location
		// before it saves anything.
		case R.id.reserve_change_button:// 查询

			Log.d("Test Time:", "Current Time1:" + System.currentTimeMillis());

			// The chosen date and time are read back from the preferences, not from any view on
			// this screen.
			String param_time = GolfHousekeeper.preferences.getString("Result_DateTime", "");

			if (param_time == null) {
				Toast.makeText(activity, "时间不能为空", 0).show();
				return;
			}

			// Both sides are in seconds, since getTime() gives milliseconds. A chosen time earlier
			// than now is rejected.
			if (DateUtil.parseMinuteToSeconds(param_time) < (new Date()).getTime() / 1000) {
				Toast.makeText(activity, "不能预订今天之前的球场", 0).show();
				return;
			}

			// Coordinates are stored as strings; a missing key yields null, which
			// Double.parseDouble rejects, so DisplayUtil.parseDouble returns the -1.0 fallback.
			String param_lat = GolfHousekeeper.preferences.getString("Location_Latitude", null);
			String param_lon = GolfHousekeeper.preferences.getString("Location_Longitude", null);

			// -1.0 is the fallback passed in. The check below treats any negative value as having
			// no location.
			Double latitude = DisplayUtil.parseDouble(param_lat, -1.0);
			Double longitude = DisplayUtil.parseDouble(param_lon, -1.0);

			Log.d(ReserveCourtActivity.TAG, "----Location parameters Latitude:" + latitude + "--Longitude:" + longitude + "--CityName:" + activity.cityText.getText());

			// This only blocks when the city label is the "nearby" entry. A chosen city goes ahead
			// without coordinates.
			if ((latitude < 0 || longitude < 0) && activity.getResources().getString(R.string.nearby_str).equals(activity.cityText.getText())) {
				Toast.makeText(activity, "获取经纬度失败，请选择一个地区", 0).show();
				return;
			}

			// This save and commit run only after every check above has passed; a toast-and-return
			// path leaves the stored city and party size unchanged.
			editor.putString("Result_City", activity.cityText.getText().toString().trim());
			editor.putString("Result_People_Num", activity.peopleNumEdit.getText().toString().trim());
			editor.commit();
			Intent changeIntent = new Intent();
			changeIntent.setClass(activity, GolfClubListActivity.class);
			activity.startActivity(changeIntent);

			Log.d("Test Time:", "Current Time2:" + System.currentTimeMillis());

			break;
		}
	}
}
