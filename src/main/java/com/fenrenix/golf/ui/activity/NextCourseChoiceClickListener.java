/*
 * Dialog row handler for NextCourseClickListener's course list: the tapped row index picks the
 * matching name from the same array the dialog shows and writes it into the activity's typeText
 * field.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class NextCourseChoiceClickListener implements DialogInterface.OnClickListener {
   NextCourseChoiceClickListener(NextCourseClickListener clickListener, String[] paramArray_String) {
      this.parentListener = clickListener;
      this.countries =  paramArray_String;
   }

   final String[] countries;
   final NextCourseClickListener parentListener;
   @Override
   public void onClick(DialogInterface arg0, int item) {
      parentListener.activity.typeText.setText(countries[item]);
   }
}
