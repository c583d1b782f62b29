/*
 * A title-less error dialog screen. Its container, tip, message and confirm-button IDs go to
 * addPreDrawListeners, and the confirm button is then bound to a ShowErrorCloseListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.Window;

import com.aldevel.golf.R;

public class ShowErrorActivity extends BaseActivity {

    private void saveResultDateTime() {
        final int[] resources = new int[] {R.id.ll_error_dialog, R.id.error_tip, R.id.error_message, R.id.dialog_error_pw_sure};
        addPreDrawListeners(resources);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_error_pw_dialog);
        saveResultDateTime();
        findViewById(R.id.dialog_error_pw_sure).setOnClickListener(new ShowErrorCloseListener(this));
    }


}
