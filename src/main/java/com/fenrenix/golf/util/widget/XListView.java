/*
 * Adds an empty top row and a clickable footer to a list. A footer click starts one load, locked
 * by the loading flag until stopLoadMore. A release far enough down while the top row shows asks
 * for a refresh.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可加载更多的列表(顶部留一个头部行): 底部"查看更多"点一下就回调onLoadMore, 直到stopLoadMore
 * 或setPullLoadEnable;
 * 打开下拉刷新时, 在顶部往下拉会回调onRefresh
 */
public class XListView extends ListView {

	private XListViewListener listener;
	private final TextView footerView;
	private boolean pullLoadEnabled;
	private boolean pullRefreshEnabled = true;
	private boolean loading;
	private float downY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, 20, 0, 20);
		footerView.setText("查看更多");
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before setPullLoadEnable(true) the footer shows but clicks do nothing, and
				// during a load repeated clicks are ignored.
				if (pullLoadEnabled && !loading && listener != null) {
					loading = true;
					footerView.setText("正在加载...");
					listener.onLoadMore();
				}
			}
		});
		// Neither extra row is selectable, and both are added in the constructor, before any
		// adapter can be set.
		addHeaderView(new View(context), null, false);
		addFooterView(footerView, null, false);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
		// Enabling or disabling always ends a pending load and restores the footer text.
		stopLoadMore();
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setText("查看更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && pullRefreshEnabled && listener != null
				&& getFirstVisiblePosition() == 0 && ev.getY() - downY > getHeight() / 4) {
			// Fires when the first position (the empty top row) is visible and the finger moved
			// down more than a quarter of the view's height; e.g. a view 800 pixels high needs
			// over 200. The event still goes on to ListView.
			listener.onRefresh();
		}
		return super.onTouchEvent(ev);
	}
}
