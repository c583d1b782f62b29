/*
 * Close button of OldRegisteredAcitvity: finishing the activity returns to the previous screen in
 * the task.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OldRegisterCloseListener implements View.OnClickListener {
    
    
    OldRegisterCloseListener(OldRegisteredAcitvity activity){
        this.activity = activity;
    }
    
    
    final OldRegisteredAcitvity activity;
    

    public void onClick(View v) {
        // 返回
        activity.finish();
    }
}
