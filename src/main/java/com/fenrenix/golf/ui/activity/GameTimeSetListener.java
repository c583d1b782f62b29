/*
 * Time picker callback that stores the chosen hour, in 0 to 23 form, and the minute in hour2 and
 * minute2. It then calls updateTimeText to refresh the time label.
 */
package com.fenrenix.golf.ui.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class GameTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final DatingGameCreateActivity activity;

    GameTimeSetListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i2) {
        this.activity.hour2 = i;
        this.activity.minute2 = i2;
        this.activity.updateTimeText();
    }
}
