/*
 * Loads one search result's commodities for a chosen date on a background thread and posts what
 * 1009 with the merged site to the search screen's handler. The date text is parsed with
 * DateUtil.parseMinute and passed to SiteListProtocol as seconds since the epoch, together with
 * the site id.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.api.SiteListProtocol;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class SiteDetailLoadThread extends Thread {
    
    private SiteDetail site = null;
    private String dateText = null;
    final GolfClubSearchActivity activity;
    
    public SiteDetailLoadThread(GolfClubSearchActivity activity,SiteDetail site, String dateText) {
        super();
        this.activity = activity;
        this.site = site;
        this.dateText = dateText;
    }
    
    @Override
    public void run() {
        Date date = DateUtil.parseMinute(dateText);
        SiteListProtocol service = new SiteListProtocol(site.siteId, date.getTime() / 1000, 1);
        service.execute();
        
        if (service.isSuccess()) {
            Message message = new Message();
            message.what = 1009;
            // The single site is wrapped in a list so the list-based merge can be reused, and the
            // first merged entry is sent; if the merge throws or returns an empty list, obj is
            // null.
            List<SiteDetail> siteList = new ArrayList<SiteDetail>();
            siteList.add(site);
            List<SiteDetail> sites = new ArrayList<SiteDetail>();
            try {
                sites = SiteDao.mergeWithCommodities(siteList, site.city, dateText);
                message.obj = sites.get(0);
            } catch (Exception e) {
                message.obj = null;
            }
            activity.handler.sendMessage(message);
        }
    }
    
}
