/*
 * Shows the weather for a city passed in the Intent: it sets up the title bar, weekday labels,
 * icon maps and view fields, then starts WeatherLoadThread behind a wait dialog. The thread's
 * result reaches showWeather through WeatherForecastHandler, so the view fields must be bound
 * before the thread starts. Weather status text chosen from a fixed set of values picks a drawable
 * from the icon maps.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WeatherForecastActivity extends BaseActivity
{
	private String logTag = WeatherForecastActivity.class.getSimpleName();

	private final int pageIndex = 1;

	private TextView cityView;
	private TextView dateView2;
	private TextView weatherIconView;
	private TextView statusView;
	private TextView highTempView;
	private TextView lowTempView;
	private TextView windView;

	//星期几的语言资源
	private String[] weekDayLabels;
	/**
	 * Six-slot arrays for per-day forecast rows, allocated in onCreate.
	 */
	TextView[] dayLabels;
	TextView[] dayTemperatures;
	TextView[] dayWeathers;
	TextView[] dayWinds;

	/**
	 * Weekday names with Monday first; weekDayLabels and showWeather index only the Sunday-first
	 * array below.
	 */
	private String[] weekNamesMonday = {
		  "周一", "周二", "周三", "周四", "周五", "周六", "周日", };
	private String[] weekNamesSunday = {
		  "周日", "周一", "周二", "周三", "周四", "周五", "周六", };

	private LinearLayout forecastLayout;

	private Map bigIconMap;
	private Map smallIconMap;

	/**
	 * Read from the "date" extra; -1 when the caller did not supply one.
	 */
	long forecastDate;	//当前预测的日期

	Handler handler = new WeatherForecastHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.weather_forecast_activity);

		//取得传送值
		Intent parentIntent = this.getIntent();
		String cityName = parentIntent.getStringExtra("city");
		// getLongExtra returns -1 when "date" is absent, so -1 marks a missing date.
		forecastDate = parentIntent.getLongExtra("date", -1);

		dayLabels = new TextView[6];
		dayTemperatures = new TextView[6];
		dayWeathers = new TextView[6];
		dayWinds = new TextView[6];

		weekDayLabels = new String[7];
		//取得当前用户所在时区中的星期
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
		for (int i = 0; i < 7; ++i)
		{
			//到达数组末尾后从头开始
			if (today == 7)
			{
				today = 0;
			}
			weekDayLabels[i] = weekNamesSunday[today];
			++today;
		}

		// Order matters: the title bar and icon maps are set up and the views bound before the
		// load thread starts, because its result uses all of them.
		saveResultDateTime();
		initIconMaps();

		formatDateTime();
		registerViewIds();

		// The thread is handed to the wait dialog before start(), so the dialog exists before any
		// result can dismiss it.
		WeatherLoadThread cityInfo = new WeatherLoadThread(this, cityName);
		showWaitDialog(R.string.common_waiting_please, cityInfo);
		cityInfo.start();
	}

	//供Handler调用以显示天气
	static void updateWeather(WeatherForecastActivity activity, WeatherInfo winfo)
	{
		activity.showWeather(winfo);
	}

	void showWeather(WeatherInfo winfo)
	{
		this.cityView.setText(winfo.cityName);

		// winfo.date is multiplied by 1000 to give milliseconds, which implies it is a count of
		// seconds.
		Date calen = DateUtil.getDateFromMillis(winfo.date * 1000L);
		String monthDay = DateUtil.formatMonthDay(calen);
		String weekcn = "";
		try
		{
			int calWeek = DateUtil.getDayOfWeek(calen);
			// The day of week is used minus one as an index into the Sunday-first names; an
			// out-of-range value is caught and logged, leaving the weekday blank.
			weekcn = weekNamesSunday[calWeek - 1];
		}
		catch (Exception e)
		{
			Log.e(logTag, "WeeksCN Index Error!", e);
		}

		this.dateView2.setText(monthDay + " " + weekcn);

		// Statuses missing from bigIconMap keep the icon view's current background, but the status
		// text is still shown.
		if (bigIconMap.get(winfo.status) != null)
		{
			this.weatherIconView.setBackgroundResource(
					(Integer) bigIconMap.get(winfo.status));
		}

		this.statusView.setText(winfo.status);
		this.highTempView.setText(winfo.highTemperature);
		this.lowTempView.setText(winfo.lowTemperature);
		this.windView.setText(winfo.wind);
	}



	/**
	 * Sets the title text and a back button wired to WeatherForecastCloseListener, which is why it
	 * must run before the screen is usable.
	 */
	private void saveResultDateTime()
	{
		setTitleText(getResources().getString(R.string.weatherForecastTitle));
		setLeftCustomButton(getResources().getString(R.string.common_back_button),
							new WeatherForecastCloseListener(this));
	}

	/**
	 * Binds the view fields that showWeather writes to; it must run before any weather result
	 * arrives.
	 */
	private void formatDateTime()
	{
		this.cityView = (TextView)this.findViewById(R.id.weatherCity);
		this.dateView2 = (TextView)this.findViewById(R.id.weatherDate);
		this.weatherIconView = (TextView)this.findViewById(R.id.weatherImage);
		this.statusView = (TextView)this.findViewById(R.id.weatherText);
		this.highTempView = (TextView)this.findViewById(R.id.weatherHighTemperature);
		this.lowTempView = (TextView)this.findViewById(R.id.weatherLowTemperature);
		this.windView = (TextView)this.findViewById(R.id.weatherWindSpeed);
		this.forecastLayout = (LinearLayout)this.findViewById(R.id.weatherLinearLayout);
	}

	private void registerViewIds()
	{
		// Passes every title-bar and weather view id to addPreDrawListeners from BaseActivity.
		addPreDrawListeners(new int[] {R.id.common_title_relativeLayout,
		                    R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
		                    R.id.right_little_button, R.id.weatherRelativeLayout,
		                    R.id.weatherCity, R.id.weatherDate, R.id.weatherImage, R.id.weatherText, R.id.weatherHighTemperature,
		                    R.id.weatherHighTemperatureIco, R.id.weatherLowTemperature, R.id.weatherLowTemperatureIco,
		                    R.id.weatherWindSpeed_1, R.id.weatherWindSpeed, R.id.weatherLinearLayout});
	}


	/**
	 * Maps each status string the weather source may report to a big and a small drawable; lookups
	 * match only when the whole status string is equal, so "晴" and "晴转多云" are separate keys.
	 */
	private void initIconMaps()
	{
		bigIconMap = new HashMap();
		smallIconMap = new HashMap();


		bigIconMap.put("晴到多云", R.drawable.weather_sunny_to_cloudy_big);
		bigIconMap.put("晴转多云", R.drawable.weather_sunny_to_cloudy_big);
		bigIconMap.put("晴", R.drawable.weather_clear_big);
		bigIconMap.put("阵雨", R.drawable.weather_shower_big);
		bigIconMap.put("多云", R.drawable.weather_cloudy_big);
		bigIconMap.put("多云转晴", R.drawable.weather_cloudy_big);
		bigIconMap.put("雷阵雨", R.drawable.weather_thunder_shower_big);
		bigIconMap.put("阴天", R.drawable.weather_overcast_sky_big);
		bigIconMap.put("阴", R.drawable.weather_overcast_sky_big);
		bigIconMap.put("雨夹雪", R.drawable.weather_sleet_big);
		bigIconMap.put("冻雨冰雹", R.drawable.weather_hail_big);
		bigIconMap.put("大雪", R.drawable.weather_heavy_snow_big);
		bigIconMap.put("雾", R.drawable.weather_fog_big);
		bigIconMap.put("中雪", R.drawable.weather_moderate_snow_big);
		bigIconMap.put("小雪", R.drawable.weather_light_snow_big);
		bigIconMap.put("小雨", R.drawable.weather_light_rain_big);
		bigIconMap.put("中雨", R.drawable.weather_moderate_rain_big);
		bigIconMap.put("暴雨", R.drawable.weather_torrential_rain_big);

		smallIconMap.put("晴到多云", R.drawable.weather_sunny_to_cloudy_small);
		smallIconMap.put("晴转多云", R.drawable.weather_sunny_to_cloudy_small);
		smallIconMap.put("晴", R.drawable.weather_clear_small);
		smallIconMap.put("阵雨", R.drawable.weather_shower_small);
		smallIconMap.put("多云", R.drawable.weather_cloudy_small);
		smallIconMap.put("多云转晴", R.drawable.weather_cloudy_small);
		smallIconMap.put("雷阵雨", R.drawable.weather_thunder_shower_small);
		smallIconMap.put("阴天", R.drawable.weather_overcast_sky_small);
		smallIconMap.put("阴", R.drawable.weather_overcast_sky_small);
		smallIconMap.put("雨夹雪", R.drawable.weather_sleet_small);
		smallIconMap.put("冻雨冰雹", R.drawable.weather_hail_small);
		smallIconMap.put("大雪", R.drawable.weather_heavy_snow_small);
		smallIconMap.put("雾", R.drawable.weather_fog_small);
		smallIconMap.put("中雪", R.drawable.weather_moderate_snow_small);
		smallIconMap.put("小雪", R.drawable.weather_light_snow_small);
		smallIconMap.put("小雨", R.drawable.weather_light_rain_small);
		smallIconMap.put("中雨", R.drawable.weather_moderate_rain_small);
		// "大雨" appears only in the small map, so that status gets no big icon in showWeather.
		smallIconMap.put("大雨", R.drawable.weather_heavy_rain_small);
		smallIconMap.put("暴雨", R.drawable.weather_torrential_rain_small);

	}

}
