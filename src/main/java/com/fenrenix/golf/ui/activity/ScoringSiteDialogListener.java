/*
 * Click listener that builds and shows, on each click, a single-choice dialog listing the
 * activity's type names.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

class ScoringSiteDialogListener implements View.OnClickListener {
	final ScoringActivity activity;

	ScoringSiteDialogListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String[] items = (String[]) activity.typeNames.toArray(new String[] {});// 获取场址类型
		// The first item is always shown checked, whatever the type text holds. The button has no
		// listener, so it only closes the dialog.
		Dialog alertDialog = new AlertDialog.Builder(activity).setTitle("请选择您的开球场").setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(items, 0, new ScoringSiteChoiceListener(this, items)).setNegativeButton("确定", null).create();
		alertDialog.show();
	}
}
