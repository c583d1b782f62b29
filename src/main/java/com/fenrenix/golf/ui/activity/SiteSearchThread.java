/*
 * Searches sites off the main thread and posts what 1008 to the search screen's handler with
 * section items built from the result, or null when there is no result. Mode 0 filters through
 * SiteDao with the city and date saved under Result_City and Result_DateTime and sorts by name
 * pinyin. Any other mode searches by name alone and keeps SiteDao's order. The result replaces the
 * activity's siteList, which the item click listener indexes by position.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;

import java.util.Collections;

class SiteSearchThread extends Thread {
    
    String keyword = null;
    int mode = 0;
    final GolfClubSearchActivity activity;
    
    public SiteSearchThread(GolfClubSearchActivity activity, String keyword, int mode) {
        super();
        this.activity = activity;
        this.keyword = keyword;
        this.mode = mode;
    }
    
    @Override
    public void run() {
        synchronized (activity.siteList) {
            if (mode == 0) {
                String dateText = GolfHousekeeper.preferences.getString("Result_DateTime", null);
                String city = GolfHousekeeper.preferences.getString("Result_City", null);
                activity.siteList = SiteDao.findSitesWithCommodities(activity.siteList, city, dateText, keyword);
            } else {
                activity.siteList = SiteDao.searchByName(keyword);
            }
            
            Message message = new Message();
            message.what = 1008;
            if (activity.siteList == null) {
                message.obj = null;
            } else {
                if (mode == 0) {
                    Collections.sort(activity.siteList, new SiteDetail.ComparatorByNamePinYin());
                }
                message.obj = activity.buildSections(activity.siteList);
            }
            activity.handler.sendMessage(message);
        }
    }
    
}
