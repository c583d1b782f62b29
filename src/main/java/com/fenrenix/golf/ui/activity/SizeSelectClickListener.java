/*
 * Shows a single-choice size dialog built from the activity's comma-separated size string, but
 * only for clicks on sizeLayout.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class SizeSelectClickListener implements View.OnClickListener {
	final DetailsGoodsActivity activity;
	SizeSelectClickListener(DetailsGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (v == activity.sizeLayout) {
			// A size string S,M,L gives three choices; item 0 shows as checked, yet sizeView
			// changes only when an item is tapped, and the lone button just closes the dialog.
			final String[] items = activity.size.split(",");
			new AlertDialog.Builder(activity).setTitle("请选择您的尺寸")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(items, 0,
							new SizeChoiceListener(this, items))
					.setNegativeButton("确定", null).show();
		}
	}
}
