/*
 * Downloads the city list as text and stores it locally through one CityInfoDao batch insert.
 * fetchText returns the body only for HTTP 200 and null otherwise, and closes the stream in
 * finally. loadCities then splits the text into records and fields, and adds each name's pinyin.
 * Every exception in loadCities is caught and printed, including a null body failing the split, so
 * callers see nothing.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.CityInfoDao;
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

public class CityTableLoader {
    private final static String LOG_TAG = CityTableLoader.class.getSimpleName();

    private String fetchText(String url) {
        String txt = null;
        InputStream is = null;
        try {
            URL urlobj = new URL(url);
            HttpURLConnection httpConn = (HttpURLConnection) urlobj.openConnection();
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = httpConn.getInputStream();
                txt = StreamUtil.readToString(is);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "InputStream Reading Exception!", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(LOG_TAG, "InputStream Close Exception!", e);
                }
            }
        }

        return txt;
    }

    public void loadCities() {
        try {
            List<CityInfo> cities = new ArrayList<CityInfo>();
            String txt = fetchText(getCityListUrl());
            // Records are separated by the literal "<br/>", and pieces that are blank or have no
            // comma are skipped. For example "name,code,5" gives orderIndex 5.
            for (String line : txt.split("<br/>")) {
                if (StringUtil.isBlank(line) || !line.contains(",")) {
                    continue;
                }

                String[] nameAndCode = line.split(",");
                CityInfo city = new CityInfo();
                city.name = nameAndCode[0];
                city.code = nameAndCode[1];
                // orderIndex is set only when a third field exists, and an unparsable third field
                // becomes 0.
                if (nameAndCode.length >= 3) {
                    city.orderIndex = DisplayUtil.parseIntOrDefault(nameAndCode[2], 0);
                }
                city.pinyin = PinyinUtil.getCityPinyin(city.name);
                cities.add(city);
            }
            // All rows are inserted in one call after the loop, so an exception above stores none
            // of them.
            CityInfoDao.batchInsert(cities, CityInfo.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * It is protected, so a subclass can override the endpoint that loadCities reads.
     */
    protected String getCityListUrl() {
        return GolfHousekeeper.protocolHost + "/api/citylist";
    }
}
