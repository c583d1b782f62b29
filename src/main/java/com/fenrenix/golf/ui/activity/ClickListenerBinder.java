/*
 * Gives a TipDialog's two buttons their click listeners. Each bind call installs a wrapper
 * listener built with this binder, and the binder exposes the dialog and both caller-supplied
 * listeners as fields.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenrenix.golf.util.widget.DialogButtonBinder;
import com.fenrenix.golf.util.widget.TipDialog;

/**
 * 对话框按钮绑定监听器的工具类
 *
 */
final class ClickListenerBinder implements DialogButtonBinder {
	/**
	 * The dialog the buttons belong to, kept with both listeners so the wrappers created below can
	 * read all three.
	 */
	final TipDialog holder;
	final OnClickListener firstListener;
	final OnClickListener secondListener;

	ClickListenerBinder(TipDialog holder, OnClickListener firstListener,
			OnClickListener secondListener) {
		this.holder = holder;
		this.firstListener = firstListener;
		this.secondListener = secondListener;

	}

	@Override
	public void bindFirstButton(View dialogView) {
		
		dialogView.setOnClickListener(new DialogDismissClickListener(this));

	}

	@Override
	public void bindSecondButton(View dialogView) {
		dialogView.setOnClickListener(new DialogDismissSecondClickListener(this));
		
	}
}
