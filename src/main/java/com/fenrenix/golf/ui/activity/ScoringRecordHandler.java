/*
 * Runs on the record screen's UI thread and handles what ScoringRecordLoadThread posts. Message
 * 30001 carries the loaded record list, which is sorted newest first and shown in recordListView;
 * the adapter is created on the first non-empty load and refreshed after that. Any other message
 * closes the wait dialog and goes to the activity's shared handleCommonMessage.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.ui.adapter.ScoringRecordAdapter;
import com.fenrenix.golf.ui.util.ListViewHeightHelper;

import java.util.ArrayList;
import java.util.Collections;

class ScoringRecordHandler extends Handler {
   ScoringRecordHandler(ScoringResultRecordActivity activity) {
      this.activity = activity;
   }

   final ScoringResultRecordActivity activity;
   @Override
   public void handleMessage(Message msg) {
      switch (msg.what) {
         default:
            this.activity.dismissWaitDialog();
            this.activity.handleCommonMessage(this.activity, msg);
            return;
         case 30001:
            this.activity.dismissWaitDialog();
            ArrayList localArrayList = (ArrayList) msg.obj;
            // A null list means the request failed, and an empty list leaves the current rows
            // untouched; in both cases only the wait dialog is closed.
            if (localArrayList != null) {
               Collections.sort(localArrayList, new ScoringListTimeComparator(this.activity));
               int i = localArrayList.size();
               if (i != 0) {
                  if (this.activity.recordAdapter == null) {
                     this.activity.recordAdapter = new ScoringRecordAdapter(this.activity, localArrayList);
                     this.activity.recordListView.setAdapter(this.activity.recordAdapter);
                  } else {
                     this.activity.recordAdapter.setRecords(localArrayList);
                     this.activity.recordAdapter.notifyDataSetChanged();
                  }
                  // Resizes the list view to its content height after each update.
                  new ListViewHeightHelper().fitHeightToContent(this.activity.recordListView);
               }
            }
            return;
      }
   }
}
