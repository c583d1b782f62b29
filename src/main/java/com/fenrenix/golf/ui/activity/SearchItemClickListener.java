/*
 * Opens the clicked search result, using the list position as a direct index into the activity's
 * siteList. With searchType 0 the site opens at once. Otherwise SiteDetailLoadThread fetches it
 * for the date saved under Result_DateTime while a wait dialog shows, and SearchHandler opens it
 * when what 1009 arrives.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.adapter.CityListAdapter;
import com.fenrenix.golf.util.sectionlist.SectionItem;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    
    final GolfClubSearchActivity activity;
    final CityListAdapter adapter;
    
    SearchItemClickListener(GolfClubSearchActivity activity, CityListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SectionItem item = (SectionItem) adapter.getItem(position);
        // An empty or missing siteList means there is no result to open, so the click is ignored.
        if (activity.siteList == null || activity.siteList.size() == 0) {
            return;
        }
        
        SiteDetail siteDetail = (SiteDetail) activity.siteList.get(position);
        // A null entry at that position shows a toast asking the user to pick another club.
        if (siteDetail == null) {
            Toast.makeText(activity, "请选择其他球场", Toast.LENGTH_SHORT).show();
            return;
        }
        
        if (activity.searchType == 0) {
            activity.openSiteDetail(siteDetail);
        } else {
            String dateText = GolfHousekeeper.preferences.getString("Result_DateTime", null);
            SiteDetailLoadThread detailLoadThread = new SiteDetailLoadThread(activity, siteDetail, dateText);
            activity.showWaitDialog(R.string.common_waiting_please, detailLoadThread);
            detailLoadThread.start();
        }
    }
    
}
