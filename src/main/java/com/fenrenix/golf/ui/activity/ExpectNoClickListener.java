/*
 * A click always sets expectNoToggle to checked and never unchecks it. Its change listeners fire
 * only when the toggle was unchecked before.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ExpectNoClickListener implements View.OnClickListener {

    final DatingGameCreateActivity activity;

    ExpectNoClickListener(DatingGameCreateActivity act) {
        super();
        activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.expectNoToggle.setChecked(true);
    }
}
