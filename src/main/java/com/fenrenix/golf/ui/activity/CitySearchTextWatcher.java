/*
 * Toggles the clear button as the search text changes and restores the full city list once the
 * text is blank.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

//实现搜索文本框里的字被改变时的功能
class CitySearchTextWatcher implements TextWatcher
{

	final ChooseCityActivity activity;

	CitySearchTextWatcher(ChooseCityActivity activity)
	{
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Non-blank text only shows the clear button; the actual search waits for the search
		// button or the keyboard action.
		if (activity.searchEdit.getText().toString().trim() != null &&
			!activity.searchEdit.getText().toString().trim().equals(""))
		{
			activity.deleteLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			//当输入框为空的时候，右边查询到的城市列表显示全部
			activity.searchCity(null);
			activity.deleteLayout.setVisibility(View.GONE);
		}
	}

	public void afterTextChanged(Editable s)
	{

	}

}
