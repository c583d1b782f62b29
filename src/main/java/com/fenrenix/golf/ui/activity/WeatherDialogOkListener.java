/*
 * OK button listener for the no-forecast dialog; it does nothing itself, and the dialog closes on
 * the button press.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

class WeatherDialogOkListener implements DialogInterface.OnClickListener {
    final StadiumClickListener owner;

    WeatherDialogOkListener(StadiumClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
