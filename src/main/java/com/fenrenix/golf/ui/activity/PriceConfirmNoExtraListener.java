/*
 * Confirm-button handler for a three-option price dialog that follows the same flow as
 * PriceConfirmListener with one fewer paid option. The free option sets price type 3 and price 0
 * at once. option1 and option2 need a non-zero typed number and map to price types 0 and 1.
 * Accepted input updates priceType and price on the create activity, refreshes the price text and
 * dismisses the dialog. Refused input only shows a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

class PriceConfirmNoExtraListener implements View.OnClickListener {
    final DatingGameCreateActivity activity;
    final RadioGroup priceGroup;
    final RadioButton freeOption;
    final Dialog dialog;
    final EditText priceInput;
    final RadioButton option1;
    final RadioButton option2;
    final InputMethodManager inputMethodManager;

    PriceConfirmNoExtraListener(DatingGameCreateActivity activity, RadioGroup radioGroup, RadioButton radioButton, Dialog dialog, EditText editText, RadioButton radioButton2, RadioButton radioButton3, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.priceGroup = radioGroup;
        this.freeOption = radioButton;
        this.dialog = dialog;
        this.priceInput = editText;
        this.option1 = radioButton2;
        this.option2 = radioButton3;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(View view) {
        // getCheckedRadioButtonId returns -1 while nothing is checked, so the user has to pick an
        // option first.
        if (this.priceGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this.activity.getApplicationContext(), "请选择价格", 0).show();
        } else if (this.priceGroup.getCheckedRadioButtonId() == this.freeOption.getId()) {
            this.activity.priceType = 3;
            this.activity.price = 0;
            this.activity.refreshPriceText();
            this.dialog.dismiss();
        } else if (this.priceInput.getText().toString().trim().equals("") || Integer.parseInt(this.priceInput.getText().toString()) == 0) {
            Toast.makeText(this.activity.getApplicationContext(), "请输入价格", 0).show();
        } else {
            if (this.priceGroup.getCheckedRadioButtonId() == this.option1.getId()) {
                this.activity.priceType = 0;
            } else if (this.priceGroup.getCheckedRadioButtonId() == this.option2.getId()) {
                this.activity.priceType = 1;
            } else if (this.priceGroup.getCheckedRadioButtonId() == this.freeOption.getId()) {
                this.activity.priceType = 3;
            }
            // price is set after priceType, so refreshPriceText sees both new values.
            this.activity.price = Integer.parseInt(this.priceInput.getText().toString());
            this.activity.refreshPriceText();
            this.inputMethodManager.hideSoftInputFromWindow(this.priceInput.getWindowToken(), 0);
            this.dialog.dismiss();
        }
    }
}
