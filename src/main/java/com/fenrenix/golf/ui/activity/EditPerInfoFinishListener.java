/*
 * Click handler passed to showSimpleDialog by EditPerInfoHandler. It reaches the activity through
 * that handler and finishes it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EditPerInfoFinishListener implements View.OnClickListener {
    final EditPerInfoHandler handler;

    EditPerInfoFinishListener(EditPerInfoHandler editPerInfoHandler) {
        this.handler = editPerInfoHandler;
    }

    @Override
    public void onClick(View view) {
        this.handler.activity.finish();
    }
}
