/*
 * Close button of NearbySiteSettingActivity: finishing drops whatever was typed in the range
 * field, because only the save button stores it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NearbySiteCloseListener implements View.OnClickListener {
    
    
    NearbySiteCloseListener(NearbySiteSettingActivity activity){
        this.activity = activity;
    }
    
    
    final NearbySiteSettingActivity activity;

    
    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
