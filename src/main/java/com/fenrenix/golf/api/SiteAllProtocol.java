/*
 * Keeps the local course table in step with the server incrementally. buildParams sends the
 * timestamp saved in the "ALL_SITE_UPDATE_DATE" preference. parseResponse stores the reply's new
 * timestamp there and clears the table when the saved stamp was 0. It then splits the sites into
 * unknown ones, inserted in one batch, and known ones, updated in another. isLargeBatch decides
 * whether known sites come from one preloaded map or from one query per site.
 */
package com.fenrenix.golf.api;

import android.content.SharedPreferences;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有球场列表协议
 * <p/>
 * 返回字段date记录到pref中，作为下次请求的参数date
 */
public class SiteAllProtocol extends BaseRequest {

    private final static String TAG = SiteAllProtocol.class.getSimpleName();

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api/site_all";
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        // The stamp is 0 on the first run, or after a reply without date; this requests the full
        // list.
        JSONObject paramsJsonObject = new JSONObject();
        //使用上次球场数据更新时间戳
        paramsJsonObject.put("date", GolfHousekeeper.preferences.getLong("ALL_SITE_UPDATE_DATE", 0));
        return paramsJsonObject;
    }

    @Override
    protected void parseResponse(JSONObject rspJsonObject)
            throws JSONException {
        Log.d(TAG, "----------------handleJSON begin------------------");
        JSONObject data = null;
        Log.e("SiteAllProtocol ", data + "");
        //解析返回字段消息
        try {
            // A missing or non-object msg leaves data null and ends parsing before the table or
            // the timestamp is touched.
            data = rspJsonObject.getJSONObject("msg");
        } catch (JSONException e) {
            Log.d(TAG, "----Json msg is invalid!");
        }
        if (data == null || StringUtil.isBlank(data.toString()))
            return;
        Log.d(TAG, "----------------handleJSON a------------------");
        JSONArray jsonArraySite = data.optJSONArray("data");
        /**
         * 返回球场列表为空时退出
         */
        if (jsonArraySite == null || jsonArraySite.length() == 0)
            return;
        // A saved stamp of 0 means the full list was requested, so the old rows are dropped first.
        // This check must read the stamp before it is overwritten below.
        Log.d(TAG, "----------------handleJSON b------------------");
        /**
         * 本地时间戳为0时，强制清空球场数据库
         */
        if (GolfHousekeeper.preferences.getLong("ALL_SITE_UPDATE_DATE", 0) == 0)
            SiteDao.clearSiteTable();
        Log.d(TAG, "----------------handleJSON c------------------");
        /**
         * 上次更新时间
         */
        long siteDate = data.optLong("date", 0);
        SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
        editor.putLong("ALL_SITE_UPDATE_DATE", siteDate);
        editor.commit();
        Log.d(TAG, "----------------handleJSON 1------------------");

        /**
         * 建立数据库数据缓存以减少读取
         */
        // 1.查询本地所有的球场信息
        Map<String, SiteDetail> localSitesMap = new HashMap<String, SiteDetail>();
        // 2.判断网络数据是否为小批量更新，如果大于100，使用缓存
        if (isLargeBatch(jsonArraySite.length())) {
            // With more than 100 sites, for example 250, all local sites are loaded once into a
            // map keyed by siteId instead of making 250 single lookups. With 100 or fewer, each
            // site is queried on its own below.
            List<SiteDetail> list = (List<SiteDetail>) SiteDao.findAll(SiteDetail.class);
            for (SiteDetail item : list) {
                localSitesMap.put(item.siteId, item);
            }
        }

        Log.d(TAG, "----------------handleJSON 2------------------");
        List<SiteDetail> itemListNew = new ArrayList<SiteDetail>();
        List<SiteDetail> itemListOld = new ArrayList<SiteDetail>();
        /**
         * 遍历解析球场列表
         * 如果当前球场不存在于本地数据库，保存。
         * 如果当前球场已经存在于本地数据库，更新。
         */
        for (int i = 0; i < jsonArraySite.length(); i++) {
            JSONObject item = (JSONObject) jsonArraySite.get(i);
            Log.e("object", item + "");
            SiteDetail newItem = SiteDetail.fromJson(item);
            SiteDetail oldItem = null;
            // 1、如果不大于100，不使用缓存机制
            if (isLargeBatch(jsonArraySite.length())) {
                oldItem = localSitesMap.get(newItem.siteId);
            } else {
                oldItem = SiteDao.findBySiteId(newItem.siteId);
            }
            //未保存本地，保存
            if (oldItem == null) {
                itemListNew.add(newItem);
            } else {
                //已经存在本地，更新
                newItem.identity = oldItem.identity;
                // The stored row's identity is copied onto the parsed site before it is queued, so
                // batchUpdate refers to the existing local record.
                itemListOld.add(newItem);
            }
        }
        Log.d(TAG, "----------------handleJSON 3------------------");
        // 保存批量数据
        SiteDao.batchInsert(itemListNew, SiteDetail.class);

        // 更新批量数据
        SiteDao.batchUpdate(itemListOld, SiteDetail.class);
        Log.d(TAG, "----------------handleJSON size1:" + itemListNew.size());
        Log.d(TAG, "----------------handleJSON size2:" + itemListOld.size());
        Log.d(TAG, "----------------handleJSON finished------------------");
    }

    /**
     * 批量更新缓存下限为100
     */
    private boolean isLargeBatch(int size) {
        // The test is strict, so exactly 100 sites still use per-site queries.
        return size > 100;
    }

}
