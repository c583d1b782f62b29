/*
 * Save-button handler for the create screen that validates the form and turns the date and time
 * button text into a Unix time in seconds. It rejects times that have already passed. On success
 * it copies the site id, player count, time, price fields, option flags and trimmed memo into
 * datingGame as strings, then calls submitGame. Any error appears in an alert and stops the save.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;

class SaveGameClickListener implements View.OnClickListener {
    final DatingGameCreateActivity activity;

    SaveGameClickListener(DatingGameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.getErrorMessage() != "") {
            new AlertDialog.Builder(this.activity).setTitle("警示框").setMessage(this.activity.getErrorMessage() + "!").setPositiveButton("确定", null).show();
            return;
        }
        // The date text is sliced by position, so it must be at least ten characters long, with
        // the year at 0 to 3, the month at 5 and 6 and the day at 8 and 9. The time button text
        // must be hours:minutes, because ":00" is appended to fit the yyyy/MM/dd HH:mm:ss pattern.
        String str = this.activity.dateButton.getText().toString().substring(0, 4) + "/" + this.activity.dateButton.getText().toString().substring(5, 7) + "/" + this.activity.dateButton.getText().toString().substring(8, 10) + " " + this.activity.timeButton.getText().toString() + ":00";
        try {
            this.activity.date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Dividing by 1000 gives whole seconds, the same unit used for the comparison below and
        // stored through setDate.
        long time = this.activity.date.getTime() / 1000;
        if (time < System.currentTimeMillis() / 1000) {
            new AlertDialog.Builder(this.activity).setTitle("警示框").setMessage("请选择未来时间!").setPositiveButton("确定", null).show();
            return;
        }
        this.activity.datingGame.set_id(this.activity.siteId);
        this.activity.datingGame.setNumber("" + this.activity.getPlayerCount());
        this.activity.datingGame.setDate("" + time);
        this.activity.datingGame.setPriceType("" + this.activity.priceType);
        this.activity.datingGame.setPrice("" + this.activity.price);
        this.activity.datingGame.setPay("" + this.activity.getPayType());
        this.activity.datingGame.setCar("" + this.activity.getCarType());
        this.activity.datingGame.setGamble("" + this.activity.getGambleType());
        this.activity.datingGame.setExpect("" + this.activity.getExpectFlags());
        this.activity.datingGame.setMemo(this.activity.memoEdit.getText().toString().trim());
        this.activity.submitGame();
    }
}
