package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

/**
 * Receives SiteListThread's result as message 0 on the looper of the thread that built this
 * handler.
 */
class SiteListHandler extends Handler {

    final DatingGameChooseSiteActivity activity;

    SiteListHandler(DatingGameChooseSiteActivity act) {
        super();
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The map must hold parallel "name" and id lists; SiteListRequest keeps the ids
                // under its key "". SiteItemClickListener picks the id at the same position as the
                // chosen name.
                Map<String, ArrayList<String>> sites = (Map<String, ArrayList<String>>)msg.obj;

                activity.sites = sites.get("name");
                activity.selectedSites = sites.get("");
                System.out.println(activity.sites.size());
                activity.dismissWaitDialog();
                activity.saveResultDateTime();
                break;
            default:
                break;
        }
    }

}
