/*
 * Opens ScoringCardActivity for a tapped row of the scoring record list, passing that row's
 * ScoringListObject from the activity's recordAdapter under the extra key scoringListObject.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.ScoringListObject;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
   RecordItemClickListener(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }

   final ScoringResultRecordActivity activity;

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position indexes the adapter's list, which ScoringRecordHandler sorts newest first before
      // handing it to the adapter.
      ScoringListObject localScoringListObject = (ScoringListObject) this.activity.recordAdapter.getItem(position);
      Intent localIntent = new Intent();
      localIntent.setClass(this.activity, ScoringCardActivity.class);
      localIntent.putExtra("scoringListObject", localScoringListObject);
      this.activity.startActivity(localIntent);
   }
}
