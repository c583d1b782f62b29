/*
 * Turns the order worker's replies into screen changes on the confirmation screen. Message 10001
 * carries order details to bind. Message 10002 carries the submit result as a map with orderId,
 * currentTime and err, plus an offDuty value in arg1. Other codes fall to the activity's common
 * handling. A successful submit opens OrderSuccessfulActivity with the order id, offDuty, the
 * court short name and extraDateTime.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ConfirmationOrderInfo;

import java.util.Map;

class ConfirmationOrderHandler extends Handler {

   final ConfirmationOrderActivity activity;

   ConfirmationOrderHandler(ConfirmationOrderActivity activity) {
      this.activity = activity;
   }

   @Override
   @SuppressWarnings("unchecked")
   public void handleMessage(Message msg) {
      switch (msg.what) {
      case 10001:
         ConfirmationOrderInfo cInfo = (ConfirmationOrderInfo) msg.obj;
         activity.dismissWaitDialog();
         // A null order info only closes the wait dialog, and the screen keeps its current values.
         if (cInfo != null) {
            activity.bindOrderInfo(cInfo);
         }
         break;
      case 10002:
         activity.dismissWaitDialog();
         Map<String, Object> params = (Map<String, Object>) msg.obj;
         String orderId = (String) params.get("orderId");
         // currentTime is unboxed, so the map must hold a Long under that key.
         long date = (Long) params.get("currentTime");
         int offDuty = msg.arg1;
         // An empty or missing order id means the submit failed, and the map's err text is shown
         // as a toast.
         if (orderId == null || orderId.length() == 0) {
            String err = (String) params.get("err");
            Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
         } else {// 返回订单ID
            // With a nonzero offDuty the returned time goes through isReserveExpired; offDuty 0
            // skips that check and goes straight to the success screen.
            if (offDuty != 0) {
               if (activity.isReserveExpired(date)) {
                  Intent intent = new Intent();
                  intent.setClass(activity, OrderSuccessfulActivity.class);
                  intent.putExtra("orderId", orderId);
                  intent.putExtra("offDuty", offDuty);
                  intent.putExtra("name", this.activity.courtShortText
                        .getText().toString().trim());
                  intent.putExtra("shoutName",
                        this.activity.extraDateTime);
                  this.activity.startActivity(intent);
               } else {
                  // When the check returns false, a tip dialog shows the tee-time failure text,
                  // and its button returns to the club list.
                  Dialog dialog = BaseActivity.createTipDialog(
                     this.activity,
                     activity.getResources().getString(
                        R.string.order_fail_teeTime), null, null,
                     new GolfClubListClickListener(this), null);
                  dialog.show();
               }
            } else {
               Intent intent = new Intent();
               intent.setClass(activity, OrderSuccessfulActivity.class);
               intent.putExtra("orderId", orderId);
               intent.putExtra("offDuty", offDuty);
               intent.putExtra("name", this.activity.courtShortText
                     .getText().toString().trim());
               intent.putExtra("shoutName", this.activity.extraDateTime);
               this.activity.startActivity(intent);
            }

         }
         break;

      default:
         activity.dismissWaitDialog();
         activity.handleCommonMessage(activity, msg);
         break;
      }
   }
}
