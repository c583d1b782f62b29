/*
 * Downloads the supported cities as plain text, splits the text into CityInfo entries and keeps
 * them for getCities. loadCities drives the work: download fetches the body from getUrl, each
 * "<br/>"-separated record is parsed, and the finished list replaces the old one only when the
 * whole pass succeeds.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CityInfo;
import com.fenrenix.golf.util.DisplayUtil;
import com.fenrenix.golf.util.PinyinUtil;
import com.fenrenix.golf.util.StreamUtil;
import com.fenrenix.golf.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 支持的城市列表
 */
public class CityListLoader {

    private static final String TAG = CityListLoader.class.getSimpleName();

    /**
     * Stays null until loadCities completes a pass; a failed load keeps the previous list.
     */
    private List cities;

    public void loadCities() {
        try {
            List<CityInfo> cityInfoList = new ArrayList<CityInfo>();
            String cityInfos = download(getUrl());
            // Each record reads name,code and an optional order, so "A,100,2" gives name A, code
            // 100 and orderIndex 2. Blank records and records without a comma are skipped. When
            // download returns null, split throws and the catch below leaves cities unchanged.
            for (String cityInfo : cityInfos.split("<br/>")) {
                if (StringUtil.isBlank(cityInfo) || !cityInfo.contains(","))
                    continue;
                String[] city = cityInfo.split(",");
                CityInfo cityInfoEntity = new CityInfo();
                cityInfoEntity.name = city[0];
                cityInfoEntity.code = city[1];
                // The third field is optional; parseIntOrDefault is given 0 as its default.
                if (city.length >= 3)
                    cityInfoEntity.orderIndex = DisplayUtil.parseIntOrDefault(city[2], 0);
                cityInfoEntity.pinyin = PinyinUtil.getCityPinyin(cityInfoEntity.name);
                cityInfoList.add(cityInfoEntity);
            }
            this.cities = cityInfoList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the body only for HTTP 200; any other status or an exception yields null. The stream
     * is closed in finally whenever it was opened.
     */
    private String download(String url) {
        InputStream is = null;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            if (http.getResponseCode() == 200) {
                is = http.getInputStream();
                return StreamUtil.readToString(is);
            }
        } catch (Exception e) {
            Log.e(TAG, "InputStream Reading Exception!", e);
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "InputStream Close Exception!", e);
            }
        }
        return null;
    }

    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/city_all";
    }

    public List getCities() {
        return cities;
    }
}
