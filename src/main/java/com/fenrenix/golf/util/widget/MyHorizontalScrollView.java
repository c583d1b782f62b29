/*
 * Horizontal scroll view that copies every scroll position it reaches onto one linked view, so a
 * header row and a data row stay aligned.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动条, 滚动时带着另一条一起滚(标题行和数据行同步)
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	private MyHorizontalScrollView linkedView;

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollView(MyHorizontalScrollView view) {
		linkedView = view;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (linkedView != null) {
			// If two views link to each other, the echoed scrollTo lands on an unchanged position
			// and raises no further change, so the echo stops after one round.
			linkedView.scrollTo(l, t);
		}
	}
}
