/*
 * Radio group listener for the four-option price dialog that shows the price input only for
 * options that need an amount. The first three options reveal inputLayout, focus priceInput and
 * ask for the soft keyboard. The fourth hides the keyboard and removes the input row from the
 * layout.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PriceOptionVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    final DatingGameCreateActivity activity;
    final RadioButton firstOption;
    final LinearLayout inputLayout;
    final EditText priceInput;
    final InputMethodManager inputMethodManager;
    final RadioButton secondOption;
    final RadioButton thirdOption;
    final RadioButton fourthOption;

    PriceOptionVisibilityListener(DatingGameCreateActivity activity, RadioButton radioButton, LinearLayout linearLayout, EditText editText, InputMethodManager inputMethodManager, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        this.activity = activity;
        this.firstOption = radioButton;
        this.inputLayout = linearLayout;
        this.priceInput = editText;
        this.inputMethodManager = inputMethodManager;
        this.secondOption = radioButton2;
        this.thirdOption = radioButton3;
        this.fourthOption = radioButton4;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The first three branches are identical, so switching between those options keeps the
        // input visible and focused whichever one was checked before.
        if (this.firstOption.getId() == i) {
            this.inputLayout.setVisibility(View.VISIBLE);
            this.priceInput.requestFocus();
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, a request the system may decline, so the
            // keyboard may not appear.
            this.inputMethodManager.showSoftInput(this.priceInput, 1);
        } else if (this.secondOption.getId() == i) {
            this.inputLayout.setVisibility(View.VISIBLE);
            this.priceInput.requestFocus();
            this.inputMethodManager.showSoftInput(this.priceInput, 1);
        } else if (this.thirdOption.getId() == i) {
            this.inputLayout.setVisibility(View.VISIBLE);
            this.priceInput.requestFocus();
            this.inputMethodManager.showSoftInput(this.priceInput, 1);
        } else if (this.fourthOption.getId() == i) {
            this.inputMethodManager.hideSoftInputFromWindow(this.priceInput.getWindowToken(), 0);
            this.inputLayout.setVisibility(View.GONE);
        }
    }
}
