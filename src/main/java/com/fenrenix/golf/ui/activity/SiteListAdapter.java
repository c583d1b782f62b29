/*
 * Cursor-backed list of the user's dating games, grouped under sticky week headers. Each row's
 * date column holds seconds and is turned into a Calendar to pick both the header group and the
 * day label. The number column picks one of three row layouts through getItemViewType and newView,
 * and bindView fills the texts and hands avatar URLs to ImageLoader. Each accessor moves the
 * shared mCursor to the requested position before reading, so a read depends on the last move.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.BaseEntity;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.util.StringUtil;
import com.fenrenix.golf.util.widget.StickyListHeadersListView.StickyListHeadersAdapter;

import java.util.Calendar;
import java.util.Date;

class SiteListAdapter extends CursorAdapter implements StickyListHeadersAdapter {

	/**
	 * Context handed to ImageLoader.display for each avatar.
	 */
	DatingGameMySiteActivity activity;
	/**
	 * Re-created from the parent's context in getHeaderView and newView.
	 */
	private LayoutInflater inflater;
	
	protected SiteListAdapter() {
		// Starts with no context, no cursor and auto-requery off; mCursor stays null until a
		// cursor is supplied, which getGame checks.
		super(null, null, false);
	}

	private void loadIcon(String url, BaseEntity entity, ImageView img) {
		
		// Each call builds a new SiteImageCallback so the loaded image is scaled to that
		// ImageView.
		ImageLoader.display(url, entity, img, activity, new SiteImageCallback(this));
	}

	// Week count since 1970 in local time. Day 0 (1 January 1970) was a Thursday, so adding 4
	// makes each week start on a Sunday.
	private static long weekIndex(Calendar c) {
		// Adding the zone and daylight offsets makes the division by 86400000 ms split days at
		// local midnight rather than UTC midnight.
		long localMillis = c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
		return (localMillis / 86400000L + 4) / 7;
	}
	
	// Header view showing the week group of the given row
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		SiteDateViewHolder holder;
		// convertView is null only for a new header; it is inflated once and its holder kept as
		// the tag for reuse.
		if (convertView == null) {
			holder = new SiteDateViewHolder(this);
			inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.listheader_game, parent, false);
			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (SiteDateViewHolder) convertView.getTag();
		}

		switch ((int) getHeaderId(position)) {
		case 0:
			holder.dateText.setText("本周");
			break;
		case 1:
			holder.dateText.setText("下周");
			break;
		case 2:
			holder.dateText.setText("下周之后");
			break;
		case 3:
			holder.dateText.setText("本周之前");
			break;
		}
		return convertView;
	}

	// Week group of the row: 0 this week, 1 next week, 2 later, 3 earlier
	@Override
	public long getHeaderId(int position) {
		mCursor.moveToPosition(position);
		Calendar calendar = Calendar.getInstance();
		// date holds seconds; multiplying by 1000L makes the product long, so 1,700,000,000 s
		// becomes 1,700,000,000,000 ms without int overflow.
		calendar.setTimeInMillis(mCursor.getInt(mCursor.getColumnIndex("date")) * 1000L);

		int year = calendar.get(Calendar.YEAR);
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		long week = weekIndex(calendar);
		int day = calendar.get(Calendar.DAY_OF_YEAR);
		
		// weekIndex starts weeks on Sunday; DAY_OF_WEEK 1 is Sunday, and moving it back one week
		// makes the groups run Monday to Sunday, so a Sunday in week 20 counts in week 19.
		if (dayOfWeek == 1) {
			week -= 1;
		}

		Calendar calendarNow = Calendar.getInstance();
		calendarNow.setTime(new Date());
		int yearNow = calendarNow.get(Calendar.YEAR);
		int dayOfWeekNow = calendarNow.get(Calendar.DAY_OF_WEEK);
		long weekNow = weekIndex(calendarNow);
		int dayNow = calendarNow.get(Calendar.DAY_OF_YEAR);
		
		// Applies the same Sunday shift to today so both counts use Monday-based weeks.
		if (dayOfWeekNow == 1) {
			weekNow -= 1;
		}

			// Compares week counts that run across years. With the current week at 19, week 19 gives 0, week 20
			// gives 1, weeks 21 and up give 2, and weeks 18 and below give 3.
			if (week == weekNow)
				return 0;
			else if (week == weekNow + 1)
				return 1;
			else if (week > weekNow + 1)
				return 2;
			else if (week < weekNow)
				return 3;
		return -1;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = null;
		inflater = LayoutInflater.from(parent.getContext());
		// Picks the layout from the row's number column; 2, 3 and 4 match view types 0, 1 and 2
		// from getItemViewType.
		switch (mCursor.getInt(mCursor.getColumnIndex("number"))) {
		case 2:
			view = inflater.inflate(R.layout.listitem_game_people_two, null);
			break;
		case 3:
			view = inflater.inflate(R.layout.listitem_game_people_three, null);
			break;
		case 4:
			view = inflater.inflate(R.layout.listitem_game_people_four, null);
			break;
		default:
			break;
		}
		return view;
	}

	public DatingGame getGame(int position) {
		// Returns null when mCursor is null; otherwise it moves to position and builds the game from
		// that row.
		if (mCursor != null) {
			mCursor.moveToPosition(position);
			return DatingGame.fromCursor(mCursor);
		}
		return null;
	}

	public String getWeekName(Calendar calendar) {
		// Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a short weekday
		// label.
		String day = null;
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
			case 1:
				day = "周日";
				break;
			case 2:
				day = "周一";
				break;
			case 3:
				day = "周二";
				break;
			case 4:
				day = "周三";
				break;
			case 5:
				day = "周四";
				break;
			case 6:
				day = "周五";
				break;
			case 7:
				day = "周六";
				break;
		}
		return day;
	}
	
	@Override
	public Object getItem(int position) {
		return getGame(position);
	}

	@Override
	public int getItemViewType(int position) {
		mCursor.moveToPosition(position);
		// Subtracting 2 maps number 2, 3 and 4 to types 0, 1 and 2, the range allowed by
		// getViewTypeCount's 3, so number has to stay within 2 to 4.
		return mCursor.getInt(mCursor.getColumnIndex("number")) - 2;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(mCursor.getInt(mCursor.getColumnIndex("date")) * 1000L);
		
		Calendar calendarNow = Calendar.getInstance();
		// Difference in day of year from today: 0 gives the today label, 1 tomorrow, 2 the day
		// after; any other value shows month and day.
		int day = calendar.get(Calendar.DAY_OF_YEAR) - calendarNow.get(Calendar.DAY_OF_YEAR);
		TextView dayTextView = (TextView) view.findViewById(R.id.day_of_month);
		
		if (day == 0) {
			dayTextView.setTextSize(17);
			dayTextView.setText("今天");
		} else if (day == 1) {
			dayTextView.setTextSize(17);
			dayTextView.setText("明天");
		} else if (day == 2) {
			dayTextView.setTextSize(17);
			dayTextView.setText("后天");
		} else {
			dayTextView.setTextSize(12);
			// Calendar.MONTH counts from 0, and the numbers are added before the string joins, so
			// MONTH 2 plus 1 shows as 3月.
			dayTextView.setText(calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
		}

		((TextView) view.findViewById(R.id.day_of_week)).setTextSize(11);
		((TextView) view.findViewById(R.id.day_of_week)).setText(getWeekName(calendar));
		((TextView) view.findViewById(R.id.site_name)).setText(mCursor.getString(mCursor.getColumnIndex("game_place_name")));
		
		String memo = mCursor.getString(mCursor.getColumnIndex("memo"));
		((TextView) view.findViewById(R.id.memo)).setText((memo == null || StringUtil.isBlank(memo)) ? "无描述" : memo);
		loadIcon(mCursor.getString(mCursor.getColumnIndex("game_icon0")), DatingGame.fromCursor(mCursor), (ImageView) view.findViewById(R.id.icon0));
		
		String type = mCursor.getString(mCursor.getColumnIndex("game_place_type"));
		// Only type course hides site_name_practice; null or any other type shows it.
		if (type != null && type.equals("course")) {
			view.findViewById(R.id.site_name_practice).setVisibility(View.GONE);
		} else {
			view.findViewById(R.id.site_name_practice).setVisibility(View.VISIBLE);
		}
		
		// Clears icon1 up to icon(number-1) to transparent first, because a reused row view may
		// still show avatars from an earlier row.
		switch (mCursor.getInt( mCursor.getColumnIndex("number"))) {
		case 2:
			((ImageView) view.findViewById(R.id.icon1)).setImageResource(android.R.color.transparent);
			break;
		case 3:
			((ImageView) view.findViewById(R.id.icon1)).setImageResource(android.R.color.transparent);
			((ImageView) view.findViewById(R.id.icon2)).setImageResource(android.R.color.transparent);
			break;
		case 4:
			((ImageView) view.findViewById(R.id.icon1)).setImageResource(android.R.color.transparent);
			((ImageView) view.findViewById(R.id.icon2)).setImageResource(android.R.color.transparent);
			((ImageView) view.findViewById(R.id.icon3)).setImageResource(android.R.color.transparent);
			break;
		}
		
		// Loads one avatar into icon1, icon2 and icon3 in turn for each count from 1 to 3 in
		// game_allowed_participant_number; any other count loads none beyond icon0.
		switch (mCursor.getInt(mCursor.getColumnIndex("game_allowed_participant_number"))) {
		case 1:
			loadIcon(mCursor.getString(mCursor.getColumnIndex("game_icon1")), DatingGame.fromCursor(mCursor), (ImageView) view.findViewById(R.id.icon1));
			break;
		case 2:
			loadIcon(mCursor.getString(mCursor.getColumnIndex("game_icon1")), DatingGame.fromCursor(mCursor), (ImageView) view.findViewById(R.id.icon1));
			loadIcon(mCursor.getString(mCursor.getColumnIndex("game_icon2")), DatingGame.fromCursor(mCursor), (ImageView) view.findViewById(R.id.icon2));
			break;
		case 3:
			loadIcon(mCursor.getString(mCursor.getColumnIndex("game_icon1")), DatingGame.fromCursor(mCursor), (ImageView) view.findViewById(R.id.icon1));
			loadIcon(mCursor.getString(mCursor.getColumnIndex("game_icon2")), DatingGame.fromCursor(mCursor), (ImageView) view.findViewById(R.id.icon2));
			loadIcon(mCursor.getString(mCursor.getColumnIndex("game_icon3")), DatingGame.fromCursor(mCursor), (ImageView) view.findViewById(R.id.icon3));
			break;
		}
	}
}
