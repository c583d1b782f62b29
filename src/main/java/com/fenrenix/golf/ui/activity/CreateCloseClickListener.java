/*
 * Closes DatingGameCreateActivity by finishing it whenever the view this listener is set on is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CreateCloseClickListener implements View.OnClickListener {

    final DatingGameCreateActivity activity;

    CreateCloseClickListener(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
