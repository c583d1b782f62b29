/*
 * Side panel laid over the page: a dark vertical strip holding two buttons, hidden until open()
 * and hidden again by close(), with isOpen mirroring the visibility those two calls set.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 左侧滑出菜单: 盖在页面上, 关闭时隐藏; 两个按钮分别是约球和投票
 */
public class LeftView extends FrameLayout {

	/**
	 * Public and writable, but only open() and close() keep it in step with the visibility, so
	 * change it through them.
	 */
	public boolean isOpen = false;
	private final Button datingButton;
	private final Button voteButton;

	public LeftView(Context context) {
		super(context);
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(0xFF333333);
		datingButton = new Button(context);
		datingButton.setText("约球");
		voteButton = new Button(context);
		voteButton.setText("投票");
		panel.addView(datingButton);
		panel.addView(voteButton);
		// The strip is 320 pixels wide and spans the full height; the rest of the frame stays
		// transparent.
		addView(panel, new FrameLayout.LayoutParams(320, FrameLayout.LayoutParams.FILL_PARENT));
		setVisibility(View.GONE);
	}

	/**
	 * Attaches only to the first button; the second button takes its listener through
	 * setVoteClickListener.
	 */
	public void setButtonClicklistener(View.OnClickListener listener) {
		datingButton.setOnClickListener(listener);
	}

	public void setVoteClickListener(View.OnClickListener listener) {
		voteButton.setOnClickListener(listener);
	}

	public void open() {
		isOpen = true;
		setVisibility(View.VISIBLE);
	}

	public void close() {
		isOpen = false;
		setVisibility(View.GONE);
	}
}
