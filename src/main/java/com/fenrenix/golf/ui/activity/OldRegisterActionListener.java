/*
 * Click handler on OldRegisteredAcitvity that calls its callHotline method; it holds only the
 * activity reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OldRegisterActionListener implements View.OnClickListener {
    
    
    OldRegisterActionListener(OldRegisteredAcitvity activity){
        this.activity = activity;
    }
    
    
    final OldRegisteredAcitvity activity;

    public void onClick(View v) {
        activity.callHotline();
    }
}
