/*
 * Click handler that opens DatingGameChooseSiteActivity and passes the activity's sportType under
 * the "sitetype" extra. The result comes back through onActivityResult with request code 2.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ChooseSiteClickListener implements View.OnClickListener {
    final DatingGameCreateActivity activity;

    ChooseSiteClickListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, DatingGameChooseSiteActivity.class);
        intent.putExtra("sitetype", this.activity.sportType);
        this.activity.startActivityForResult(intent, 2);
    }
}
