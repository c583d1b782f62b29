/*
 * Receives the scoring-site bundle on its handler thread and applies it to InputResultsActivity.
 * It stores the sites and selects the one matching the activity's siteName. When a match exists,
 * it loads that site and dismisses the wait dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenrenix.golf.entity.BundleScoringSite;

class ScoringSitesHandler extends Handler {

    final InputResultsActivity activity;

    ScoringSitesHandler(InputResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                try {
                    BundleScoringSite bundleScoringSite = (BundleScoringSite) msg.obj;
                    activity.sites = bundleScoringSite.getScoringSites();
                    activity.selectSiteByName(activity.siteName);
                    if (activity.selectedSite != null) {
                        activity.loadSite(activity.selectedSite);
                        activity.dismissWaitDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(InputResultsActivity.TAG, "数据出错" + e);
                }
            break;
        }
    }

}
