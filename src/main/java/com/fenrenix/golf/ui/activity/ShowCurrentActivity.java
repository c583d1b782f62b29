/*
 * Shows a title-less dialog-style screen from custom_pw_dialog and passes four of its view IDs to
 * the inherited addPreDrawListeners. The confirm button is bound to a
 * ShowCurrentMemberClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.aldevel.golf.R;

public class ShowCurrentActivity extends BaseActivity {

    private Button sureButton;

    private void saveResultDateTime() {
        int[] resources = new int[]{R.id.ll_dialog, R.id.tip, R.id.message, R.id.dialog_pw_sure};

        addPreDrawListeners(resources);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_pw_dialog);
        saveResultDateTime();
        sureButton = (Button) findViewById(R.id.dialog_pw_sure);
        sureButton.setOnClickListener(new ShowCurrentMemberClickListener(this));
    }
}
