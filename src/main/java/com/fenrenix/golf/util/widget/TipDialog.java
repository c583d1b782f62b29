/*
 * Builds a white dialog in code with a centered title, a message and a row of two buttons. Each
 * button stays hidden until its text is set. setOnButtonClickListener hands both buttons to a
 * DialogButtonBinder, which attaches the listeners. The theme is passed straight to Dialog.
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
 * 提示对话框: 标题、内容和两个按钮; 按钮设置了文字才显示
 */
public class TipDialog extends Dialog {

	private final TextView titleView;
	private final TextView messageView;
	private final Button negativeButton;
	private final Button positiveButton;

	public TipDialog(Context context, int theme) {
		super(context, theme);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(0xFFFFFFFF);
		content.setPadding(30, 30, 30, 30);
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(0xFF000000);
		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextColor(0xFF000000);
		messageView.setPadding(0, 30, 0, 30);
		content.addView(titleView);
		content.addView(messageView);
		LinearLayout buttons = new LinearLayout(context);
		negativeButton = new Button(context);
		positiveButton = new Button(context);
		// While one stays hidden it takes no space, so a dialog with only one text set shows a
		// single button filling the row.
		negativeButton.setVisibility(View.GONE);
		positiveButton.setVisibility(View.GONE);
		// The positive button is added first, so when both show it sits left of the negative one;
		// the equal weights split the row in half.
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		content.addView(buttons);
		setContentView(content);
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	/**
	 * Setting text is the only way a button becomes visible, and nothing here hides it again.
	 */
	public void setPositiveText(String text) {
		positiveButton.setText(text);
		positiveButton.setVisibility(View.VISIBLE);
	}

	public void setNegativeText(String text) {
		negativeButton.setText(text);
		negativeButton.setVisibility(View.VISIBLE);
	}

	/** 第一个按钮是取消, 第二个是确定 */
	public void setOnButtonClickListener(DialogButtonBinder binder) {
		// The negative button goes to the first bind call and the positive one to the second,
		// whatever their order on screen.
		binder.bindFirstButton(negativeButton);
		binder.bindSecondButton(positiveButton);
	}
}
