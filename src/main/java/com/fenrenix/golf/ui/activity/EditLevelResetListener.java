/*
 * Click listener that resets the level choice: it sets almostValue to "5", checks almostTenRadio
 * and clears the other three radios, so exactly one of the four stays checked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class EditLevelResetListener implements View.OnClickListener {
	
	final DatingGameEditPerInfoActivity activity;
	
	EditLevelResetListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.almostValue = "5";
        activity.almostTenRadio.setChecked(true);
        activity.almostTwentyRadio.setChecked(false);
        activity.almostThirtyRadio.setChecked(false);
        activity.almostBigRadio.setChecked(false);
	}
}
