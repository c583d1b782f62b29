/*
 * Cancel button for ScoringSiteSelect: finishes the screen and returns to whatever activity
 * started it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SiteCancelClickListener implements View.OnClickListener {
   SiteCancelClickListener(ScoringSiteSelect siteSelect) {
      this.siteSelect = siteSelect;
   }

   final ScoringSiteSelect siteSelect;
   @Override
   public void onClick(View v) {
      this.siteSelect.finish();
   }
}
