/*
 * A Gallery that lays out as usual, then shifts every child so the selected item's left edge sits
 * at the left padding. Its setOnItemClickListener overload adapts the framework callback to a
 * PositionListener.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * 选中项靠左摆放的Gallery; 点击某项时把位置交给PositionListener
 */
public class AlignLeftGallery extends Gallery {

	public AlignLeftGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(final PositionListener listener) {
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the position reaches the listener; parent, view and id are dropped.
				listener.onPositionSelected(position);
			}
		});
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Gallery把选中项放在中间, 这里把所有项左移到选中项贴着左边
		View selected = getSelectedView();
		if (selected != null) {
			// Example: left padding 10 and the selected view's left at 200 give dx of -190, so
			// every child moves 190 pixels left by the same amount.
			int dx = getPaddingLeft() - selected.getLeft();
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).offsetLeftAndRight(dx);
			}
		}
	}
}
