/*
 * Loads, in the background, the clubs the member has orders for and reports them to the list
 * activity's handler with the same codes as the favorites loader. With no stored login it posts
 * what 1004 without data. Otherwise it runs OrderListRequest, reads every order from OrderDao,
 * looks up their sites by id and posts 1004 with them merged with commodities for the city and
 * date. Not-found posts 2024, and any other failure posts 1004 with obj null.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.OrderListRequest;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.StringUtil;

import java.util.List;

class OrderSiteLoadThread extends Thread {
    
    /** 城市过滤 */
    private String city      = null;
    /** 查询时间 */
    private String dateText = null;
    final GolfClubListActivity activity;
    
    OrderSiteLoadThread(GolfClubListActivity activity,String city, String dateText) {
        this.activity = activity;
        this.city = city;
        this.dateText = dateText;
    }
    
    @Override
    public void run() {
        Message message = activity.handler.obtainMessage();
        message.what = 1004;
        String memberPhone = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        if (StringUtil.isBlank(memberPhone)) {
            activity.handler.sendMessage(message);
            return;
        } else {
            OrderListRequest orderQueryProtocol = new OrderListRequest(0, 1000);
            orderQueryProtocol.execute();
            if (orderQueryProtocol.isSuccess()) {
                java.util.List<com.fenrenix.golf.entity.OrderInfo> orderInfos = com.fenrenix.golf.dao.OrderDao.listAll();
                // The array has one slot per order, in list order, so an id repeats when two
                // orders share a site, and having no orders gives an empty array.
                String[] siteIds = new String[orderInfos.size()];
                for (int i = 0; i < orderInfos.size(); i++) {
                    OrderInfo info = orderInfos.get(i);
                    siteIds[i] = info.siteId;
                }
                List<SiteDetail> allSites = SiteDao.findBySiteIds(siteIds);
                message.obj = SiteDao.mergeWithCommodities(allSites, city, dateText);
            } else if (orderQueryProtocol.isNotFound()) {
                Message msg = new Message();
                msg.what = 2024;
                activity.handler.sendMessage(msg);
                return;
            }
            activity.handler.sendMessage(message);
        }
    }
    
}
