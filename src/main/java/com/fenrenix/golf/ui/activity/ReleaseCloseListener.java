/*
 * Close button of MemberShipReleaseActivity: finish() leaves the form without submitting anything
 * typed so far.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ReleaseCloseListener implements View.OnClickListener {
    
    
    ReleaseCloseListener(MemberShipReleaseActivity activity){
        this.activity = activity;
    }
    
    
    final MemberShipReleaseActivity activity;
    

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
