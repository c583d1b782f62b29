/*
 * Handles every click on the order confirmation screen by view id. It submits the order on a
 * worker thread, asks the activity to refresh the date or reload the tee time, and steps the party
 * size down or up. Each size change rewrites the size field and recomputes the totals from the
 * unit price shown on screen, so the screen's text fields hold all the values.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.DateUtil;

class ConfirmationOrderClickListener implements View.OnClickListener {

      private final ConfirmationOrderActivity activity;

   ConfirmationOrderClickListener(ConfirmationOrderActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
          switch (v.getId()) {
              case R.id.confirmationOrderCommentButton://订单提交
                  // Both the party size and the time are read from the screen text; the date and
                  // time fields are joined with a space and parsed to seconds by DateUtil.
                  int reservePersonNum = Integer.parseInt(this.activity.reservePersonNumText.getText().toString().trim());
                  long birthday = DateUtil.parseChineseMinuteToSeconds(this.activity.reserveDateText.getText().toString()+" "+this.activity.balkDateText.getText().toString());
                  OrderSubmitThread confirmationOrderThread = new OrderSubmitThread(this.activity, this.activity.siteId,
                          reservePersonNum, birthday);
                  // The wait dialog is bound to the thread before the thread starts, so the
                  // thread's reply finds the dialog already open.
                  this.activity.showWaitDialog(R.string.common_waiting_please, confirmationOrderThread);
                  confirmationOrderThread.start();
                  break;

              case R.id.confirmationOrderReserveDateText://选择日期
                  this.activity.requestRefresh();

                  break;

              case R.id.confirmationOrderBalkDateTextLayout:
                  this.activity.requestReload();
                  break;

              case R.id.confirmationReductionButton://减少
                  String personNumText = this.activity.reservePersonNumText.getText().toString();
                  // An empty size field counts as 1.
                  int personNum = personNumText == null || this.activity.reservePersonNumText.length() == 0 ? 1 : Integer.parseInt(personNumText);
                  // The size never drops below 1: at 1, 1 - 1 is not above 0, so the size stays 1.
                  if (personNum - 1 > 0) {
                      personNum--;
                  }
                  this.activity.reservePersonNumText.setText("" + personNum);
                  // The product is truncated to whole yuan: 3 people at 350.5 give 1051.5, shown
                  // as 1051.
                  int allPrice = (int) (personNum * Float.parseFloat(this.activity.unitPriceText.getText().toString().trim()));
                  this.activity.reservePriceText.setText("" + allPrice);
                  this.activity.buckleAdvanceText.setText("" + allPrice);
                  this.activity.allPriceText.setText(personNum + "人订单总额：" + allPrice + "元");
                  break;

              case R.id.confirmationAddButton://添加
                  personNumText = this.activity.reservePersonNumText.getText().toString();
                  personNum = personNumText == null || this.activity.reservePersonNumText.length() == 0 ? 1 : Integer.parseInt(personNumText);
                  // The upper bound is 80: at 80, 81 is not below 81, so the size stays 80.
                  if (personNum + 1 < 81) {
                      personNum++;
                  }
                  this.activity.reservePersonNumText.setText("" + personNum);
                  allPrice = (int) (personNum * Float.parseFloat(this.activity.unitPriceText.getText().toString().trim()));
                  this.activity.reservePriceText.setText("" + allPrice);
                  this.activity.buckleAdvanceText.setText("" + allPrice);
                  this.activity.allPriceText.setText(personNum + "人订单总额：" + allPrice + "元");
                  break;
          }
      }
  }
