/*
 * Runs on the comment screen's handler thread and turns worker-thread messages into UI. Message 99
 * opens the wait dialog for a thread. Messages 20 and 2023 close it and show a non-cancelable
 * success or failure dialog. Message 22 reports whether the member has already rated the stadium,
 * and any other code, such as 2024, goes to the activity's shared message handling.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DensityUtil;

class CommentOnStadiumHandler extends Handler {

   final CommentOnStadiumActivity activity;

   CommentOnStadiumHandler(CommentOnStadiumActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      switch (msg.what) {
      case 20:
         activity.dismissWaitDialog();
         AlertDialog.Builder builder = new AlertDialog.Builder(activity);
         TextView cancelTextView = new TextView(activity);
         cancelTextView.setText("提交成功");
         // Title size and height scale with GolfHousekeeper.screenScale; at a scale of 1.5 the
         // text is 60 px and the height is dp2px(150).
         cancelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GolfHousekeeper.screenScale * 40);
         cancelTextView.setGravity(Gravity.CENTER);
         cancelTextView.setHeight(DensityUtil.dp2px(100 * GolfHousekeeper.screenScale));
         builder.setCustomTitle(cancelTextView);
         // The dialog is not cancelable, so the only way out is the confirm button, whose listener
         // finishes the activity.
         builder.setCancelable(false);
         builder.setPositiveButton("确定", new CommentSuccessClickListener(this));
         AlertDialog confirmCommentDialog = builder.create();
         confirmCommentDialog.show();
         break;

      case 22:
         activity.dismissWaitDialog();
         // arg2 is 1 only when CheckRankThread found a matching nickname; the notice then stays up
         // until DelayedDismissThread closes it after 1000 ms.
         if (msg.arg2 > 0) {
            DelayedDismissThread delayedDismissThread = new DelayedDismissThread(
                  activity, 1000);
            activity.showWaitDialog(R.string.common_stadium,
                  delayedDismissThread);
            delayedDismissThread.start();
         }
         break;

      case 2023:
         activity.dismissWaitDialog();
         AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
         TextView cancelTextView2 = new TextView(activity);
         cancelTextView2.setText("点评失败");
         cancelTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, GolfHousekeeper.screenScale * 40);
         cancelTextView2.setGravity(Gravity.CENTER);
         cancelTextView2.setHeight(DensityUtil.dp2px(100 * GolfHousekeeper.screenScale));
         builder2.setCustomTitle(cancelTextView2);
         builder2.setCancelable(false);
         builder2.setPositiveButton("确定", new CommentFailClickListener(this));
         AlertDialog confirmCommentDialog2 = builder2.create();
         confirmCommentDialog2.show();
         break;
      case 99:
         // msg.obj must be a Thread, as CheckRankThread posts itself here.
         activity.showWaitDialog(R.string.common_waiting_please,
               (Thread) msg.obj);
         break;
      default:
         // The wait dialog is closed first, so common handling of codes such as 2024 runs without
         // it on screen.
         activity.dismissWaitDialog();
         activity.handleCommonMessage(activity, msg);
         break;
      }
   }
}
