/*
 * Lets a member score a course in six areas and write a review. onCreate finds the views and sets
 * the title and back button. It reads the login token, course id and course name, then gives each
 * rating bar its own listener and the submit button a click listener. It ends by starting a
 * CheckRankThread for the course id.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;

/**
 * 给球场打分Activity
 */
public class CommentOnStadiumActivity extends BaseActivity {

	/**
	 * One score field per rating bar. Each stays 0 until something assigns it.
	 */
	int allScore, caddieScore, cateringScore, clubScore, greenScore,
			laneScore;// 打分的6个参数
	EditText contentEdit;// 编辑点评的编辑框
	private final int requestCodeScore = 20;// 打分请求码
	private final int requestCodeComment = 21;// 点评的请求码
	private Button submitButton;// 提交按钮
	private TextView numText; // 球场名称
	String siteId; // 球场id
	private final int msgDone = 99;
	private final int requestCodeLogin = 22;
	String authToken;
	/**
	 * Starts false for each new activity instance.
	 */
	private boolean submitted = false; // 提交评论flag

	Handler handler = new CommentOnStadiumHandler(this);

	// ================UI=========================
	/**
	 * ratingBar
	 */
	private RatingBar allRating; // 评分
	private RatingBar laneRating; // 球道
	private RatingBar greenRating; // 果岭
	private RatingBar caddieRating; // 球童
	private RatingBar clubRating; // 球会
	private RatingBar cateringRating; // 餐饮

	/**
	 * 在xml中找到元素
	 */
	private void saveResultDateTime() {
		numText = (TextView) findViewById(R.id.tv_comment_on_num_text);
		submitButton = (Button) findViewById(R.id.bt_comment_on_submit);
		contentEdit = (EditText) findViewById(R.id.et_comment_on_content);

		allRating = (RatingBar) findViewById(R.id.comment_on_all_ratingbar);
		caddieRating = (RatingBar) findViewById(R.id.comment_on_caddie_ratingbar);
		cateringRating = (RatingBar) findViewById(R.id.comment_on_catering_ratingbar);
		clubRating = (RatingBar) findViewById(R.id.comment_on_club_ratingbar);
		greenRating = (RatingBar) findViewById(R.id.comment_on_green_ratingbar);
		laneRating = (RatingBar) findViewById(R.id.comment_on_lane_ratingbar);

	}

	/**
	 * 设置标题和返回按钮
	 */

	private void formatDateTime() {
		// 标题
		setTitleText(getResources().getString(R.string.comment_on_title_tv));
		// 设置返回按钮
		setLeftButton(getResources().getString(R.string.common_back_button),
				new CancelCommentClickListener(this));
	}

	private void registerViewIds() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.tv_comment_on_num_text, R.id.ll_on_line,
				R.id.ll_down_line, R.id.ll_comment_on_all_tv_rat,
				R.id.comment_on_all_text, R.id.comment_on_all_ratingbar,
				R.id.ll_lane_tv_rat, R.id.comment_on_lane_text,
				R.id.comment_on_lane_ratingbar, R.id.ll_comment_green_tv_rat,
				R.id.comment_on_green_text, R.id.comment_on_green_ratingbar,
				R.id.ll_comment_on_caddie_tv_rat,
				R.id.comment_on_caddie_text, R.id.comment_on_caddie_ratingbar,
				R.id.ll_comment_club_tv_rat, R.id.comment_on_club_text,
				R.id.comment_on_club_ratingbar, R.id.ll_catering_tv_rat,
				R.id.comment_on_catering_text,
				R.id.comment_on_catering_ratingbar, R.id.et_comment_on_content,
				R.id.comment_on_submit, R.id.bt_comment_on_submit});
	}

	// ==========System=================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_on_stadium);

		// Must run first, because the listener setup below calls methods on the views found here.
		saveResultDateTime(); // 初始化控件
		formatDateTime(); // 处理标题和返回按钮
		registerViewIds();
		// An empty string when no login token is stored.
		authToken = GolfHousekeeper.preferences.getString(
				"Member-Login-Auth", "");
		Intent intent = this.getIntent();
		siteId = intent.getStringExtra("siteId");
		// When this is null, the prompt below falls back to "未知球场".
		String bSiteNmae = intent.getStringExtra("name");

		// ratingbar 监听设定
		allRating.setOnRatingBarChangeListener(new ScoreRatingListener(this));
		caddieRating.setOnRatingBarChangeListener(new ServiceRatingListener(
				this));
		cateringRating
				.setOnRatingBarChangeListener(new FacilityRatingListener(this));
		clubRating.setOnRatingBarChangeListener(new EnvironmentRatingListener(
				this));
		greenRating.setOnRatingBarChangeListener(new ValueRatingListener(this));
		laneRating.setOnRatingBarChangeListener(new OverallRatingListener(this));
		// 按钮监听
		submitButton.setOnClickListener(new SubmitCommentClickListener(this));
		if (bSiteNmae == null) {
			numText.setText("请对未知球场进行打分和点评");
		} else {
			numText.setText("请对" + bSiteNmae + "球场进行打分和点评");
		}

		// Started last, after every view and listener is in place.
		CheckRankThread thread = new CheckRankThread(this, siteId);
		thread.start();

	}
}
