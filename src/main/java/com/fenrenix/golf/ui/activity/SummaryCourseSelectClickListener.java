/*
 * Opens a single-choice dialog of the activity's otherSiteNames for picking the starting course; a
 * tap writes the name into typeText through CourseChoiceClickListener, and the button just closes
 * the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class SummaryCourseSelectClickListener implements View.OnClickListener {
   SummaryCourseSelectClickListener(ScoringSummaryActivity activity) {
      this.activity = activity;
   }

   final ScoringSummaryActivity activity;
   @Override
   public void onClick(View v) {
      String[] countries = (String[]) this.activity.otherSiteNames.toArray(new String[]{});
      new AlertDialog.Builder(this.activity).setTitle("请选择您的开球场").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(countries, 0, new CourseChoiceClickListener(this, countries)).setNegativeButton("确定", null).show();
   }
}
