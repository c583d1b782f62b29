package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class CourseChoiceClickListener implements DialogInterface.OnClickListener {
   final String[] countries;
   final SummaryCourseSelectClickListener parentListener;

   CourseChoiceClickListener(SummaryCourseSelectClickListener courseSelectClickListener, String[] choices) {
      this.parentListener = courseSelectClickListener;
      this.countries = choices;
   }

   @Override
   public void onClick(DialogInterface arg0, int which) {
      // which is the tapped row and indexes the same array shown in the dialog.
      this.parentListener.activity.typeText.setText(this.countries[which]);
   }
}
