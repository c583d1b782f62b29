/*
 * Sets a ListView's layout height to the summed height of all its rows, measuring each row through
 * the adapter and scaling it by GolfHousekeeper.screenScale before adding divider space.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.ui.adapter.CommentAdapter;

public class ListViewHeightHelper {

	public void fitHeightToContent(ListView listview) {
		ListAdapter listAdapter = listview.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listview);
				// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural size;
				// getView gets no view to reuse.
				listItem.measure(0, 0);
				totalHeight = (int) (totalHeight + listItem.getMeasuredHeight() * GolfHousekeeper.screenScale);
			}

			ViewGroup.LayoutParams params = listview.getLayoutParams();
			if (listview.getDividerHeight() == -1) {
				params.height = totalHeight;
			} else {
				// Dividers sit only between rows: 3 rows of 40 px at scale 1.5 with a 2 px divider
				// give 180 + 4 = 184.
				params.height = totalHeight + (listview.getDividerHeight() * (listAdapter.getCount() - 1));
			}

			listview.setLayoutParams(params);
		}
	}
	public void fitHeightWithHeaders(ListView listview) {
		// Requires a CommentAdapter whose descViews array has an entry for every position.
		CommentAdapter listAdapter = (CommentAdapter)listview.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listview);
				listItem.measure(0, 0);
				listAdapter.descViews[i].measure(0, 0);
				// Example: a 100 px row holding a 40 px description at scale 1.5 adds 60 × 1.5 +
				// 40 = 130.
				int placeholderHeight = listAdapter.descViews[i].getMeasuredHeight();
				// only the part outside the description view is scaled
				totalHeight = (int) (totalHeight + ((listItem.getMeasuredHeight() - placeholderHeight) * GolfHousekeeper.screenScale + placeholderHeight));
			}
			
			ViewGroup.LayoutParams params = listview.getLayoutParams();

			int listDivider = listview.getDividerHeight();
			params.height = totalHeight + (listDivider * (listAdapter.getCount() - 1));

			listview.setLayoutParams(params);
		}
	}
}
