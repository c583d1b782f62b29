/*
 * Receives the forecast list posted by WeatherLoadThread and closes the wait dialog. It then shows
 * the single entry whose date matches the activity's forecast date.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.util.DateUtil;

import java.util.List;

class WeatherForecastHandler extends Handler
{
    final WeatherForecastActivity activity;

    WeatherForecastHandler(WeatherForecastActivity activity)
    {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                activity.dismissWaitDialog();

                List<WeatherInfo> weatherList = (List<WeatherInfo>) msg.obj;

                // A null list (the request failed) or an empty list leaves the dialog closed and
                // shows nothing.
                if (weatherList == null || weatherList.size() == 0)
                {
                    activity.dismissWaitDialog();
                } else
                {
                    // forecastDate is in milliseconds, while each WeatherInfo.date is in seconds,
                    // so the loop multiplies by 1000L; for example, 90 becomes 90000. The long
                    // literal keeps that product in long arithmetic.
                    String dateStr = DateUtil.formatDate(DateUtil.getDateFromMillis(activity.forecastDate));

                    for (WeatherInfo weather : weatherList)
                    {
                        String weatherDateStr = DateUtil.formatDate(DateUtil.getDateFromMillis(weather.date * 1000L));

                        // Dates are compared as formatted strings, so the match is only as precise
                        // as DateUtil.formatDate's output. The first match wins, and if none
                        // match, nothing is shown.
                        if (weatherDateStr.equals(dateStr))
                        {
                            activity.showWeather(weather);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
