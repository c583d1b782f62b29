/*
 * Uploads a ScoringPlayerGroup off the UI thread with ScoringAddRequest and reports the outcome to
 * ScoringSummaryActivity's handler as message 1002.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.ScoringAddRequest;
import com.fenrenix.golf.entity.ScoringPlayerGroup;

class SaveScoringThread extends Thread {
   private ScoringPlayerGroup playerGroup;

   public SaveScoringThread(ScoringSummaryActivity activity, ScoringPlayerGroup scoringPlayerGroup) {
      this.activity = activity;
      this.playerGroup = scoringPlayerGroup;
   }

   final ScoringSummaryActivity activity;
   @Override
   public void run() {
      // The message is sent whether or not the request succeeds; obj stays null on failure and
      // holds the request's success value on success, which SummaryHandler reads as a Boolean.
      Message localMessage = this.activity.handler.obtainMessage(1002);
      ScoringAddRequest localScoringAddRequest = new ScoringAddRequest(this.playerGroup);
      localScoringAddRequest.execute();
      if (localScoringAddRequest.isSuccess()) {
         localMessage.obj = localScoringAddRequest.success;
      }
      this.activity.handler.sendMessage(localMessage);
   }
}
