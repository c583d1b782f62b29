/*
 * Plays rounds through the scoring screens and checks what they show. It covers the sums for each
 * nine and for the whole round on the summary and on the scorecard, and the leader moving to the
 * first tile after a hole. It also checks that a player's strokes and putts stay with that player
 * when tiles are swapped by dragging or reordered by ranking. Each test gets a fresh StubServer in
 * setUp and stops it in tearDown. The round helpers come from ScoringJobsTest and the player and
 * putt helpers below.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.ScoringJobsTest.group;
import static com.fenrenix.golf.ScoringJobsTest.hole;
import static com.fenrenix.golf.ScoringJobsTest.rows;
import static com.fenrenix.golf.ScoringJobsTest.startRound;
import static com.fenrenix.golf.ScoringJobsTest.strokes;
import static com.fenrenix.golf.ScoringJobsTest.summary;
import static com.fenrenix.golf.ScoringJobsTest.texts;
import static com.fenrenix.golf.ScoringJobsTest.tiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.ui.activity.ScoringCardActivity;
import com.fenrenix.golf.ui.activity.ScoringControlActivity;
import com.fenrenix.golf.ui.activity.ScoringSummaryActivity;
import com.fenrenix.golf.util.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stub.server.StubServer;

/** The scoring rules: sums per nine, ranking, and the player lists moving together. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealHost.Dialogs.class, RealHost.Tabs.class, RealHost.Host.class, RealHost.Spec.class, RealHost.Embedded.class})
public class ScoringRulesTest {

	@Before
	public void setUp() {
		// startServer also clears BaseDao's static table cache, so lazily created tables are made
		// again on this test's new database.
		TestSupport.startServer();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	// The wheel's item index is read back as the putt count: setting item 2 gives a 2 in
	// getPutvalues for that hole.
	static void putts(ScoringControlActivity control, int putts) {
		((WheelView) control.findViewById(R.id.wheel_putter)).setCurrentItem(putts);
	}

	// Compares names exactly and casts each entry, since getScoringPlayers is iterated as Object;
	// an unknown name fails the test with an AssertionError carrying that name instead of
	// returning null.
	static ScoringPlayer player(ScoringPlayerGroup group, String name) {
		for (Object p : group.getScoringPlayers()) {
			if (((ScoringPlayer) p).getName().equals(name)) {
				return (ScoringPlayer) p;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void cardSumsEachNineAndTotalsBoth() {
		ScoringControlActivity control = startRound("老王");
		// The 5 entered here shows as +1 on the first hole, and the 6 on the back nine as +2, so 我
		// totals +3 while 老王, with nothing entered, stays at E.
		strokes(control, 5);
		ScoringSummaryActivity half = summary(control, 9);
		// Continue on the half-way summary starts a new control activity for the back nine, and
		// nextStarted waits until that intent appears.
		half.findViewById(R.id.continue_button).performClick();
		ScoringControlActivity second = TestSupport.open(TestSupport.nextStarted(half));
		// the first nine left 老王 in front; "我" is picked on its tile
		tiles(second).getChildAt(1).performClick();
		strokes(second, 6);
		ScoringSummaryActivity done = summary(second, 9);
		// the finished round shows the total of both nines
		List<List<String>> ranked = rows((ListView) done.findViewById(R.id.score_list_view));
		// Row 0 is the header, so the ranks start at row 1: leader 老王 at E, then 我 at +3.
		assertEquals("[1, 老王, E]", ranked.get(1).toString());
		assertEquals("[2, 我, +3]", ranked.get(2).toString());

		done.findViewById(R.id.scoring_card_button).performClick();
		ScoringCardActivity card = TestSupport.open(TestSupport.nextStarted(done));
		ViewPager pager = card.findViewById(R.id.viewpager);
		ListView list = (ListView) ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.card_list_view);
		// rows: holes, pars, then the players by total; the front page sums the front nine
		List<List<String>> front = rows(list);
		assertEquals("洞", front.get(0).get(0));
		// Column 0 holds the name and columns 1 to 9 the holes, so column 10 is the front-nine sum
		// of the par row.
		assertEquals("36", front.get(1).get(10));
		// 我 is row 3, after the hole and par rows and after 老王, because players are ordered by
		// total. The last column is empty on the front page; on the back page it holds the round
		// total.
		assertEquals(Arrays.asList("我", "+1", "E", "E", "E", "E", "E", "E", "E", "E", "+1", ""), front.get(3));
		assertEquals("我", ((ScoringPlayer) list.getItemAtPosition(3)).getName());
		pager.setCurrentItem(1);
		// The same list is read again after the page switch, and its row 3 now holds the back
		// nine: +2 in column 10 and the round's +3 in column 11.
		List<String> back = rows(list).get(3);
		assertEquals("我", back.get(0));
		assertEquals("+2", back.get(10));
		assertEquals("+3", back.get(11));
	}

	@Test
	public void draggingATileSwapsThePlayerWithAllItsScores() {
		ScoringControlActivity control = startRound("老王");
		ViewGroup grid = tiles(control);
		// Layout has to run before the drag, because the drop point below is taken from the target
		// tile's left edge.
		TestSupport.idleUntil(() -> grid.getChildAt(1).getRight() > 0);
		// drag "我" (selected) onto 老王's tile
		grid.getChildAt(0).performLongClick();
		View target = grid.getChildAt(1);
		long now = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Down at (5,5) on the first tile and up 5 px inside the second tile's left edge, both
		// with one timestamp, make the drop land on 老王's tile.
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, target.getLeft() + 5, 5, 0));
		assertTrue(texts(grid.getChildAt(0)).contains("老王"));
		assertTrue(texts(grid.getChildAt(1)).contains("我"));
		// "我" stays selected: strokes and putts go to its own lists
		strokes(control, 6);
		putts(control, 2);
		ScoringPlayerGroup group = group(summary(control, 9));
		// Values are stored relative to the hole: 6 strokes is stored as 2. A player with nothing
		// entered keeps 0 strokes and -1 putts.
		assertEquals(2, player(group, "我").getValues().get(0));
		assertEquals(2, player(group, "我").getPutvalues().get(0));
		assertEquals(0, player(group, "老王").getValues().get(0));
		assertEquals(-1, player(group, "老王").getPutvalues().get(0));
	}

	@Test
	public void rankingAfterAHoleMovesThePuttsWithThePlayers() {
		ScoringControlActivity control = startRound("老王");
		strokes(control, 6);
		putts(control, 2);
		tiles(control).getChildAt(1).performClick();
		// 老王, picked on tile 1, gets 3 strokes (stored as -1) and 1 putt, against 我's 6 strokes
		// and 2 putts.
		strokes(control, 3);
		putts(control, 1);
		hole(control, 1);
		// 老王 (-1) now leads and is the selected player on the second hole
		assertTrue(texts(tiles(control).getChildAt(0)).contains("老王"));
		putts(control, 3);
		ScoringPlayerGroup group = group(summary(control, 9));
		// Index 0 is hole one and index 1 hole two: 老王 keeps 1 then 3, and 我 keeps 2 then -1 for
		// the hole where nothing was entered.
		assertEquals(Arrays.asList(1, 3), player(group, "老王").getPutvalues().subList(0, 2));
		assertEquals(Arrays.asList(2, -1), player(group, "我").getPutvalues().subList(0, 2));
	}
}
