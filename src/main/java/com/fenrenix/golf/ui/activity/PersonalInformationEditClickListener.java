/*
 * Click handler for the personal information screen. Given a row index, it swaps that row's label
 * for its edit field and copies the text across. It then restores the other rows, so at most one
 * edit is visible. With -1 it commits pending edits, then opens the gender chooser or starts a
 * refresh, depending on which view was clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

import com.aldevel.golf.R;

/**
 * selectedIndex -1 means a non-text control (sex or age). Otherwise it picks the label/edit pair
 * to open for editing.
 */
class PersonalInformationEditClickListener implements View.OnClickListener {
	final PersonalInformationActivity activity;
	
	int selectedIndex = -1;

	public PersonalInformationEditClickListener(PersonalInformationActivity activity, int selectedIndex) {
		this.activity = activity;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void onClick(View view) {
		// 对于编辑控件点击事件
		if (selectedIndex != -1) {
			// labelViews and editViews are parallel arrays, and editViews must be at least as long
			// as labelViews.
			for (int i = 0; i < activity.labelViews.length; i++) {
				// An index outside 0 to length-1 matches no row, so every edit is hidden and every
				// label shown.
				if (i == selectedIndex) {

					// 隐藏选中的label，显示对应的edit
					activity.labelViews[i].setVisibility(View.INVISIBLE);
					activity.editViews[i].setVisibility(View.VISIBLE);

					// The edit always starts from the label's trimmed text, which replaces
					// anything left in it before.
					activity.editViews[i].setText("" + activity.labelViews[i].getText().toString().trim());
					// Puts the cursor at the end of the copied text.
					activity.editViews[i].setSelection(activity.editViews[i].length());
				} else {
					activity.labelViews[i].setVisibility(View.VISIBLE);
					activity.editViews[i].setVisibility(View.INVISIBLE);

					// For the other rows, an empty edit is refilled from its label, and a
					// non-empty one is written back to the label. For example, a cleared field
					// reverts on the next switch.
					if (activity.editViews[i].getText().toString() == null || activity.editViews[i].getText().toString().length() == 0) {
						activity.editViews[i].setText("" + activity.labelViews[i].getText().toString().trim());
					} else {
						// The label takes the trimmed edit text. For example, an edit holding "
						// Tom " sets the label to "Tom".
						activity.labelViews[i].setText("" + activity.editViews[i].getText().toString().trim());
					}
				}
			}
		} else {
			// Pending edits are committed before any dialog opens.
			activity.commitEdits();
			if (view == activity.sexLayout) {// 性别处理
				// Index 0 only when the text equals sexOptions[0]. Any other text preselects
				// option 1.
				activity.selectedSex = activity.consumeSexText.getText().toString().trim().equals(activity.sexOptions[0]) ? 0 : 1;
				// The dialog opens with selectedSex checked. Picking an item and pressing OK go to
				// listeners built with this click listener.
				new AlertDialog.Builder(activity)
						.setTitle(activity.context.getResources().getString(R.string.personalConsumeSexMessageStr))
						.setIcon(android.R.drawable.ic_menu_more)
						.setSingleChoiceItems(activity.sexOptions, activity.selectedSex, new PersonalInfoGenderSelectListener(this))
						.setPositiveButton(activity.context.getResources().getString(R.string.personalConsumeOkStr), new PersonalInfoGenderOkListener(this))
						.setNegativeButton(activity.context.getResources().getString(R.string.personalConsumeCancelStr), null).show();
			}
			// This check is separate from the sexLayout one. For any other view, only the commit
			// above takes effect.
			if (view == activity.ageText) {
				activity.requestRefresh();
			}
		}
	}
}
