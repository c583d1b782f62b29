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
   public void handleMessage(Message paramMessage) {
      this.activity.dismissWaitDialog();
      // A null message shows the expired-session notice.
      if (paramMessage == null) {
         Toast.makeText(this.activity, "账号已过期，请重新登陆。", 0).show();
         return;
      }
      // obj must be a non-null Boolean here, or unboxing throws.
      boolean followMSite = (Boolean) paramMessage.obj;
      this.activity.summarySuccess(followMSite);
   }
}
