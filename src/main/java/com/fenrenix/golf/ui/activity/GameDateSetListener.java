/*
 * Date picker callback that copies the chosen year, zero-based month and day into year2, month2
 * and day2 on the create activity. It then refreshes the date label through updateDateText.
 */
package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class GameDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatingGameCreateActivity activity;

    GameDateSetListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        this.activity.year2 = i;
        this.activity.month2 = i2;
        this.activity.day2 = i3;
        this.activity.updateDateText();
    }
}
