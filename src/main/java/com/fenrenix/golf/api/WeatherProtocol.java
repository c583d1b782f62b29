/*
 * Fetches weather forecasts for a city and flattens them into WeatherInfo objects. parseResponse
 * walks msg as an array of cities, each with a datas array of days, and stamps every day with its
 * city's code and name. getWeathers returns the collected list.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.WeatherInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 球场天气协议
 */
public class WeatherProtocol extends BaseRequest {

	//----------------------------------------请求字段--------------------------------------//

	private String city;

	public WeatherProtocol(String city) {
		this.city = city;
	}

	//----------------------------------------声明周期--------------------------------------//

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/weather";
	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject paramsJsonObject = new JSONObject();
		paramsJsonObject.put("city", city);
		return paramsJsonObject;
	}

	/**
	 * Null until a reply with a non-empty msg array is parsed.
	 */
	private List weathers;

    @Override
    protected void parseResponse(JSONObject rspJsonObject) throws JSONException {
        if (rspJsonObject == null || rspJsonObject.isNull("msg"))
            return;
        // getJSONArray throws JSONException when msg is not an array.
        JSONArray jsonArray = rspJsonObject.getJSONArray("msg");
        if (jsonArray == null || jsonArray.length() == 0)
            return;
        weathers = new ArrayList();
        // Cities are handled in order, and the first city with no datas or an empty datas stops
        // the loop, keeping what was already collected. With cities A, B and C, where B has no
        // datas, only A's days are returned.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObjectData = jsonArray.getJSONObject(i);
            if (jsonObjectData == null) {
                break;
            }
            String cityCode= jsonObjectData.optString("city");
            String cityName = jsonObjectData.optString("cityname");
            if (jsonObjectData.isNull("datas")) {
                break;
            }
            JSONArray jsonArrayDatas = jsonObjectData.getJSONArray("datas");
            if(jsonArrayDatas == null ||jsonArrayDatas.length()==0){
            	break;
            }
            for(int j = 0; j < jsonArrayDatas.length(); j++) {
            	JSONObject jsonObjectDatas = jsonArrayDatas.getJSONObject(j);
            	if(jsonObjectDatas == null) {
            		return;
            	}
            	WeatherInfo weatherInfo=WeatherInfo.fromJson(jsonObjectDatas);
            	// The code comes from the city's "city" field and the name from "cityname";
            	// optString gives "" when either is absent.
            	weatherInfo.city=cityCode;
            	weatherInfo.cityName=cityName;
            	weathers.add(weatherInfo);
            }
            
        }
    }
    
    public List getWeathers(){
    	return weathers;
    }
}
