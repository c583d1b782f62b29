/*
 * Handles the search and clear buttons of the city chooser by running a new city search on the
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;

//搜索按钮监听事件
class CitySearchClickListener implements View.OnClickListener
{

	final ChooseCityActivity activity;

	CitySearchClickListener(ChooseCityActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		switch (v.getId())
		{
			// Both search layouts trigger the same search with the trimmed text from the search
			// box.
			case R.id.choseCitySearchLayout:
			case R.id.choseCitySearchLayout_2:
			{
				//查询右边城市列表
				String name = activity.searchEdit.getText().toString().trim();
				activity.searchCity(name);
				break;
			}
			// Clearing empties the box, hides the clear button, and searches with null, which
			// loads the full list.
			case R.id.choseCityDeleteLayout:
			{
				activity.searchEdit.setText("");
				activity.deleteLayout.setVisibility(View.GONE);
				//查询右边城市列表
				activity.searchCity(null);
				break;
			}
		}
	}

}
