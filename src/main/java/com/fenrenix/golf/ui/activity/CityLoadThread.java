/*
 * Builds the SectionItem array for the city chooser on a background thread and posts it to the
 * activity's handler as code 1, where ChooseCityHandler displays it. A blank keyword loads the
 * full list, either through CityListLoader when opened from the results screen or from the local
 * city table. A non-blank keyword searches the local table by name. When the chooser is opened
 * from the court-reservation screen, header rows are placed ahead of the cities.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.CityListLoader;
import com.fenrenix.golf.api.CityTableLoader;
import com.fenrenix.golf.dao.CityInfoDao;
import com.fenrenix.golf.entity.CityInfo;
import com.fenrenix.golf.util.PinyinUtil;
import com.fenrenix.golf.util.StringUtil;
import com.fenrenix.golf.util.sectionlist.SectionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class CityLoadThread extends Thread
{

	final ChooseCityActivity activity;

	/**
	 * Overwritten by the constructor; blank or null selects the full list instead of a search.
	 */
	String keyword = "";

	public CityLoadThread(ChooseCityActivity activity, String keyword)
	{
		this.activity = activity;
		this.keyword = keyword;
	}

	public void run()
	{

		List cities = new ArrayList();
		List headerCities = new ArrayList();
		if (StringUtil.isBlank(keyword))
		{
			if ("INPUT_RESULTS_ACTIVITY".equals(activity.fromActivity))
			{
				CityListLoader localLoader = new CityListLoader();
				localLoader.loadCities();
				cities = localLoader.getCities();
				// Copies the untyped list into a CityInfo array so the first pinyin letter can be
				// taken for each city.
				Object[] obj = cities.toArray();
				CityInfo[] cityArray = new CityInfo[obj.length];
				for (int i = 0; i < obj.length; i++ )
				{
					cityArray[i] = (CityInfo) obj[i];
				}
				char[] pyArray = new char[cityArray.length];
				for (int i = 0; i < cityArray.length; i++ )
				{
					// Takes the uppercased first pinyin letter of each name, for example a pinyin
					// starting "b" gives 'B'; the array is then sorted so cities can be regrouped
					// by letter.
					pyArray[i] = PinyinUtil.getCityPinyin(cityArray[i].name)
							.toUpperCase().charAt(0);
				}
				Arrays.sort(pyArray);
				//按拼音首字母排序
				List tempList = new ArrayList();
				// For each sorted letter, moves the cities with that initial from cities into
				// tempList, so the result is ordered by initial and a moved city cannot match
				// again.
				for (int j = 0; j < pyArray.length; j++ )
				{
					for (int k = 0; k < cities.size(); k++ )
					{
						if (pyArray[j] == PinyinUtil.getCityPinyin(
								((CityInfo) (cities.get(k))).name).toUpperCase()
								.charAt(0))
						{
							tempList.add(cities.get(k));
							cities.remove(k);
						}
					}
				}
				cities = tempList;
			}
			else
			{
				cities = CityInfoDao.findDistinctOrdered("pinyin");	//所有城市按拼音排序
				// An empty local table triggers a download through CityTableLoader, and the query
				// is repeated afterwards so the downloaded rows are read back.
				if (cities == null || cities.size() == 0)	//如果本地为空，则从网络取得List
				{
					CityTableLoader cityLoader = new CityTableLoader();
					cityLoader.loadCities();
				}
				// Queried again so that cities fetched by CityTableLoader are read back from the
				// local table.
				cities = CityInfoDao.findDistinctOrdered("pinyin");	//所有城市按拼音排序
			}
			if ("RESERVE_COURT_ACTIVITY".equals(activity.fromActivity))	//约球从预约球场界面来，显示当前城市
			{
				// A synthetic nearby-city entry is the first header row; CityItemClickListener
				// recognises it by this display name.
				CityInfo cityInfoTemp = new CityInfo();
				cityInfoTemp.name = activity.getResources().getString(R.string.nearby_city_str);
				cityInfoTemp.code = "000000001";
				cityInfoTemp.pinyin = "W";
				cityInfoTemp.orderIndex = Integer.MAX_VALUE;
				headerCities.add(cityInfoTemp);
				// The cities returned by findByOrderIndex follow the nearby entry in the header
				// rows.
				List temp = CityInfoDao.findByOrderIndex();

				headerCities.addAll(temp);
			}
		}
		else
			cities = CityInfoDao.searchByName(keyword);

		// Sized so that header rows fill the first slots and the cities fill the rest; with 3
		// headers and 20 cities the cities occupy indexes 3 to 22.
		SectionItem[] sectionItems = new SectionItem[headerCities.size()
				+ cities.size()];
		for (int i = 0; i < headerCities.size(); i++ )
		{
			CityInfo cityInfo2 = (CityInfo) headerCities.get(i);
			// Header rows share the "#" section label, so they form a single section ahead of the
			// letters.
			sectionItems[i] = new SectionItem(cityInfo2.name, "#");

		}
		for (int i = 0; i < cities.size(); i++ )
		{
			CityInfo cityInfo = (CityInfo) cities.get(i);
			// The section label is the first character of the stored pinyin, so every city needs a
			// non-empty pinyin.
			String label = cityInfo.pinyin.substring(0, 1);
			sectionItems[i + headerCities.size()] =
					new SectionItem(cityInfo.name, label);
		}

		Message msg = new Message();
		msg.what = 1;
		msg.obj = sectionItems;

		activity.handler.sendMessage(msg);

	}
}
