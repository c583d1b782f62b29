/*
 * Builds the section-list demo activity and checks the rows its PinnedHeaderListView adapter
 * produces. There are fourteen rows, and a section title shows only on the first row of each run
 * of equal sections. A tap on a row shows a toast naming that item and its section.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;

import demo.TestSectionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The section-list demo: items grouped under section titles, and a tap shows the item's name. */
@RunWith(RobolectricTestRunner.class)
public class SharedUiTest {

	@Test
	public void sectionListDemoShowsSectionsAndTapsItems() {
		TestSectionListActivity activity = Robolectric.buildActivity(TestSectionListActivity.class).setup().get();
		// One idle of the main looper lets work posted during setup finish before the adapter is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		PinnedHeaderListView list = (PinnedHeaderListView) activity.findViewById(R.id.section_list_view);
		ListAdapter adapter = list.getAdapter();
		assertEquals(14, adapter.getCount());

		// a title above the first item of each run of one section: A A A B B C D D A ...
		assertEquals("A", sectionTitle(adapter, list, 0));
		assertEquals(null, sectionTitle(adapter, list, 1));
		assertEquals("B", sectionTitle(adapter, list, 3));
		assertEquals("A", sectionTitle(adapter, list, 8));

		View row = adapter.getView(6, null, list);
		// Position 6 is the seventh item, so the toast names "Test 7" of section D.
		list.performItemClick(row, 6, 6);
		assertEquals("Test 7 - D", ShadowToast.getTextOfLatestToast());
	}

	/** The visible section title of a row, or null when the row shows none. */
	private static String sectionTitle(ListAdapter adapter, PinnedHeaderListView list, int position) {
		// Each row is a LinearLayout whose first child is the title. Rows are built with a null
		// convertView, so no recycled row's visibility is reused.
		TextView title = (TextView) ((LinearLayout) adapter.getView(position, null, list)).getChildAt(0);
		return title.getVisibility() == View.VISIBLE ? title.getText().toString() : null;
	}
}
