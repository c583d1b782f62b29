/*
 * Radio group listener that reveals number2Text, number3Text and number4Text cumulatively to match
 * the number button that is checked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

class GameLayoutCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final DatingGameCreateActivity activity;

    GameLayoutCheckedListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // number2Button shows only number2Text, number3Button adds number3Text, and number4Button
        // shows all three. Any other checked id, such as -1 after clearCheck, changes nothing.
        if (this.activity.number2Button.getId() == i) {
            this.activity.number2Text.setVisibility(View.VISIBLE);
            this.activity.number3Text.setVisibility(View.GONE);
            this.activity.number4Text.setVisibility(View.GONE);
        } else if (this.activity.number3Button.getId() == i) {
            this.activity.number2Text.setVisibility(View.VISIBLE);
            this.activity.number3Text.setVisibility(View.VISIBLE);
            this.activity.number4Text.setVisibility(View.GONE);
        } else if (this.activity.number4Button.getId() == i) {
            this.activity.number2Text.setVisibility(View.VISIBLE);
            this.activity.number3Text.setVisibility(View.VISIBLE);
            this.activity.number4Text.setVisibility(View.VISIBLE);
        }
    }
}
