/*
 * Adds or removes a site from the member's favorites on a background thread. The local SiteDao
 * favorite flag decides which: a site already marked is deleted, and any other site is added. The
 * outcome goes back as messages to the activity's handler. what 9001 carries a localized text in
 * obj and a status in arg2, which is 1 for success and -1 for failure or a null site. what 2024 is
 * sent with nothing else when the request reports not found. Each run sends exactly one message.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.FavoriteAddRequest;
import com.fenrenix.golf.api.FavoriteDelRequest;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;

class FavoriteToggleThread extends Thread {
    private SiteDetail site;
    final DetailsStadiumActivity activity;

    public FavoriteToggleThread(DetailsStadiumActivity activity, SiteDetail site) {
        this.activity = activity;
        this.site = site;
    }

    @Override
    public void run() {
        // Only the failure branches set status to -1, so a successful request reaches the final
        // message with arg2 still 1.
        int status = 1;
        String msg = null;
        if (this.site == null) {
            Message whatMsg = new Message();
            whatMsg.what = 9001;
            whatMsg.obj = this.activity.getResources().getString(R.string.favorite_site_not_exist);
            whatMsg.arg2 = -1;
            this.activity.handler.sendMessage(whatMsg);
            return;
        }
        // The local flag is read once before any request, so the server call and the success text
        // both follow the state as this device knew it.
        if (SiteDao.isFavorite(this.site.siteId)) {
            FavoriteDelRequest request = new FavoriteDelRequest(this.site.siteId);
            request.execute();
            if (request.isSuccess()) {
                msg = this.activity.getResources().getString(R.string.favorite_cancel_success);
            } else {
                // A not-found failure returns after sending only 2024, so the handler gets no 9001
                // text or status in that case.
                if (request.isNotFound()) {
                    Message whatMsg1 = new Message();
                    whatMsg1.what = 2024;
                    this.activity.handler.sendMessage(whatMsg1);
                    return;
                }
                msg = this.activity.getResources().getString(R.string.favorite_cancel_fail);
                status = -1;
            }
        } else {
            FavoriteAddRequest request2 = new FavoriteAddRequest(this.site.siteId);
            request2.execute();
            if (request2.isSuccess()) {
                msg = this.activity.getResources().getString(R.string.favorite_submit_success);
            } else {
                // The add path mirrors the delete path: not-found sends only 2024, and any other
                // failure keeps the failure text with status -1.
                if (request2.isNotFound()) {
                    Message whatMsg2 = new Message();
                    whatMsg2.what = 2024;
                    this.activity.handler.sendMessage(whatMsg2);
                    return;
                }
                msg = this.activity.getResources().getString(R.string.favorite_submit_fail);
                status = -1;
            }
        }
        Message whatMsg3 = new Message();
        whatMsg3.what = 9001;
        whatMsg3.obj = msg;
        whatMsg3.arg2 = status;
        this.activity.handler.sendMessage(whatMsg3);
    }
}
