package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.util.widget.TipDialog;
import com.fenrenix.golf.util.widget.TipDialogBinder;

/**
 * Wires the first and second views of a dialog to the given listeners. Each click is passed on
 * with the clicked view.
 */
class SiteOptionClickBinder implements TipDialogBinder {
	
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
    public void bindFirst(View view) {
        // The listener is read when the click happens, so a null listener fails only on click, not
        // when bound.
        view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				firstListener.onClick(v);
			}
		});
    }
    @Override
    public void bindSecond(View view) {
        view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				secondListener.onClick(v);
			}
		});
    }
}
