/*
 * Shows every review of one course. onCreate registers the layout ids, finds the views, and wires
 * the back button and the two tab buttons. It reads SITE_ID from the intent and starts a
 * CommentRequestThread for it. showRatings fills six rating bars and a review count from a list of
 * RankInfo. showComments puts the list into a CommentAdapter that is created once and reused, then
 * resizes the list view.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.ui.adapter.CommentAdapter;
import com.fenrenix.golf.ui.util.ListViewHeightHelper;

import java.util.List;

/**
 * 全部点评
 */
public class CommentListActivity extends BaseActivity {

    // 全部点评UI

    private final int tabRecentlyId = 1;
    private final int tabCommentId = 2;
    private final int msgNoData = 99;
    private final int requestCodeA = 1001;
    private final int requestCodeB = 1002;

    Handler handler = new CommentListHandler(this);

    // button
    private Button backButton; // 返回键
    TextView recentlyButton; // 最近
    TextView commentButton; // 点评

    // text
    private TextView commentNumText; // 点评总数文本
    private TextView allText; // 评分文本
    private TextView laneText; // 球道文本
    private TextView greenText; // 果岭文本
    private TextView caddieText; // 球童文本
    private TextView clubText; //球会环境文本
    private TextView cateringText; // 餐饮文本

    // ratingBar
    private RatingBar allRating; // 评分
    private RatingBar laneRating; // 球道
    private RatingBar greenRating; // 果岭
    private RatingBar caddieRating; // 球童
    private RatingBar clubRating; // 球会
    private RatingBar cateringRating; // 餐饮

    // ListView
    ListView commentListView;

    /**
     * Set in the instance initializer, which runs while the activity is constructed and before
     * onCreate. The adapter therefore always receives a non-null callback.
     */
    private Handler.Callback handlerCallback;
    {
        handlerCallback = new CommentListCallback(this);
    }


    private CommentAdapter commentAdapter;

    String siteId;

    /**
     * 显示评论的总体打分
     * @param comment
     */
    void showRatings(List comment) {
        allRating.setRating(((RankInfo)comment.get(0)).rank);
        laneRating.setRating(((RankInfo)comment.get(0)).lrank);
        greenRating.setRating(((RankInfo)comment.get(0)).frank);
        caddieRating.setRating(((RankInfo)comment.get(0)).crank);
        clubRating.setRating(((RankInfo)comment.get(0)).hrank);
        cateringRating.setRating(((RankInfo)comment.get(0)).erank);
        commentNumText.setText("共" + comment.size() + "条评论");

    }

    /**
     * 显示评论内容
     * @param comment
     */

    void showComments(List comment) {

        // 评论内容显示
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(this, comment, handlerCallback);
            commentListView.setAdapter(commentAdapter);
        } else {
            commentAdapter.setComments(comment);
            commentAdapter.notifyDataSetChanged();
        }
        // The height is recomputed after every data change, so it must follow the adapter update.
        ListViewHeightHelper h = new ListViewHeightHelper();
        h.fitHeightWithHeaders(commentListView);
    }

    // ================UI=========================
    private void saveResultDateTime() {

        // button
        backButton = (Button) findViewById(R.id.left_back_button);
        recentlyButton = (TextView) findViewById(R.id.choose_recently_button);
        commentButton = (TextView) findViewById(R.id.choose_comment_button);

        // text
        commentNumText = (TextView) findViewById(R.id.comment_num_text);

        // ratingBar
        allRating = (RatingBar) findViewById(R.id.comment_all_ratingbar);
        laneRating = (RatingBar) findViewById(R.id.comment_lane_ratingbar);
        greenRating = (RatingBar) findViewById(R.id.comment_green_ratingbar);
        caddieRating = (RatingBar) findViewById(R.id.comment_caddie_ratingbar);
        clubRating = (RatingBar) findViewById(R.id.comment_club_ratingbar);
        cateringRating = (RatingBar) findViewById(R.id.comment_catering_ratingbar);


        commentListView = (ListView) this.findViewById(R.id.comment_listView);

        allText = (TextView) findViewById(R.id.comment_all_text);
        laneText = (TextView) findViewById(R.id.comment_lane_text);
        greenText = (TextView) findViewById(R.id.comment_green_text);
        caddieText = (TextView) findViewById(R.id.comment_caddie_text);
        clubText = (TextView) findViewById(R.id.comment_club_text);
        cateringText = (TextView) findViewById(R.id.comment_catering_text);

        // Keeps the list view itself from taking focus.
        commentListView.setFocusable(false);
    }

    private void formatDateTime() {
        this.addPreDrawListeners(new int[]{R.id.firest_playlist_title,
                R.id.left_back_button,
                R.id.title_right_switch,
                R.id.choose_recently_button,
                R.id.title_choose_line_layout,
                R.id.choose_comment_button,
                R.id.firest_playlist_title_linearLayout,
                R.id.comment_num_text,
                R.id.comment_list_line_1,
                R.id.comment_all_layout,
                R.id.comment_all_text,
                R.id.comment_lane_layout,
                R.id.comment_lane_text,
                R.id.comment_green_layout,
                R.id.comment_green_text,
                R.id.comment_caddie_layout,
                R.id.comment_caddie_text,
                R.id.comment_club_layout,
                R.id.comment_club_text,
                R.id.comment_catering_layout,
                R.id.comment_catering_text
        });
    }

    /**
     * 页面控件的点击事件
     */
    private void bindListeners() {
        // The back button and both tab buttons each get their own CommentTabClickListener
        // instance.
        backButton.setOnClickListener(new CommentTabClickListener(this));
        recentlyButton.setOnClickListener(new CommentTabClickListener(this));
        commentButton.setOnClickListener(new CommentTabClickListener(this));
        // The "recent" tab starts selected.
        recentlyButton.setSelected(true);
    }

    // ===========Override===============
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_list_activity);
        // The view ids are registered first. Views are found next, and listeners are bound last
        // because they need those views.
        formatDateTime(); // 注册控件
        saveResultDateTime(); // 初始化控件
        bindListeners(); // 点击事件

        // 获取场地id
        siteId = (String) getIntent().getStringExtra("SITE_ID");
        Log.d("==============siteId===========","siteId: " + siteId);
        // 网络请求
        CommentRequestThread thread = new CommentRequestThread(this, siteId);
        thread.start();
    }
}
