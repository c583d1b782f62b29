/*
 * Radio group listener for the three-option price dialog, using the same logic as
 * PriceOptionVisibilityListener with one fewer paid option. The first two options reveal
 * inputLayout, focus priceInput and request the soft keyboard. The third hides the keyboard and
 * sets the row to GONE so it takes no space.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PriceTwoOptionVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    final DatingGameCreateActivity activity;
    final RadioButton firstOption;
    final LinearLayout inputLayout;
    final EditText priceInput;
    final InputMethodManager inputMethodManager;
    final RadioButton secondOption;
    final RadioButton thirdOption;

    PriceTwoOptionVisibilityListener(DatingGameCreateActivity activity, RadioButton radioButton, LinearLayout linearLayout, EditText editText, InputMethodManager inputMethodManager, RadioButton radioButton2, RadioButton radioButton3) {
        this.activity = activity;
        this.firstOption = radioButton;
        this.inputLayout = linearLayout;
        this.priceInput = editText;
        this.inputMethodManager = inputMethodManager;
        this.secondOption = radioButton2;
        this.thirdOption = radioButton3;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Switching from one paid option to the other repeats the same steps, so the row stays
        // shown and focused.
        if (this.firstOption.getId() == i) {
            this.inputLayout.setVisibility(View.VISIBLE);
            this.priceInput.requestFocus();
            this.inputMethodManager.showSoftInput(this.priceInput, 1);
        } else if (this.secondOption.getId() == i) {
            this.inputLayout.setVisibility(View.VISIBLE);
            this.priceInput.requestFocus();
            this.inputMethodManager.showSoftInput(this.priceInput, 1);
        } else if (this.thirdOption.getId() == i) {
            // Any id other than these three, such as -1 after clearCheck, leaves visibility and
            // the keyboard unchanged.
            this.inputMethodManager.hideSoftInputFromWindow(this.priceInput.getWindowToken(), 0);
            this.inputLayout.setVisibility(View.GONE);
        }
    }
}
