/*
 * Binds the rows of a dating-game cursor into a sticky-header list. The "number" column (2, 3 or 4
 * players) picks one of three item layouts. A header group is chosen by how the game's week
 * compares with the current week. getHeaderId, getGame and getItemViewType each move the shared
 * mCursor to the asked row before reading, so every read sees the row of the last move. bindView
 * fills in the date, weekday, site, memo and player icons. Each icon URL goes to ImageLoader, and
 * a ListImageCallback sets the bitmap once it has loaded.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 约球列表Adapter
 */
class DatingGameAdapter extends CursorAdapter implements StickyListHeadersAdapter {

    /**
     * The owning activity, passed to ImageLoader.display with every icon request.
     */
    final DatingGameActivity activity;

    /**
     * Built once from the constructor's context and reused for every header and item layout.
     */
    private LayoutInflater inflater;

    /**
     * Starts with a null cursor and autoRequery off, so the list stays empty until a cursor is
     * supplied from outside.
     */
    public DatingGameAdapter(DatingGameActivity context, Context cxt) {
        super(cxt, null, false);
        activity = context;
        inflater = LayoutInflater.from(cxt);
    }

    /**
     * 加载图片
     */
    private void loadImage(String url, BaseEntity game, ImageView imageView) {
        // Each call creates a new ListImageCallback. That callback later sets the decoded bitmap
        // and makes the view visible.
        ImageLoader.display(url, game, imageView, activity, new ListImageCallback(this));
    }

    /**
     * 列表头负责内容同一时间范围的列表项
     */
    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder viewHolder;

        // A recycled header reuses the holder from its tag. Only a fresh header inflates the
        // layout and looks up the date TextView, once.
        if (view == null) {
            viewHolder = new HeaderViewHolder(this);
            view = inflater.inflate(R.layout.listheader_game, viewGroup, false);
            viewHolder.dateText = (TextView)view.findViewById(R.id.date);
            view.setTag(viewHolder);
        } else {
            viewHolder = (HeaderViewHolder)view.getTag();
        }

