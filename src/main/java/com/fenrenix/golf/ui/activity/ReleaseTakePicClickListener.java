package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击该项后跳转至拍照页面
 */
class ReleaseTakePicClickListener implements View.OnClickListener {
    
    
    ReleaseTakePicClickListener(MemberShipReleaseActivity activity){
        this.activity = activity;
    }
    
    
    final MemberShipReleaseActivity activity;

    public void onClick(View v) {
        
        
        Intent intent = new Intent();
        intent.setClass(activity, MemberToTakePicActivity.class);
        // The result returns under request code 2201. MemberTakePicClickListener puts the chosen photo
        // source in the ButtonType extra.
        activity.startActivityForResult(intent, 2201);
    }
}
