/*
 * Click listener for the profile edit screen that either switches rows between label and text
 * field or opens the sex picker. With a selectedIndex other than -1, it walks the activity's
 * static labelViews and editViews in parallel. The chosen row shows its field filled from the
 * label, and the other rows show labels again, carrying text across. With -1, it syncs the rows
 * first. It then shows a single-choice sex dialog for the sex layout, or requests a refresh for
 * the age text.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import com.aldevel.golf.R;

class PersonalInfoEditClickListener implements View.OnClickListener {
    final EditPersonalInformationActivity activity;
    /**
     * -1 marks a listener not tied to a row, which sends onClick down the sync-and-dialog branch.
     */
    int selectedIndex = -1;

    public PersonalInfoEditClickListener(EditPersonalInformationActivity activity, int selectedIndex) {
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        int i;
        if (this.selectedIndex != -1) {
            // Both arrays are indexed by i, so editViews must be at least as long as labelViews.
            for (i = 0; i < EditPersonalInformationActivity.labelViews.length; i++) {
                if (i == this.selectedIndex) {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the label and field swap
                    // without the row changing size.
                    EditPersonalInformationActivity.labelViews[i].setVisibility(4);
                    EditPersonalInformationActivity.editViews[i].setVisibility(0);
                    EditPersonalInformationActivity.editViews[i].setText("" + EditPersonalInformationActivity.labelViews[i].getText().toString().trim());
                    // Puts the cursor after the copied text.
                    EditPersonalInformationActivity.editViews[i].setSelection(EditPersonalInformationActivity.editViews[i].length());
                } else {
                    EditPersonalInformationActivity.labelViews[i].setVisibility(0);
                    EditPersonalInformationActivity.editViews[i].setVisibility(4);
                    // An empty field takes the label's text, while a non-empty one overwrites the
                    // label, so edits survive switching rows. For example, with label "30" and
                    // field "31", the label becomes "31".
                    if (EditPersonalInformationActivity.editViews[i].getText().toString() == null || EditPersonalInformationActivity.editViews[i].getText().toString().length() == 0) {
                        EditPersonalInformationActivity.editViews[i].setText("" + EditPersonalInformationActivity.labelViews[i].getText().toString().trim());
                    } else {
                        EditPersonalInformationActivity.labelViews[i].setText("" + EditPersonalInformationActivity.editViews[i].getText().toString().trim());
                    }
                }
            }
        } else {
            this.activity.syncLabelsAndEdits();
            if (v == this.activity.sexLayout) {
                // The dialog preselects 0 only when sexText matches genderLabels[0]; any other
                // text, including empty, preselects 1.
                if (this.activity.sexText.getText().toString().trim().equals(this.activity.genderLabels[0])) {
                    i = 0;
                } else {
                    i = 1;
                }
                this.activity.selectedSex = i;
                // The negative button has no listener, so cancelling leaves sexText unchanged even
                // after a tap has changed selectedSex.
                new AlertDialog.Builder(this.activity).setTitle(this.activity.context.getResources().getString(R.string.personalConsumeSexMessageStr)).setIcon(17301568).setSingleChoiceItems(this.activity.genderLabels, i, new SexChoiceListener(this)).setPositiveButton(this.activity.context.getResources().getString(R.string.personalConsumeOkStr), new SexChoiceOkListener(this)).setNegativeButton(this.activity.context.getResources().getString(R.string.personalConsumeCancelStr), null).show();
            }
            if (v == this.activity.ageText) {
                this.activity.requestRefresh();
            }
        }
    }
}
