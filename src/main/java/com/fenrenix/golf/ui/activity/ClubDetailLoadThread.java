/*
 * Loads the member's favorite clubs on a background thread and reports the result to the list
 * activity's handler. Without a stored login it posts what 1004 with no data. Otherwise it runs
 * FavoriteListRequest for the city, and on success it posts 1004 with the favorites from SiteDao
 * merged with commodities for the city and date. A not-found result posts 2024 instead, and any
 * other failure posts 1004 with obj left null.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.FavoriteListRequest;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.StringUtil;

import java.util.List;

class ClubDetailLoadThread extends Thread {
    
    /** 城市过滤 */
    private String city      = null;
    /** 查询时间 */
    private String dateText = null;
    final GolfClubListActivity activity;
    
    ClubDetailLoadThread(GolfClubListActivity activity,String city, String dateText) {
        this.activity = activity;
        this.city = city;
        this.dateText = dateText;
    }
    
    @Override
    public void run() {
        // The message is obtained up front, so every path except not-found sends this same what
        // 1004.
        Message message = activity.handler.obtainMessage();
        message.what = 1004;
        String memberPhone = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        if (StringUtil.isBlank(memberPhone)) {
            activity.handler.sendMessage(message);
            return;
        } else {
            FavoriteListRequest request = new FavoriteListRequest(city);
            request.execute();
            
            if (request.isSuccess()) {
                List<SiteDetail> allSites = SiteDao.findFavorites();
                message.obj = SiteDao.mergeWithCommodities(allSites, city, dateText);
            } else if (request.isNotFound()) {
                Message msg = new Message();
                msg.what = 2024;
                activity.handler.sendMessage(msg);
                return;
            }
            activity.handler.sendMessage(message);
        }
    }
    
}
