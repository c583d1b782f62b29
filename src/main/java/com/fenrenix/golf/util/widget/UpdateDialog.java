/*
 * Shows a fixed vote announcement with one button; a click closes the dialog and then passes the
 * same click to the listener given at construction.
 */
package com.fenrenix.golf.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 投票活动提示框: 点"去投票"关闭对话框并交给传入的监听者
 */
public class UpdateDialog extends Dialog {

	public UpdateDialog(Context context, final View.OnClickListener voteListener) {
		super(context);
		setTitle("投票");
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(30, 30, 30, 30);
		TextView message = new TextView(context);
		message.setGravity(Gravity.CENTER);
		message.setText("新的投票活动开始了，快来参与吧！");
		content.addView(message);
		Button voteButton = new Button(context);
		voteButton.setText("去投票");
		voteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed first, so the dialog is already closing when the listener runs, for
				// example when the listener opens another screen.
				dismiss();
				voteListener.onClick(v);
			}
		});
		content.addView(voteButton);
		setContentView(content);
	}
}
