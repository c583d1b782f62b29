package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.widget.TipDialog;
import com.fenrenix.golf.util.widget.DialogButtonBinder;

/**
 * Wires the first and second views of a dialog to the given listeners. Each click dismisses the
 * dialog and is passed on with the clicked view.
 */
class SiteOptionClickBinder implements DialogButtonBinder {
	
	final BaseActivity activity;
	final TipDialog listBinder;
	final View.OnClickListener firstListener;
	final View.OnClickListener secondListener;
	
	SiteOptionClickBinder(BaseActivity activity, TipDialog listBinder, View.OnClickListener firstListener, View.OnClickListener secondListener) {
		this.activity = activity;
		this.listBinder = listBinder;
		this.firstListener = firstListener;
		this.secondListener = secondListener;
	}
	
	@Override
    public void bindFirstButton(View view) {
        // The listener is read when the click happens, so a null listener fails only on click, not
        // when bound.
        view.setOnClickListener(new DismissConfirmClickListener(this));
    }
    @Override
    public void bindSecondButton(View view) {
        view.setOnClickListener(new DismissCancelClickListener(this));
    }
}
