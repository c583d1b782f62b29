/*
 * Sends a stadium rating and comment with RankAddRequest on a worker thread and reports the
 * outcome to CommentOnStadiumHandler. It sends 20 on success, 2024 when the request reports not
 * found, and otherwise 2023 with the error resource id in arg1.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.RankAddRequest;

class SubmitCommentThread extends Thread {

   private final CommentOnStadiumActivity activity;
   private String stadiumId;
   private String memberId;

   /**
    * Each rating is the truncated star count stored by its rating listener and is passed to the
    * request unchanged.
    */
   private int score;
   private int overall;
   private int value;
   private int service;
   private int environment;
   private int facility;

   private String content;

   public SubmitCommentThread(CommentOnStadiumActivity activity, String memberId, String stadiumId,
                              int score, int overall, int value, int service, int environment, int facility,
                              String content) {
      this.activity = activity;
      this.stadiumId = stadiumId;
      this.memberId = memberId;
      this.score = score;
      this.overall = overall;
      this.value = value;
      this.service = service;
      this.environment = environment;
      this.facility = facility;
      this.content = content;
   }

   @Override
   public void run() {

      RankAddRequest request = new RankAddRequest(memberId, stadiumId, score,
            overall, value, service, environment, facility, content);
      request.execute();
      if (request.isSuccess()) {
         Message msg = activity.handler.obtainMessage(20);
         activity.handler.sendMessage(msg);
      } else if (request.isNotFound()) {
         Message msg = new Message();
         msg.what = 2024;
         activity.handler.sendMessage(msg);
      } else {
         Message msg = activity.handler.obtainMessage(2023);
         msg.arg1 = request.getErrorMsgResId();
         activity.handler.sendMessage(msg);

      }

   }
}
