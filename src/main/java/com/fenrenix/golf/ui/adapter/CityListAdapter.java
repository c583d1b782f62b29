/*
 * Wraps a SectionAdapter built over a SectionItem array. It shows each row inside a vertical
 * LinearLayout whose first child is a section header and whose second is the wrapped adapter's
 * item view. A boolean array, rebuilt by refresh, records which positions start a new section, so
 * the header is only visible there. While the list scrolls, the section of the first visible row
 * is passed to a PinnedHeaderListView.
 */
package com.fenrenix.golf.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;
import com.fenrenix.golf.util.sectionlist.SectionItem;

/**
 * 分组列表适配器: 每项的位置就是SectionItem的下标; 一组的第一项上面带分组标题,
 * 滚动时把第一个可见项的分组交给PinnedHeaderListView钉在顶部
 */
public class CityListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

	private final LayoutInflater inflater;
	private final SectionAdapter linkedAdapter;
	/** 某项是否是一组的第一项 */
	private boolean[] sectionStarts;

	/**
	 * refresh runs at the end of the constructor, so sectionStarts exists before the first getView
	 * call indexes it.
	 */
	public CityListAdapter(Activity activity, LayoutInflater inflater, SectionItem[] sections) {
		this.inflater = inflater;
		linkedAdapter = new SectionAdapter(this, activity, android.R.layout.simple_list_item_1, sections);
		// The observer is built with this adapter, so changes in the wrapped adapter can be
		// relayed back to the wrapper.
		linkedAdapter.registerDataSetObserver(new SectionObserver(this));
		refresh();
	}

	/** 重新找出各组的第一项 */
	void refresh() {
		sectionStarts = new boolean[linkedAdapter.getCount()];
		for (int i = 0; i < sectionStarts.length; i++) {
			// Neighbours are compared by section string: sections A, A, B give true, false, true,
			// so only rows 0 and 2 show a header.
			sectionStarts[i] = i == 0 || !linkedAdapter.sections[i].section.equals(linkedAdapter.sections[i - 1].section);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return linkedAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return linkedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so ids do not survive a reordering of the sections.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout itemLayout;
		TextView header;
		View itemView;
		if (convertView == null) {
			itemLayout = new LinearLayout(parent.getContext());
			itemLayout.setOrientation(LinearLayout.VERTICAL);
			header = (TextView) inflater.inflate(R.layout.list_section, itemLayout, false);
			itemLayout.addView(header);
			itemView = linkedAdapter.getView(position, null, itemLayout);
			itemLayout.addView(itemView);
		} else {
			// A recycled row is assumed to have the layout built above: the header at child 0 and
			// the wrapped item view at child 1.
			itemLayout = (LinearLayout) convertView;
			header = (TextView) itemLayout.getChildAt(0);
			itemView = linkedAdapter.getView(position, itemLayout.getChildAt(1), itemLayout);
		}
		SectionItem item = linkedAdapter.sections[position];
		header.setText(item.section);
		// GONE rather than INVISIBLE, so rows inside a section take up no header space.
		header.setVisibility(sectionStarts[position] ? View.VISIBLE : View.GONE);
		return itemLayout;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The bound check skips the call when the list is empty, where firstVisibleItem 0 would
		// index past the array.
		if (view instanceof PinnedHeaderListView && firstVisibleItem < getCount()) {
			((PinnedHeaderListView) view).configureHeaderView(linkedAdapter.sections[firstVisibleItem].section);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
