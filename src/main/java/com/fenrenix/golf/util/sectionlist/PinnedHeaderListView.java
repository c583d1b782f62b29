/*
 * A ListView that draws a pinned header view across its top, above the rows. The header is
 * measured and placed in onLayout and drawn after the children in dispatchDraw. Its text is set
 * from outside through configureHeaderView.
 */
package com.fenrenix.golf.util.sectionlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 顶部钉住当前分组标题的列表; 标题由适配器滚动时经configureHeaderView设置
 */
public class PinnedHeaderListView extends ListView {

	private View headerView;

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View view) {
		headerView = view;
		// A new layout pass is requested so that onLayout measures and places the new header.
		requestLayout();
	}

	public void configureHeaderView(String section) {
		// A header that is not a TextView keeps its content; the list is only redrawn.
		if (headerView instanceof TextView) {
			((TextView) headerView).setText(section);
		}
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			// The header gets the list's exact width, and its own height with no limit, and is
			// placed at the top-left corner.
			headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the rows so it sits on top of them; hidden when there is no adapter or it
		// has no items.
		super.dispatchDraw(canvas);
		if (headerView != null && getAdapter() != null && getAdapter().getCount() > 0) {
			headerView.draw(canvas);
		}
	}
}
