/*
 * Click handler that finishes the WeatherForecastActivity it was built with, whichever view fires
 * it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WeatherForecastCloseListener implements View.OnClickListener
{
    final WeatherForecastActivity activity;

    WeatherForecastCloseListener(WeatherForecastActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
