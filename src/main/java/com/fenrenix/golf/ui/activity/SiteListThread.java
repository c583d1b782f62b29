/*
 * Background worker that fetches sites of the activity's siteType through SiteListRequest. It
 * posts the getSites result to the activity's handler as message 0, the code SiteListHandler
 * handles.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.SiteListRequest;

public class SiteListThread extends Thread {

    final DatingGameChooseSiteActivity activity;

    public SiteListThread(DatingGameChooseSiteActivity act) {
        super();
        activity = act;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage(0);
        SiteListRequest request = new SiteListRequest(activity.siteType);
        request.execute();
        msg.obj = request.getSites();
        activity.handler.sendMessage(msg);
    }
}
