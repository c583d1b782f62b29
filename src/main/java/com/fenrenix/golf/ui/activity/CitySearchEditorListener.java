/*
 * Runs the city search when the keyboard's editor action fires, whatever the action id is.
 */
package com.fenrenix.golf.ui.activity;

import android.view.KeyEvent;
import android.widget.TextView;

//实现搜索功能
class CitySearchEditorListener implements TextView.OnEditorActionListener
{

	final ChooseCityActivity activity;

	CitySearchEditorListener(ChooseCityActivity activity)
	{
		this.activity = activity;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		String name = activity.searchEdit.getText().toString().trim();
		// Empty input is turned into null so the search loads the full city list.
		if (name == null || name.length() == 0)
			name = null;	//显示所有城市

		//查询右边城市列表
		activity.searchCity(name);

		return true;	//表示处理了输入完成事件
	}

}
