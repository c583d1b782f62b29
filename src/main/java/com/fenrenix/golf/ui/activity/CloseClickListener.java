/*
 * Closes DatingGameChooseSiteActivity by finishing it whenever the view this listener is set on is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final DatingGameChooseSiteActivity activity;

    CloseClickListener(DatingGameChooseSiteActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
