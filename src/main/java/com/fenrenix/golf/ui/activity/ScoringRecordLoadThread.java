/*
 * Fetches the scoring record list off the UI thread and posts message 30001 to the activity's
 * handler in every case; obj carries the list only when the request succeeded and stays null
 * otherwise.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.ScoringListRequest;

class ScoringRecordLoadThread extends Thread {
   ScoringRecordLoadThread(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }

   final ScoringResultRecordActivity activity;

   @Override
   public void run() {
      Message localMessage = this.activity.handler.obtainMessage(30001);
      ScoringListRequest localScoringListRequest = new ScoringListRequest();
      localScoringListRequest.execute();
      if (localScoringListRequest.isSuccess()) {
         localMessage.obj = localScoringListRequest.getList();
      }
      this.activity.handler.sendMessage(localMessage);
   }
}
