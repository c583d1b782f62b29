/*
 * Date picker callback that stores the chosen year, month and day in the birth fields, then calls
 * updateDateText to refresh the shown date.
 */
package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EditBirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatingGameEditPerInfoActivity activity;

    EditBirthDateSetListener(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        this.activity.birthYear = i;
        // DatePicker months run from 0 to 11, so birthMonth holds 0 for January.
        this.activity.birthMonth = i2;
        this.activity.birthDay = i3;
        this.activity.updateDateText();
    }
}
