/*
 * Draws the 27 index letters evenly down the view's height. A touch maps its y position to one
 * letter, shows it in the optional hint TextView and scrolls the optional ListView to the first
 * item of that section. Lifting or cancelling the touch hides the hint. Both views are optional:
 * each step checks for null.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.util.sectionlist.SectionItem;

/**
 * 字母索引条(#和A-Z): 按住某个字母时在提示框显示它, 并把列表跳到该分组的第一项, 松开后隐藏提示
 */
public class NavigationBar extends View {

	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;
	private TextView textView;

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(0xFF666666);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = getHeight() / (float) LETTERS.length;
		// The letter size is 80% of the smaller of row height and view width, so it fits either
		// way.
		paint.setTextSize(Math.min(itemHeight, getWidth()) * 0.8f);
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline sits 20% of a row above the row's bottom: with a height of 540, rows
			// are 20 px high and "#" is drawn at y 16.
			canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Every event returns true, including DOWN, so the view keeps receiving the MOVE events of
		// a drag.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		// Example: y of 100 on a 540 px view gives 100 / 540 * 27 = 5.0, index 5, the letter "E".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		// A drag that leaves the view gives an index outside 0 to 26; it is ignored and the hint
		// keeps its last letter.
		if (index < 0 || index >= LETTERS.length) {
			return true;
		}
		String letter = LETTERS[index];
		if (textView != null) {
			textView.setText(letter);
			textView.setVisibility(View.VISIBLE);
		}
		ListAdapter adapter = listView == null ? null : listView.getAdapter();
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				// Each adapter item must be a SectionItem, or the cast throws; the first match
				// wins, and with no match the list does not move.
				if (letter.equals(((SectionItem) adapter.getItem(i)).section)) {
					listView.setSelection(i);
					break;
				}
			}
		}
		return true;
	}
}
