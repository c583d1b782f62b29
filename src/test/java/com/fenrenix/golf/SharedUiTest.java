package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.util.PullStateListener;
import com.fenrenix.golf.ui.util.PullToRefreshListView;
import com.fenrenix.golf.util.sectionlist.PinnedHeaderListView;

import demo.TestSectionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The section-list demo: items grouped under section titles, and a tap shows the item's name. The
 * pull-to-refresh list: a pull past the header starts a refresh, and a finished refresh lets the
 * next pull start another.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedUiTest {

	@Test
	public void sectionListDemoShowsSectionsAndTapsItems() {
		TestSectionListActivity activity = Robolectric.buildActivity(TestSectionListActivity.class).setup().get();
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
		list.performItemClick(row, 6, 6);
		assertEquals("Test 7 - D", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pullToRefreshListRefreshesAgainOnceTheLastRefreshCompletes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView view = new PullToRefreshListView(activity, null);
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
		int[] pulls = {0};
		view.setOnRefreshListener(new PullStateListener() {
			public void onPullStart() {
				pulls[0]++;
			}

			public void onPullEnd() {
			}
		});
		pullDown(view);
		assertEquals(1, pulls[0]);
		assertTrue(view.isRefreshing());

		view.onRefreshComplete();
		assertFalse(view.isRefreshing());
		// the header scrolls back out of sight, 190 ms by the wall clock
		TestSupport.idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			return view.getScrollY() == 0;
		});
		pullDown(view);
		assertEquals(2, pulls[0]);
	}

	/** A finger pulls the list down 600 px and lets go. */
	private static void pullDown(PullToRefreshListView view) {
		long t = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < actions.length; i++) {
			MotionEvent event = MotionEvent.obtain(t, t, actions[i], 10, i == 0 ? 10 : 610, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** The visible section title of a row, or null when the row shows none. */
	private static String sectionTitle(ListAdapter adapter, PinnedHeaderListView list, int position) {
		TextView title = (TextView) ((LinearLayout) adapter.getView(position, null, list)).getChildAt(0);
		return title.getVisibility() == View.VISIBLE ? title.getText().toString() : null;
	}
}
