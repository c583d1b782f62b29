/*
 * Radio group listener that calls selectCourse when courseButton becomes checked and
 * selectDrivingRange for drivingRangeButton. Any other checked id is ignored, so each mode's setup
 * stays in the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RadioGroup;

class GameModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final DatingGameCreateActivity activity;

    GameModeCheckedListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (this.activity.courseButton.getId() == i) {
            this.activity.selectCourse();
        } else if (this.activity.drivingRangeButton.getId() == i) {
            this.activity.selectDrivingRange();
        }
    }
}
