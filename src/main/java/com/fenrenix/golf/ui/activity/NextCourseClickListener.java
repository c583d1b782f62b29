/*
 * Opens a single-choice dialog listing the activity's otherSiteNames as candidates for the next
 * course; a tap fills typeText through NextCourseChoiceClickListener, and the button only closes
 * the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class NextCourseClickListener implements View.OnClickListener {
   NextCourseClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   final ScoringSummaryActivity activity;
   @Override
   public void onClick(View v) {
      // The same array goes to the dialog and to the row handler, so row indexes and array indexes
      // match.
      String[] countries = (String[]) this.activity.otherSiteNames.toArray(new String[]{});
      new AlertDialog.Builder(this.activity).setTitle("请选择下一场").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(countries, 0, new NextCourseChoiceClickListener(this, countries)).setNegativeButton("确定", null).show();
   }
}
