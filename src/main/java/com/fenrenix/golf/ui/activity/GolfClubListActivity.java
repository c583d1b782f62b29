/*
 * Shows golf courses for the city, date and party size stored in shared preferences, under three
 * tabs whose contents are fetched by background threads behind a wait dialog. The play time lives
 * in the preference "Result_DateTime": onCreate reads it, changeDate shifts it by a day and writes
 * it back, and every loader receives it along with the city. Before a course's detail screen
 * opens, saveFinalResultDateTime derives "Final_Result_DateTime" from that time and the chosen
 * commodity. A gesture detector sees every touch before normal dispatch.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.CommodityDao;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.adapter.GolfClubAdapter;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DisplayUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GolfClubListActivity extends BaseMapActivity
{
    static final String TAG = GolfClubListActivity.class.getSimpleName();
    
    /** 球场列表加载Handler */
    Handler handler = new GolfClubListHandler(this);

    /** 手势检测 */ 
    private GestureDetector gestureDetector; 
    
	/** 列表标签 */
	TextView hotListTab, historyListTab, favoriteListTab;

	/** 日期显示 */
	private TextView dateText, timeText, lastDayText;

	/**
	 * Day-switching controls; lastDayLayout is hidden by updateLastDayVisibility whenever the
	 * stored date is not after today.
	 */
	LinearLayout nextDayLayout, lastDayLayout;
	
	/** 提示信息*/
	TextView messageText;
	
    /** 地图视图 */
    MapView mapView;

	/** 球场列表 */
	ListView listView;
	
	
    /** 球场列表适配器 */
	GolfClubAdapter clubAdapter;

	/** 排序 */
	LinearLayout orderLayout;
	private LinearLayout orderTempLayout;
    Button priceButton, distanceButton;
	
	/**
	 * canLoad reports true only while both this flag and hasDateLoaded are set.
	 */
	boolean hasHistoryData = false;

	boolean hasDateLoaded = false;
	
	boolean lastDayVisible = false;

	final boolean canLoad()
	{
		if (hasDateLoaded && hasHistoryData)
		{
			return true;
		}
		return false;
	}

	/**
	 * Hands this screen's view ids to the base class's addPreDrawListeners; a new view needing the
	 * same pre-draw handling must have its id added to this array.
	 */
	private void registerViewIds()
	{
		int[] viewIds = new int[]
        { 
		    R.id.common_title_relativeLayout , R.id.common_title_linearLayout ,
				R.id.left_button, R.id.right_button , R.id.right_little_button , 
				R.id.menuList_layout , 
				R.id.btn_hotList ,
				R.id.btn_historyList , R.id.btn_favoriteList , R.id.golf_club_message_text ,
				R.id.info_layout , R.id.info_city , R.id.info_date ,   R.id.info_time , R.id.info_people_num ,
				R.id.golfClubLastDayLayout , R.id.golfClubNextDayLayout , R.id.golfClubLastDayIco , R.id.golfClubNextDayIco ,
        
        R.id.golf_club_list_order_layout ,
        R.id.golf_club_list_order_temp_layout ,
        R.id.bt_order_price ,
        R.id.bt_order_distance ,
        };

		addPreDrawListeners(viewIds);
	}

	/**
	 * Removes, in place, every entry whose getrPrice is 0 and returns the same list object, so the
	 * list must be modifiable and hold only SiteDetail items or the cast fails.
	 */
	List removeZeroPriceSites(List list)
	{
	    for (int i = 0 ; i < list.size() ; i++ )
	    {
	        SiteDetail siteDetail = (SiteDetail)list.get(i);
	        if (siteDetail.getrPrice() == 0 )
	        {
                // 删除价格为0的球场
	            list.remove(i);
	            // Steps back so the item that shifted into slot i is checked too: for prices [0,
	            // 0, 5], removing index 0 leaves [0, 5], i returns to 0 and the second zero is
	            // removed, leaving [5]; without this the second zero would be skipped.
	            i--;
	        }
	    }
	    return list;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// When the detector reports the event handled, dispatch stops here, so neither the list
		// nor the map receives that touch.
		if (gestureDetector.onTouchEvent(ev))
		{
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only a successful return from request 5001, which openSiteDetail uses for the favorites
		// tab, triggers a reload; other results are ignored.
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
			case 5001:
			{
                // Runs on the main thread without a wait dialog: favorites are read, then merged
                // with commodities for the current city and stored play time.
                List siteList = SiteDao.findFavorites();
                String dpd = GolfHousekeeper.preferences.getString("Result_DateTime", null);
                List resultList = SiteDao.mergeWithCommodities(siteList, city, dpd);
                // Sent through the handler, so the list update happens in a later pass of the
                // message loop rather than inside this callback.
                Message msg = handler.obtainMessage();
				msg.what = 1003;
				msg.obj = resultList;
				handler.sendMessage(msg);
			}
			}
		}

	}

	/**
	 * Clears the list and hides the message text, then marks the tapped tab selected and
	 * unclickable so a second tap does nothing, leaving the other two clickable. The matching
	 * loader starts with the current city and stored play time; tabs are matched by view id.
	 */
	void selectTab(TextView tab)
	{
		clubAdapter.clear();
		clubAdapter.notifyDataSetChanged();
		messageText.setVisibility(View.INVISIBLE);
		TextView[] tabs = new TextView[] { hotListTab, historyListTab, favoriteListTab };
		for (int i = 0; i < tabs.length; i++)
		{
			TextView currentTab = tabs[i];
			if (tab.getId() != currentTab.getId())
			{
				currentTab.setSelected(false);
				currentTab.setClickable(true);
			}
			else
			{
                currentTab.setSelected(true);
				currentTab.setClickable(false);
                String dpd = GolfHousekeeper.preferences.getString("Result_DateTime", null);
				if (currentTab.getId() == hotListTab.getId())
				{
					SiteListLoadThread thread = new SiteListLoadThread(this, city, dpd);
					showWaitDialog(R.string.common_waiting_please, thread);
					thread.start();
				}
				else if (currentTab.getId() == historyListTab.getId())
				{
				    OrderSiteLoadThread thread = new OrderSiteLoadThread(this, city, dpd);
                    showWaitDialog(R.string.common_waiting_please, thread);
                    thread.start();
				}
				else if (currentTab.getId() == favoriteListTab.getId())
				{
				    ClubDetailLoadThread thread = new ClubDetailLoadThread(this, city, dpd);
                    showWaitDialog(R.string.common_waiting_please, thread);
                    thread.start();
				} 
			}
		}
	}
	
	/**
	 * Writes the play time for the detail screen to "Final_Result_DateTime". A stored time inside
	 * the commodity's window is copied as is; otherwise the day is kept and hour and minute come
	 * from the commodity's start, so a stored 09:00 with a start of 13:30 becomes 13:30 on the
	 * same day. Nothing is written when the commodity is not found, leaving any earlier value.
	 */
	public static void saveFinalResultDateTime(SiteDetail siteDetail)
    {
        Commodity commodity = CommodityDao.findById(siteDetail.commodityId);
        if(commodity != null)
        {
            String dpd = GolfHousekeeper.preferences.getString("Result_DateTime", null);
            Date date = DateUtil.parseMinute(dpd);         
            if(!commodity.isWithinTheDate(date.getTime()))
            {
                // sDate holds seconds, hence the factor 1000; an unparsable value falls back to
                // -1, giving -1000 ms, one second before the epoch, whose local hour and minute
                // are then used.
                long dpLong = DisplayUtil.parseLongOrDefault(commodity.sDate, -1L) * 1000;
                Calendar sdCal = Calendar.getInstance();
                sdCal.setTimeInMillis(dpLong);
                int golfTimeHour = sdCal.get(Calendar.HOUR_OF_DAY);
                int golfTimeMinute = sdCal.get(Calendar.MINUTE);
                
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.set(Calendar.HOUR_OF_DAY, golfTimeHour);
                cal.set(Calendar.MINUTE, golfTimeMinute);
                
                dpd = DateUtil.formatMinute(cal.getTime());
            }
            
            SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
            editor.putString("Final_Result_DateTime", dpd);
            // commit writes synchronously, so the value is stored before the caller starts the
            // detail screen.
            editor.commit();
        }
    }

	/**
	 * Shifts the stored play time by one day, saves it, refreshes the date and time labels and the
	 * previous-day control, and reloads the selected tab. The hot list always reloads; history and
	 * favorites reload only when a non-empty login auth token is stored, otherwise their rows stay
	 * as they are.
	 */
	void changeDate(boolean isNextDay)
	{
        String dpd = GolfHousekeeper.preferences.getString("Result_DateTime", null);
		if (isNextDay)
		{
            Date tomorrow = DateUtil.parseTomorrow(dpd);
            long timeSeconds = tomorrow.getTime() / 1000L;            
            dpd = DateUtil.formatMinuteFromSeconds(timeSeconds);
		}
		else
		{
            Date yesterday = DateUtil.parseYesterday(dpd);
            long timeSeconds = yesterday.getTime() / 1000L;
            dpd = DateUtil.formatMinuteFromSeconds(timeSeconds);
		}
		// Computed from the new date, so stepping back to today hides the control and stops
		// further steps into the past.
		updateLastDayVisibility(dpd);
        SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
        editor.putString("Result_DateTime", dpd);
        editor.commit();
        Date date = DateUtil.parseMinute(dpd);
        
        String dateStr = DateUtil.formatChineseMonthDay(date);
        String timeStr = DateUtil.formatAmPm(date);

        dateText.setText(dateStr);
        timeText.setText(timeStr);

		if (hotListTab.isSelected())
		{
		    SiteListLoadThread thread = new SiteListLoadThread(this, city, dpd);
			showWaitDialog(R.string.common_waiting_please, thread);
			thread.start();
		}
		else if (historyListTab.isSelected())
		{
			if (GolfHousekeeper.preferences.getString("Member-Login-Auth", "").length() > 0)
			{
			    OrderSiteLoadThread thread = new OrderSiteLoadThread(this, city, dpd);
                showWaitDialog(R.string.common_waiting_please, thread);
                thread.start();
			}
		}
		else if (favoriteListTab.isSelected())
		{
		    if (GolfHousekeeper.preferences.getString("Member-Login-Auth", "").length() > 0)
            {
                ClubDetailLoadThread thread = new ClubDetailLoadThread(this, city, dpd);
                showWaitDialog(R.string.common_waiting_please, thread);
                thread.start();
            }
		}
	}
	
	/**
	 * A null site is ignored. The final play time is saved before the detail screen starts; from
	 * the favorites tab that screen is started for result 5001 so onActivityResult can refresh
	 * favorites afterwards.
	 */
	void openSiteDetail(SiteDetail siteDetail)
    {
        if (siteDetail != null)
        {
            saveFinalResultDateTime(siteDetail);
            Intent intent = new Intent();
            intent.setClass(GolfClubListActivity.this, DetailsStadiumActivity.class);
            intent.putExtra("SITE_ID", siteDetail.siteId);
            intent.putExtra("COMMODITY_ID", siteDetail.commodityId);
            if (favoriteListTab.isSelected())
            {
                startActivityForResult(intent, 5001);
            }
            else
            {
                startActivity(intent);
            }
        }
    }

	private String city;
	
	private String dateText2;
	
	private String weekText;
	
	private String peopleNum;

	/**
	 * Shows the previous-day control only when the play date's calendar day is strictly after
	 * today's, comparing year first, then day of year. With today on day 120 and the play date on
	 * day 121 of the same year it shows; on day 120 it hides. With today the last day of a year
	 * and the play date the first day of the next, the year check alone shows it.
	 */
	private void updateLastDayVisibility(String dpd)
	{
		Date currentDate = new Date();
		Date dpDate = DateUtil.parseMinute(dpd);

		Calendar cal = Calendar.getInstance();
		cal.setTime(currentDate);
		int currentYear = cal.get(Calendar.YEAR);
		int currentDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		cal.setTime(dpDate);
		int dpYear = cal.get(Calendar.YEAR);
		int dpDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		if (currentYear < dpYear || (currentYear == dpYear && currentDayOfYear < dpDayOfYear))
		{
			lastDayLayout.setVisibility(View.VISIBLE);
			lastDayVisible = true;
		}
		else
		{
			lastDayLayout.setVisibility(View.INVISIBLE);
			lastDayVisible = false;
		}
	}

	/**
	 * Reads city, play time and party size from preferences, binds views and listeners, then
	 * starts the hot list load and a refresh thread. The hot tab starts selected and unclickable,
	 * matching what selectTab would leave; registerViewIds runs last, after every view is in
	 * place.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golfclublist);
		gestureDetector = new GestureDetector(this, new GolfClubFlingListener(this));
		
        city = GolfHousekeeper.preferences.getString("Result_City", null);
        String dpd = GolfHousekeeper.preferences.getString("Result_DateTime", null);
		Date date = DateUtil.parseMinute(dpd);
        dateText2 = DateUtil.formatChineseMonthDay(date) ;
        weekText = DateUtil.formatAmPm(date);
		peopleNum = GolfHousekeeper.preferences.getString("Result_People_Num", null);

		setTitleText("球场选择");

		setupButton(R.id.left_button, "返回", new ClubListClickListener(this));
		setupButton(R.id.right_button, "地图", new ClubListClickListener(this));
		setupButton(R.id.right_little_button, null, new ClubListClickListener(this));

		hotListTab = (TextView) findViewById(R.id.btn_hotList);
		hotListTab.setSelected(true);
		historyListTab = (TextView) findViewById(R.id.btn_historyList);
		favoriteListTab = (TextView) findViewById(R.id.btn_favoriteList);
		dateText = (TextView) findViewById(R.id.info_date);
		timeText = (TextView) findViewById(R.id.info_time);
		
		nextDayLayout = (LinearLayout) findViewById(R.id.golfClubNextDayLayout);
		lastDayLayout = (LinearLayout) findViewById(R.id.golfClubLastDayLayout);
		lastDayText = (TextView) findViewById(R.id.golfClubLastDayText);
		messageText = (TextView) findViewById(R.id.golf_club_message_text);

		orderLayout = (LinearLayout) findViewById(R.id.golf_club_list_order_layout);
		orderTempLayout = (LinearLayout) findViewById(R.id.golf_club_list_order_temp_layout);
		priceButton = (Button) findViewById(R.id.bt_order_price);
		distanceButton = (Button) findViewById(R.id.bt_order_distance);

		updateLastDayVisibility(dpd);

		hotListTab.setOnClickListener(new ClubListClickListener(this));
		hotListTab.setClickable(false);
		historyListTab.setOnClickListener(new ClubListClickListener(this));
		favoriteListTab.setOnClickListener(new ClubListClickListener(this));
		lastDayLayout.setOnClickListener(new ClubListClickListener(this));
		nextDayLayout.setOnClickListener(new ClubListClickListener(this));
		
		orderTempLayout.setOnClickListener(new GolfClubEmptyClickListener(this));

        priceButton.setOnClickListener(new ClubListClickListener(this));
        distanceButton.setOnClickListener(new ClubListClickListener(this));
		
		((TextView) findViewById(R.id.info_city)).setText("" + city);
		dateText.setText(dateText2);
		timeText.setText(weekText);
		((TextView) findViewById(R.id.info_people_num)).setText(peopleNum + "人");

		listView = (ListView) findViewById(R.id.listView_golf_club);
		TextView footerTextView = new TextView(this);
		footerTextView.setText("");
		// A blank footer 160 units tall scaled by screenScale, e.g. 240 px at scale 1.5, adds
		// empty scroll space after the last row.
		int height = (int)(160 * GolfHousekeeper.screenScale);
		footerTextView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		listView.addFooterView(footerTextView);
		clubAdapter = new GolfClubAdapter(GolfClubListActivity.this);
		listView.setAdapter(clubAdapter);
		listView.setOnItemClickListener(new GolfClubItemClickListener(this));
		
		SiteListLoadThread thread = new SiteListLoadThread(this, city, dpd);
		showWaitDialog(R.string.common_waiting_please, thread);
		thread.start();
		(new ClubRefreshThread(this)).start();

		mapView = (MapView)findViewById(R.id.GolfClub_BmapsView);
		mapView.setBuiltInZoomControls(true);

		registerViewIds();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

    @Override
    public void onResume()
    {
        super.onResume();
    }

}