        // getHeaderId also moves mCursor to row i. An id outside 0 to 3 would leave whatever text
        // the recycled header already showed.
        switch ((int)getHeaderId(i)) {
            case 0:
                viewHolder.dateText.setText("本周");
                break;
            case 1:
                viewHolder.dateText.setText("下周");
                break;
            case 2:
                viewHolder.dateText.setText("下周之后");
                break;
            case 3:
                viewHolder.dateText.setText("本周之前");
                break;
        }
        return view;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View view = null;
        // Reads "number" at the cursor's current row, which is the row being built. Any value
        // other than 2, 3 or 4 leaves view as null.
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
        }
        return view;
    }

    /**
     * 获取DatingGame对象
     */
    public DatingGame getGame(int i) {
        // With no cursor this returns null. Otherwise it moves the shared cursor to row i, so
        // later reads through mCursor see that row.
        DatingGame game = null;
        if (mCursor != null) {
            mCursor.moveToPosition(i);
            game = DatingGame.fromCursor(mCursor);
        }

        return game;
    }

    /**
     * 获取星期名称
     */
    public String getWeekdayText(Calendar calendar) {
        String str = null;
        // Maps DAY_OF_WEEK values SUNDAY through SATURDAY to short weekday labels. Each of the
        // seven values has a case.
        switch (calendar.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY:
                str = "周日";
                break;
            case Calendar.MONDAY:
                str = "周一";
                break;
            case Calendar.TUESDAY:
                str = "周二";
                break;
            case Calendar.WEDNESDAY:
                str = "周三";
                break;
            case Calendar.THURSDAY:
                str = "周四";
                break;
            case Calendar.FRIDAY:
                str = "周五";
                break;
            case Calendar.SATURDAY:
                str = "周六";
                break;
        }

        return str;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView textView;

        Calendar gameDate = Calendar.getInstance();
        // The date column holds seconds. Multiplying by 1000L widens to long first, so 1500000000
        // s becomes 1500000000000 ms with no int overflow.
        gameDate.setTimeInMillis(mCursor.getInt(mCursor.getColumnIndex("date")) * 1000L);

        Calendar now = Calendar.getInstance();

        // Compares day-of-year only. A difference of 0, 1 or 2 gives a today, tomorrow or
        // day-after label in 17sp text. Any other difference, negative ones for past games
        // included, shows month and day in 12sp text.
        int days = gameDate.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);

        textView = (TextView)view.findViewById(R.id.day_of_month);
        if (0 == days) {
            textView.setTextSize(17f);
            textView.setText("今天");
        } else if (1 == days) {
            textView.setTextSize(17f);
            textView.setText("明天");
        } else if (2 == days) {
            textView.setTextSize(17f);
            textView.setText("后天");
        } else {
            textView.setTextSize(12f);
            // MONTH is zero-based, hence the +1: a game on 5 March shows as 3月5日.
            textView.setText((gameDate.get(Calendar.MONTH) + 1) + "月" + gameDate.get(Calendar.DATE) + "日");
        }

        textView = (TextView)view.findViewById(R.id.day_of_week);
        textView.setTextSize(11f);
        textView.setText(getWeekdayText(gameDate));

        textView = (TextView)view.findViewById(R.id.site_name);
        textView.setText(mCursor.getString(mCursor.getColumnIndex("game_place_name")));

        textView = (TextView)view.findViewById(R.id.memo);
        String memo = mCursor.getString(mCursor.getColumnIndex("memo"));
        // A null or blank memo shows a placeholder text instead of an empty field.
        if (memo == null || StringUtil.isBlank(memo)) {
            textView.setText("无描述");
        } else {
            textView.setText(memo);
        }

        String icon_url = mCursor.getString(mCursor.getColumnIndex("game_icon0"));
        // icon0 is filled from game_icon0 for every row, whatever the allow columns hold.
        loadImage(icon_url, DatingGame.fromCursor(mCursor), (ImageView)view.findViewById(R.id.icon0));

        String placeType = mCursor.getString(mCursor.getColumnIndex("game_place_type"));
        // The practice marker is hidden only when the place type is "course". A null or any other
        // type shows it.
        if (placeType != null && placeType.equals("course")) {
            view.findViewById(R.id.site_name_practice).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.site_name_practice).setVisibility(View.VISIBLE);
        }

        // A recycled view may still show icons from an earlier row. So the extra slots this layout
        // has (number minus one of them) are cleared to transparent before new loads start.
        switch (mCursor.getInt(mCursor.getColumnIndex("number"))) {
            case 2:
                // 2个人
                ((ImageView)view.findViewById(R.id.icon1)).setImageResource(android.R.color.transparent);
                break;
            case 3:
                // 3个人
                ((ImageView)view.findViewById(R.id.icon1)).setImageResource(android.R.color.transparent);
                ((ImageView)view.findViewById(R.id.icon2)).setImageResource(android.R.color.transparent);
                break;
            case 4:
                // 4个人
                ((ImageView)view.findViewById(R.id.icon1)).setImageResource(android.R.color.transparent);
                ((ImageView)view.findViewById(R.id.icon2)).setImageResource(android.R.color.transparent);
                ((ImageView)view.findViewById(R.id.icon3)).setImageResource(android.R.color.transparent);
                break;
        }

        // 查询已报名人员
        int allowed = mCursor.getInt(mCursor.getColumnIndex("game_allowed_participant_number"));
        // Gathers the URLs for slots 1 to the allowed participant count, from columns game_allowN
        // and game_iconN.
        ArrayList<String> icons = new ArrayList<String>();

        for (int i = 0; i < allowed; i++) {
            String item = "game_allow" + (i + 1);
            String pic = "game_icon" + (i + 1);

            // Only slots with a non-zero allow value add an icon, and icons keep slot order. The
            // user's own games (message 1002) store accepted players only and have no allow column.
            if (cursor.getColumnIndex(item) == -1 || Integer.parseInt(cursor.getString(cursor.getColumnIndex(item))) != 0) {
                icons.add(mCursor.getString(mCursor.getColumnIndex(pic)));
            }
        }

        // The gathered icons fill icon1 to icon3 in order. With zero icons, the cleared slots stay
        // transparent. A list of any other size loads no extra icons.
        switch (icons.size()) {
            case 1:
                loadImage(icons.get(0), DatingGame.fromCursor(mCursor), (ImageView)view.findViewById(R.id.icon1));
                break;
            case 2:
                loadImage(icons.get(0), DatingGame.fromCursor(mCursor), (ImageView)view.findViewById(R.id.icon1));
                loadImage(icons.get(1), DatingGame.fromCursor(mCursor), (ImageView)view.findViewById(R.id.icon2));
                break;
            case 3:
                loadImage(icons.get(0), DatingGame.fromCursor(mCursor), (ImageView)view.findViewById(R.id.icon1));
                loadImage(icons.get(1), DatingGame.fromCursor(mCursor), (ImageView)view.findViewById(R.id.icon2));
                loadImage(icons.get(2), DatingGame.fromCursor(mCursor), (ImageView)view.findViewById(R.id.icon3));
                break;
        }
    }

    /**
     * 根据时间获得列表分组标志
     * @param i 定位项索引, 从0开始
     * @return 0代表第一组, 1代表第二组, 依次类推
     * 0: 本周
     * 1: 下周
     * 2: 下周之后
     * 3: 本周之前
     */
    @Override
    public long getHeaderId(int i) {
        Calendar gameDate;

        // Moves the shared cursor to row i. getHeaderView depends on this when it reads the group.
        mCursor.moveToPosition(i);
        gameDate = Calendar.getInstance();
        gameDate.setTimeInMillis(mCursor.getInt(mCursor.getColumnIndex("date")) * 1000L);
        // getWeekYear is paired with WEEK_OF_YEAR because days in late December or early January
        // can belong to a week of the neighbouring year.
        int gameYear = gameDate.getWeekYear();
        int gameWeek = gameDate.get(Calendar.WEEK_OF_YEAR);
        int gameDay = gameDate.get(Calendar.DAY_OF_YEAR);
        // A Sunday is counted with the week before it. The same rule is applied to now below, so
        // both dates are compared alike.
        if (gameDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            gameWeek--;
        }

        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        int nowYear = now.getWeekYear();
        int nowWeek = now.get(Calendar.WEEK_OF_YEAR);
        int nowDay = now.get(Calendar.DAY_OF_YEAR);
        if (now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            nowWeek--;
        }

        // Weeks of another week-year are counted on from (or back to) now's, so that e.g. 31
        // December in week 1 of next year comes after today's week 51. With today in week 20:
        // week 21 gives 1, week 23 gives 2, week 18 gives 3.
        gameWeek += (gameYear - nowYear) * (gameYear > nowYear ? now : gameDate).getWeeksInWeekYear();
        if (gameWeek == nowWeek) {
            return 0L;
        } else if (gameWeek == nowWeek + 1) {
            return 1L;
        } else if (gameWeek > nowWeek + 1) {
            return 2L;
        } else if (gameWeek < nowWeek) {
            return 3L;
        } else {
            return -1L;
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns a DatingGame built from row i, and moves the shared cursor as a side effect.
        // Returns null before any cursor is set.
        return getGame(i);
    }

    @Override
    public int getItemViewType(int i) {
        mCursor.moveToPosition(i);

        // Gives view types 0, 1 and 2 for 2, 3 and 4 players. These must stay below
        // getViewTypeCount's 3 so the list recycles each view only into the same layout.
        return mCursor.getInt(mCursor.getColumnIndex("number")) - 2;
    }

    @Override
    public int getViewTypeCount() {
        // One view type for each supported player count: 2, 3 and 4.
        return 3;
    }
}
