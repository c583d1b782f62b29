/*
 * Save button handler. It gathers the form into a MemberInfo, creates SaveMemberInfoThread with
 * it, shows a wait dialog tied to that thread, and starts the thread.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.MemberInfo;

class PersonalInformationSaveClickListener implements View.OnClickListener {
	final PersonalInformationActivity activity;
	
	PersonalInformationSaveClickListener(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Fields are collected before the thread starts. The handler collects them again after a
		// successful save.
		MemberInfo entity = activity.collectMemberInfo();
		Thread thread = new SaveMemberInfoThread(activity, entity);
		// 点击保存时，弹出正在保存dialog
		activity.showWaitDialog(R.string.common_save_button, thread);
		// The dialog is shown first, so it already exists when the thread can post its result.
		thread.start();
	}
}
