/*
 * Click handler that sends the user from a BaseActivity to the login screen, then finishes the
 * current activity so it leaves the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class BaseLoginClickListener implements View.OnClickListener {
   BaseLoginClickListener(BaseActivity activity,Context _context) {
      this.activity = activity;
      this.context = _context;
   }

   final Context context;
   final BaseActivity activity;
   @Override
   public void onClick(View v) {
      Intent localIntent = new Intent(this.context, LoginActivity.class);
      // CLEAR_TOP reuses a LoginActivity already in the task and drops the activities above it,
      // instead of stacking a second login screen.
      localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(localIntent);
      activity.finish();
   }
}
