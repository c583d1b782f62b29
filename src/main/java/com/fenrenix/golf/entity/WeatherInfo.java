/*
 * Holds one weather entry parsed from a JSON object by fromJson, which does not set cityName, city
 * or temp.
 */
package com.fenrenix.golf.entity;

import org.json.JSONObject;

public class WeatherInfo
{
    private static final String REQUEST_WEATHER_KEY_DATE = "date";
    private static final String REQUEST_WEATHER_KEY_STATUS = "status";
    private static final String REQUEST_WEATHER_KEY_TEMP = "temp";
    private static final String REQUEST_WEATHER_KEY_WIND = "wind";

    private static final String REQUEST_WEATHER_KEY_DETAIL = "detail";

    public long date;
    public String cityName;
    public String city;
    public String status;
    public String highTemperature;
    public String lowTemperature;
    public String wind;
    public String temp;
    public String detail;

    /**
     * The temp key holds "high,low", so "30,22" gives high "30" and low "22". Any other number of
     * parts, including a missing key that splits to one empty part, leaves both temperatures null.
     * A missing date reads as 0.
     */
    public static WeatherInfo  fromJson(JSONObject json)
    {
        WeatherInfo weatherInfo = new WeatherInfo();
        weatherInfo.date = json.optLong(REQUEST_WEATHER_KEY_DATE);
        weatherInfo.status = json.optString(REQUEST_WEATHER_KEY_STATUS);
        String[] temp = json.optString(REQUEST_WEATHER_KEY_TEMP).split(",");
        if(temp.length == 2)
        {
            weatherInfo.highTemperature = temp[0];
            weatherInfo.lowTemperature = temp[1];
        }
        weatherInfo.wind = json.optString(REQUEST_WEATHER_KEY_WIND);
        weatherInfo.detail = json.optString(REQUEST_WEATHER_KEY_DETAIL);
        return weatherInfo;
    }
}
