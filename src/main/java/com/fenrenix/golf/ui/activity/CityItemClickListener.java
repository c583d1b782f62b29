/*
 * Handles a tap on a city in the chooser, and what happens depends on which screen opened the
 * chooser.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.sectionlist.SectionItem;

class CityItemClickListener implements AdapterView.OnItemClickListener
{

	final ChooseCityActivity activity;

	CityItemClickListener(ChooseCityActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView arg0, View arg1, int position, long id)
	{
		SectionItem sectionItem = (SectionItem) activity.cityAdapter.getItem(position);
		// The position is resolved through the adapter, so it includes the "#" header rows that
		// CityLoadThread puts ahead of the pinyin-sorted cities.
		String city = sectionItem.name.toString();

		//将城市名称返回；如果是从预约球场过程中来，结果放到IntentExtra中
		String fromActivity = activity.fromActivity;	//启动当前Activity的来源
		if ("RESERVE_COURT_ACTIVITY".equals(fromActivity))	//约球从预约球场界面来
		{
			Bundle bundle = new Bundle();
			// The synthetic nearby-city header entry is returned as the nearby string, not as its
			// display name; every other name is returned unchanged.
			bundle.putString("city", (activity.getResources().getString(R.string.nearby_city_str)).equals(city) ? activity.getString(R.string.nearby_str) : city);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		else if ("INPUT_RESULTS_ACTIVITY".equals(fromActivity))	//从录入成绩界面来
		{
			Intent intent = new Intent();
			intent.setClass(activity, FindOrderActivity.class);
	        intent.putExtra("CITY_NAME", city);
	        activity.startActivityForResult(intent, 1002);
		}


	}

}
