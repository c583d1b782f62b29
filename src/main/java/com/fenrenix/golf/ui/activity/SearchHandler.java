/*
 * Applies search results on the search screen's handler thread: what 1008 carries section items
 * built by SiteSearchThread, and what 1009 carries a site loaded by SiteDetailLoadThread.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.sectionlist.SectionItem;

class SearchHandler extends Handler {
    
    final GolfClubSearchActivity activity;
    
    SearchHandler(GolfClubSearchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1008:// 搜索结果加载完毕
                SectionItem[] sections = (SectionItem[]) msg.obj;
                // A null result keeps whatever sections are already shown.
                if (sections != null) {
                    activity.showSections(sections);
                }
            break;
            case 1009:
                // The wait dialog shown when the detail load began is closed before the detail
                // opens.
                activity.dismissWaitDialog();
                SiteDetail siteDetail = (SiteDetail) msg.obj;
                activity.openSiteDetail(siteDetail);
            break;
            default:
            break;
        }
    }
    
}
