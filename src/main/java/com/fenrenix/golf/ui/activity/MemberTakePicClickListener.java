/*
 * Click handler for the photo-source picker. Each of the three button ids ends the activity, and
 * two of them first set RESULT_OK with an Intent naming the chosen source. The caller that started
 * this activity for a result reads the ButtonType extra from that Intent.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aldevel.golf.R;

class MemberTakePicClickListener implements View.OnClickListener {
    
    
    MemberTakePicClickListener(MemberToTakePicActivity activity){
        this.activity = activity;
    }
    
    
    final MemberToTakePicActivity activity;

    /**
     * Returns the chosen photo source to the caller in the ButtonType extra, as FROM_ALBUM or
     * TAKE_PICTURES.
     */
    public void onClick(View v) {
        // A click from a view with any other id matches no case and does nothing, so the activity
        // stays open.
        switch(v.getId()){
        case R.id.btn_cancel:
            // Cancel finishes without setResult, so the caller receives RESULT_CANCELED and no
            // data.
            activity.finish();
            break;
        case R.id.btn_from_album:
            Intent intentFromAlbum = new Intent();
            intentFromAlbum.putExtra("ButtonType", "FROM_ALBUM");
            activity.setResult(Activity.RESULT_OK, intentFromAlbum);
            activity.finish();
            break;
        case R.id.btn_take_pictures:
            Intent intentTakePictures = new Intent();
            intentTakePictures.putExtra("ButtonType", "TAKE_PICTURES");
            activity.setResult(Activity.RESULT_OK, intentTakePictures);
            activity.finish();
            break;
        }
    }
}
