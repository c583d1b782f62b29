/*
 * Lists user comments with name, rating, text, author and date, and lets each long comment switch
 * between a two-line preview and its full height. The adapter keeps one TextView per position in
 * descViews and one flag per position in expanded, and both arrays match the size of the comment
 * list. getView stores the row's description view before measuring its text with that view's
 * paint. Taps go to CommentToggleListener, which flips the flag and notifies the owner through the
 * Handler.Callback so the list can be drawn again.
 */
package com.fenrenix.golf.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.util.StringUtil;

import java.util.List;

public class CommentAdapter extends PreDrawBaseAdapter {
    private Context         context;
    /**
     * Indexed by position and filled by getView; calculateLineCount, expand and collapse read the
     * entry for their position.
     */
    public TextView[]       descViews;
    /**
     * True marks the row at that position as shown at full height; every entry is reset to false
     * whenever the list is replaced.
     */
    boolean[]               expanded;
    private TextView nameView, descView, userView, timeView, buttonText;
    private List<RankInfo>  comments;
    /**
     * Invoked with an empty Message after each toggle.
     */
    Handler.Callback        callback;

    /**
     * 获取文字在控件中所占的宽度
     */
    private float measureTextWidth(String text, TextView temp) {
        // Uses the row's own paint, so the measurement follows that view's font size.
        TextPaint paint = temp.getPaint();
        if (StringUtil.isBlank(text)) {
            return 0f;
        }
        return paint.measureText(text);
    }
    
    /**
     * 计算描述内容所需的行数
     */
    private int calculateLineCount(int position) {
        // The width in pixels of the whole comment laid out on a single line.
        int descWidth = (int) measureTextWidth(comments.get(position).comment, descViews[position]);
        
        DisplayMetrics dis = context.getResources().getDisplayMetrics();
        // The usable line width is the screen width minus 25 scaled units on each side.
        float dd = (dis.widthPixels - 25 * 2 * GolfHousekeeper.screenScale);
        // Ceiling division: with dd = 645 and a width of 1400, 1400 / 645 truncates to 2 and the
        // remainder 110 adds a line, giving 3. A width of 1290 divides exactly and gives 2, and an
        // empty comment gives 0.
        if ((int) (descWidth % dd) == 0) {
            return (int) (descWidth / (dis.widthPixels - 25 * 2 * GolfHousekeeper.screenScale));
        } else {
            return (int) (descWidth / (dis.widthPixels - 25 * 2 * GolfHousekeeper.screenScale)) + 1;
        }
    }
    
    public CommentAdapter(Context context, List<RankInfo> comments, Handler.Callback callback) {
        this.context = context;
        this.comments = comments;
        this.callback = callback;
        // With a null list both arrays stay null; getCount then returns 0, so the list asks for no
        // rows.
        if (comments != null) {
            descViews = new TextView[comments.size()];
            expanded = new boolean[comments.size()];
            for (int i = 0; i < expanded.length; i++) {
                expanded[i] = false;
            }
        }
    }
    
    private void initIds(View view) {
        addPreDrawListeners(new int[] { R.id.comment_adapter_name_layout, R.id.comment_adapter_name, R.id.comment_adapter_desc_layout, R.id.comment_adapter_user_layout, R.id.comment_adapter_user, R.id.comment_adapter_time, R.id.comment_adapter_button_text,
                R.id.comment_adapter_button_ioc }, view);
    }
    
    /**
     * 展开
     */
    final void expand(int position) {
        // Full height is the line count times the line height, so 3 lines of 40 px give 120 px.
        float height = calculateLineCount(position) * descViews[position].getLineHeight();
        descViews[position].setHeight((int) height);
    }
    
    /**
     * 收缩
     */
    final void collapse(int position) {
        // The preview is exactly two lines high.
        int height = descViews[position].getLineHeight() * 2;
        descViews[position].setHeight(height);
    }
    
    public void setComments(List<RankInfo> comments) {
        if (comments != null) {
            this.comments = comments;
            // Both arrays are rebuilt at the new size so every index getView uses stays in range.
            descViews = new TextView[comments.size()];
            expanded = new boolean[comments.size()];
            for (int i = 0; i < expanded.length; i++) {
                expanded[i] = false;
            }
        }
    }
    
    @Override
    public int getCount() {
        
        return comments == null ? 0 : comments.size();
    }
    
    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.comment_listview_adapter, null);
            // Pre-draw IDs are registered only when a row is inflated, not each time a recycled
            // view is bound again.
            initIds(view);
        }
        RankInfo rank = comments.get(position);
        nameView = (TextView) view.findViewById(R.id.comment_adapter_name);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.comment_adapter_ratingbar);
        descView = (TextView) view.findViewById(R.id.comment_adapter_desc);
        userView = (TextView) view.findViewById(R.id.comment_adapter_user);
        timeView = (TextView) view.findViewById(R.id.comment_adapter_time);
        TextView buttonIoc = (TextView) view.findViewById(R.id.comment_adapter_button_ioc);
        buttonText = (TextView) view.findViewById(R.id.comment_adapter_button_text);
        LinearLayout button = (LinearLayout) view.findViewById(R.id.comment_adapter_button);
        // The tag carries the position that the toggle listener reads back.
        button.setTag(position);
        // Must come before calculateLineCount below, which measures with this view's paint.
        descViews[position] = descView;
        
        nameView.setText(rank.commentAdapterName);
        ratingBar.setRating(rank.userRank);
        descView.setText(rank.comment);
        userView.setText(rank.user);
        timeView.setText(rank.date);
        
        // Only comments longer than two lines get the toggle button. Shorter comments are always
        // shown at full height, and their button is hidden but still takes up space.
        if (calculateLineCount(position) > 2) {
            button.setVisibility(View.VISIBLE);
            if (expanded[position]) {
                expand(position);
                buttonIoc.setSelected(true);
            } else {
                collapse(position);
                buttonIoc.setSelected(false);
            }
        } else {
            button.setVisibility(View.INVISIBLE);
            expand(position);
            buttonIoc.setSelected(true);
        }
        
        button.setOnClickListener(new CommentToggleListener(CommentAdapter.this, buttonIoc));
        return view;
    }
}
