/*
 * Asks for confirmation before abandoning the unfinished scoring; the positive button runs
 * DiscardConfirmClickListener, while the negative button only dismisses the dialog and keeps the
 * summary open.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class SummaryDiscardClickListener implements View.OnClickListener {
   SummaryDiscardClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   final ScoringSummaryActivity activity;
   @Override
   public void onClick(View v) {
      new AlertDialog.Builder(this.activity).setTitle("提示").setMessage("当前记分没有完成，要放弃吗？").setPositiveButton("放弃当前记分", new DiscardConfirmClickListener(this)).setNegativeButton("不，继续计分", null).show();
   }
}
