/*
 * Handles the save result that SaveScoringThread posts for the summary screen: it closes the wait
 * dialog, then shows a toast or passes the Boolean result to jumpToTabs. msg.what is not checked,
 * so every message is treated as a save result.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SummaryHandler extends Handler {
   SummaryHandler(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   final ScoringSummaryActivity activity;

   @Override
   public void handleMessage(Message msg) {
      this.activity.dismissWaitDialog();
      // A failed save leaves obj null and shows the expired-session notice.
      if (msg.obj == null) {
         // Duration 0 equals Toast.LENGTH_SHORT.
         Toast.makeText(this.activity, "账号已过期，请重新登陆。", 0).show();
         return;
      }
      boolean followMSite = (Boolean) msg.obj;
      this.activity.jumpToTabs(followMSite);
   }
}
