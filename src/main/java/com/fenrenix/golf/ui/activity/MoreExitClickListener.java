/*
 * Click handler that ends the whole process at once with System.exit(0); unlike
 * ExitConfirmListener, it calls nothing in GolfHousekeeper first.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MoreExitClickListener implements View.OnClickListener {
    
    
    MoreExitClickListener(MoreActivity activity){
        this.activity = activity;
    }
    
    
    final MoreActivity activity;

    public void onClick(View v) {
        System.exit(0);
    }
}
