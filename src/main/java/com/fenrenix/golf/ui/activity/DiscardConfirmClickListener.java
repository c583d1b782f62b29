package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class DiscardConfirmClickListener implements DialogInterface.OnClickListener {
   DiscardConfirmClickListener(SummaryDiscardClickListener clickListener) {
      this.parentListener = clickListener;
   }

   final SummaryDiscardClickListener parentListener;
   @Override
   public void onClick(DialogInterface dialog, int which) {
      Intent tmpI = new Intent(this.parentListener.activity, TabActivity.class);
      // Opens the tab screen with tab 2 (scoring records) selected. CLEAR_TOP drops the activities above it, and
      // this summary finishes.
      tmpI.putExtra("select_tabs", 2);
      tmpI.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.parentListener.activity.startActivity(tmpI);
      this.parentListener.activity.finish();
   }
}
