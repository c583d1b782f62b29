/*
 * Fetches the forecast for a query on a worker thread and posts the result to the weather
 * activity's handler as a message with what 1.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.api.WeatherProtocol;

import java.util.List;

class WeatherLoadThread extends Thread
{
    String query;
    final WeatherForecastActivity activity;

    public WeatherLoadThread(WeatherForecastActivity activity, String query)
    {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run()
    {
        WeatherProtocol weatherProtocol = new WeatherProtocol(query);
        weatherProtocol.execute();

        // The list stays null when the request did not succeed, and the handler treats that like
        // an empty result.
        List<WeatherInfo> weatherList = null;
        if (weatherProtocol.isSuccess())
            weatherList = weatherProtocol.getWeathers();

        Message msg = new Message();
        msg.what = 1;
        msg.obj = weatherList;

        // handler must handle what 1 for the result to be shown.
        activity.handler.sendMessage(msg);
    }
}
