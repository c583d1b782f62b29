/*
 * Confirm button of the log-in prompt that ReleaseSubmitListener shows to a logged-out user; it
 * opens LoginActivity from the release activity, reached through that listener.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginRedirectListener implements View.OnClickListener {
    
    
    LoginRedirectListener(ReleaseSubmitListener listener){
        this.submitListener = listener;
    }
    
    
    final ReleaseSubmitListener submitListener;

    public void onClick(View v) {
        Intent intentToLogin = new Intent(submitListener.activity, LoginActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is brought forward
        // and the activities above it are closed, instead of a second copy being stacked.
        intentToLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        submitListener.activity.startActivity(intentToLogin);
    }
}
