/*
 * Closes the ScoringSiteSelect picker with a result whenever a row is tapped, so a single tap both
 * chooses a site and ends the screen; the caller reads the choice in its activity result.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ScoringSiteItemClickListener implements AdapterView.OnItemClickListener {
   ScoringSiteItemClickListener(ScoringSiteSelect siteSelect) {
      this.siteSelect = siteSelect;
   }

   final ScoringSiteSelect siteSelect;
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Items are plain site-name strings. The chosen name goes back to the caller as "sitename"
      // with RESULT_OK.
      String tmpName = ((String) parent.getItemAtPosition(position));
      Intent ins = new Intent();
      ins.putExtra("sitename", tmpName);
      // setResult runs before finish so the result is attached by the time the activity closes and
      // returns to the caller.
      this.siteSelect.setResult(Activity.RESULT_OK, ins);
      this.siteSelect.finish();
   }
}
