/*
 * Loads one stadium's comments on a background thread and reports through the activity's handler.
 * It sends what 99 with the thread itself, then either 2024 on not-found or what 1 with a list
 * from the server or, failing that, from RankDao.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.dao.RankDao;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.api.RankListRequest;

import java.util.List;

/**
 * Loads the comment list for one stadium off the UI thread and posts it to the activity's handler.
 */
class CommentRequestThread extends Thread {

   private final CommentListActivity activity;

   /**
    * The field is package-private and not final, so code in this package can change it before
    * start. run uses it for both the request and the local query.
    */
   String stadiumId;

   public CommentRequestThread(CommentListActivity activity, String stadiumId) {
      this.activity = activity;
      this.stadiumId = stadiumId;
   }

   @Override
   public void run() {
      // Sent first, with this thread as obj, so the activity hears of the load before the network
      // call blocks.
      Message activeMsg = activity.handler.obtainMessage(99);
      activeMsg.obj = this;
      activity.handler.sendMessage(activeMsg);

      // The request is built and run inside run, so no network work happens on the caller's
      // thread.
      RankListRequest rankListRequest = new RankListRequest(stadiumId);
      rankListRequest.execute();

      List<RankInfo> rankList = null;
      // Not-found posts 2024 and stops; any other failure falls through to the locally stored
      // comments.
      if (rankListRequest.isSuccess()) {
         rankList = rankListRequest.getRankList();
      } else if (rankListRequest.isNotFound()) {
         Message msg = new Message();
         msg.what = 2024;
         activity.handler.sendMessage(msg);
         return;
      }

      // fall back to the locally stored comments
      if (rankList == null) {

         rankList = RankDao.findBySiteOrderByDate(stadiumId);
      }

      // what 1 carries the server list or, failing that, the one from RankDao.
      Message msg = new Message();
      msg.what = 1;
      msg.obj = rankList;

      activity.handler.sendMessage(msg);

   }
}
