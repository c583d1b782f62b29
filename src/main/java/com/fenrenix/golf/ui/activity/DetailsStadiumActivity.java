/*
 * Displays a golf course's details and lets the user mark it as a favorite, open related screens,
 * or start a seckill booking. onCreate loads the stored detail for the SITE_ID and COMMODITY_ID
 * extras and reads the search city, date and party size from shared preferences. It then looks up
 * views, wires title and click listeners, and feeds both galleries and fillDetails before
 * registering pre-draw listeners on a long list of view ids. In seckill mode, the intent's price,
 * party size and dates replace the preference values and the normal booking button, and seckill
 * forwards them to ConfirmationOrderActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.adapter.RouteGalleryAdapter;
import com.fenrenix.golf.ui.util.AlignLeftGallery;
import com.fenrenix.golf.ui.util.StadiumDetailsGalleryLayout;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DisplayUtil;

import java.util.Date;

/**
 * Stadium detail screen. It renders the locally stored SiteDetail at once, then starts
 * SiteSubmitThread behind a wait dialog. Seckill mode comes from the intent's "seckill" extra.
 */
public class DetailsStadiumActivity extends BaseActivity {

    private LinearLayout memoLayout;

    private TextView memoView;

    private RelativeLayout addressWeatherLayout;
    private RelativeLayout commentScoreLayout;

    private LinearLayout weatherLayout;

    private LinearLayout commentLayout;

    private Button scheduledButton;
    private Button skButton;

    private LinearLayout readMoreLayout;

    private LinearLayout galleryLayout;

    StadiumDetailsGalleryLayout topGallery;

    private LinearLayout fontDeskLayout;

    private LinearLayout stadiumNumLayout;

    TextView favoriteText;

    TextView favoriteIcon;

    private RelativeLayout favoriteLayout;

    private RatingBar ratingBar;

    /**
     * siteId and commodityId together pick the stored SiteDetail. commodityId defaults to 0 when
     * the extra is absent.
     */
    String siteId;
    SiteDetail siteDetail;
    boolean isLoaded = false;

    private AlignLeftGallery bottomGallery;

    RouteGalleryAdapter galleryAdapter;

    /**
     * Created during field initialization and bound to this activity.
     */
    Handler handler = new DetailsStadiumHandler(this);

    /**
     * dateText is derived from selectedDate, which is parsed from the Result_DateTime preference
     * in onCreate.
     */
    private String dateText;
    Date selectedDate;
    private String city;
    private String peopleNum;
    long commodityId;
    /**
     * Seckill-only values from the intent. Each defaults to 0 when its extra is missing.
     */
    private boolean isSeckill;
    private int price;
    private int peopleSk;
    private long actDate;

    /**
     * Sets every text from the given detail, choosing intent or preference values over detail
     * values where seckill mode applies. It can be called again with a newer detail: the memo and
     * favorite views get both states explicitly.
     */
    void fillDetails(SiteDetail d) {

        Date startDate = new Date(DisplayUtil.parseLongOrDefault(d.sDate, 0L) * 1000L);
        Date endDate = new Date(DisplayUtil.parseLongOrDefault(d.eDate, 0L) * 1000L);
        // In seckill mode the date shows a fixed placeholder instead of the searched date.
        setTitleText(d.shortName);
        ((TextView) findViewById(R.id.info_title_date)).setText(isSeckill ? "待定" : dateText);

        ((TextView) findViewById(R.id.info_title_people_num)).setText((isSeckill ? peopleSk : peopleNum) + "人");
        ((TextView) findViewById(R.id.info_title_hole_price)).setText((isSeckill ? price : (int) d.rPrice) + "元");


        // A null or empty memo hides the block. Any other text shows it, so a reused layout never
        // keeps an old memo visible.
        if (d.memo == null || d.memo.length() == 0) {
            memoLayout.setVisibility(View.GONE);
        } else {
            memoLayout.setVisibility(View.VISIBLE);
            memoView.setText(d.memo);
        }

        // The favorite label and star icon are chosen from the stored favorite state each time
        // details are filled.
        if (SiteDao.isFavorite(d.siteId)) {
            favoriteText.setText("已收藏");
            favoriteIcon.setBackgroundResource(R.drawable.details_small_star_select);
        } else {
            favoriteText.setText("收藏");
            favoriteIcon.setBackgroundResource(R.drawable.details_small_star_normal);
        }

        ((TextView) findViewById(R.id.golf_club_detail_title2_name)).setText(d.name);
        ((TextView) findViewById(R.id.tv_details_club_type_value)).setText(d.type);
        ((TextView) findViewById(R.id.tv_2_value)).setText(d.area);
        ((TextView) findViewById(R.id.golf_club_detail_designer_v2)).setText(d.designer);
        ((TextView) findViewById(R.id.tv_3_value)).setText(d.length);
        // Unlike the seconds-based sDate and eDate, getcDate() goes to Date unscaled, so it is
        // treated as milliseconds. A value of 0 or less leaves the create-date view unchanged.
        if (d.getcDate() > 0) {
            Date createDate = new Date(d.getcDate());
            ((TextView) findViewById(R.id.tv_details_create_date_value)).setText(DateUtil.formatDate(createDate));
        }
        ((TextView) findViewById(R.id.tv_4_value)).setText(d.fSeed);
        ((TextView) findViewById(R.id.tv_details_club_count_value)).setText(d.hole);
        ((TextView) findViewById(R.id.tv_5_value)).setText(d.rSeed);

        // 设置评论的内容所在。
        ratingBar.setRating(d.rank);
        ((TextView) findViewById(R.id.tv_details_comment_number)).setText(d.commentNum + "条评论");

        // 设置地址和路线的内容所在。
        ((TextView) findViewById(R.id.glof_club_detail_address_content)).setText(d.addr);
        ((TextView) findViewById(R.id.golf_club_detail_route_value)).setText(d.getDrive());
        // 设置球场介绍的内容
        ((TextView) findViewById(R.id.tv_stadium_details_introduce_content)).setText(d.getsIntro());

        // 设置球场更多的内容
        ((TextView) findViewById(R.id.golf_club_detail_show_value)).setText(d.getrIntro());

        // 球场设会的内容
        ((TextView) findViewById(R.id.golf_club_detail_facilities_value)).setText(d.getFacility());

        ((TextView) findViewById(R.id.font_desk_numnber)).setText("前台：" + d.receptPhone);

        // 设置球场直接联系电话
        ((TextView) findViewById(R.id.statium_numnber)).setText("球场：" + d.sitePhone);
    }

    /**
     * Must run after initViews, which assigns galleryLayout.
     */
    private void setupLayout() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) galleryLayout.getLayoutParams();
        // Sets the gallery height to a 192:640 fraction of the screen width, so 1080 pixels gives
        // 1080 * 192 / 640 = 324. Multiplying before dividing keeps integer precision.
        lp.height = GolfHousekeeper.displayMetrics.widthPixels * 192 / 640;

        // Hands every listed view id to the base class's addPreDrawListeners in one array.
        addPreDrawListeners(new int[]{R.id.Title, R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
                R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.detail_mono_layout, R.id.detail_mono_text, R.id.scroll_login_details,
                R.id.detiails_gallery_layout, R.id.golf_club_detail_title1, R.id.info_title_layout, R.id.info_title_date, R.id.info_title_people_num, R.id.info_title_bg, R.id.info_title_hole_price,
                R.id.stadium_detail_top_gallery_layout, R.id.galleryLinearLayout, R.id.golf_club_detail_favorite_layout, R.id.golf_club_detail_favorite_icon, R.id.golf_club_detail_favorite_text,
                R.id.rl_details_address_weather, R.id.golf_club_detail_title2_name,
                R.id.rl_details_weather, R.id.tv_details_small_run

                , R.id.golf_club_detail_info_layout, R.id.tv_details_club_type, R.id.tv_details_club_type_value, R.id.tv_2, R.id.tv_2_value, R.id.golf_club_detail_designer, R.id.golf_club_detail_designer_v1, R.id.golf_club_detail_designer_v2,
                R.id.tv_3, R.id.tv_3_value, R.id.tv_details_create_date, R.id.tv_details_create_date_value, R.id.tv_4, R.id.tv_4_value, R.id.tv_details_club_count, R.id.tv_details_club_count_value, R.id.tv_5,
                R.id.tv_5_value

                , R.id.rl_stadium_comment_score, R.id.author_name, R.id.details_stadium_ratingbar, R.id.ll_stadium_details_comment, R.id.tv_details_comment_number, R.id.tv_details_small_star

                , R.id.golb_club_detail_address_and_route_layout, R.id.glof_club_detail_address_content, R.id.golf_club_detail_route_layout, R.id.golf_club_detail_route_value,
                R.id.golf_club_detail_introduce_layout, R.id.tv_stadium_details_introduce_content, R.id.ll_details_read_more_content, R.id.golf_club_detail_more_title, R.id.golf_club_detail_more_value

                , R.id.golf_club_detail_show_layout, R.id.golf_club_detail_show_value, R.id.golf_club_detail_line_after_gallery

                , R.id.golf_club_detail_facilities_layout, R.id.golf_club_detail_facilities_value, R.id.golf_club_detail_font_desk_layout, R.id.font_desk_numnber_layout,
                R.id.font_desk_numnber, R.id.ll_statium_details_number, R.id.statium_numnber, R.id.golf_club_detail_yd_btn_layout});
    }

    private void setupTitleButtons() {
        // The right title button opens the map and the left one closes the screen.
        setRightButton("地图", new StadiumMapClickListener(this));
        setLeftButton("返回", new StadiumCloseClickListener(this));
    }

    /**
     * Must run after the seckill extras are read, because the button choice below depends on
     * isSeckill and skDate.
     */
    private void initViews() {
        memoView = (TextView) findViewById(R.id.detail_mono_text);
        memoLayout = (LinearLayout) findViewById(R.id.detail_mono_layout);
        favoriteLayout = (RelativeLayout) findViewById(R.id.golf_club_detail_favorite_layout);
        favoriteIcon = (TextView) findViewById(R.id.golf_club_detail_favorite_icon);
        favoriteText = (TextView) findViewById(R.id.golf_club_detail_favorite_text);
        topGallery = (StadiumDetailsGalleryLayout) findViewById(R.id.stadium_detail_top_gallery_layout);
        galleryLayout = (LinearLayout) findViewById(R.id.golf_club_detail_gallery_layout);
        bottomGallery = (AlignLeftGallery) findViewById(R.id.bottom_gallery);

        weatherLayout = (LinearLayout) findViewById(R.id.rl_details_weather);
        commentLayout = (LinearLayout) findViewById(R.id.ll_stadium_details_comment);

        scheduledButton = (Button) findViewById(R.id.bt_details_scheduled);
        skButton = (Button) findViewById(R.id.sk_btn);

        readMoreLayout = (LinearLayout) findViewById(R.id.ll_details_read_more_content);
        introView = (TextView) findViewById(R.id.tv_stadium_details_introduce_content);

        moreView = (TextView) findViewById(R.id.golf_club_detail_more_value);
        ratingBar = (RatingBar) findViewById(R.id.details_stadium_ratingbar);

        addressWeatherLayout = (RelativeLayout) findViewById(R.id.rl_details_address_weather);
        commentScoreLayout = (RelativeLayout) findViewById(R.id.rl_stadium_comment_score);

        fontDeskLayout = (LinearLayout) findViewById(R.id.font_desk_numnber_layout);
        stadiumNumLayout = (LinearLayout) findViewById(R.id.ll_statium_details_number);
        if (isSeckill) {
            scheduledButton.setVisibility(View.GONE);
            skButton.setVisibility(View.VISIBLE);
            // Any positive sk_date disables and darkens skButton regardless of its value. A
            // missing extra (0) leaves it active.
            if (skDate > 0) {
                skButton.setEnabled(false);
                skButton.setBackgroundResource(R.drawable.sk_big_dark_btn);
                skButton.setTextColor(getResources().getColor(R.color.sk_disable));
            }
        }
    }

    TextView introView;
    TextView moreView;

    /**
     * Each of the eight views gets its own StadiumClickListener instance holding this activity.
     */
    private void bindClickListeners() {
        weatherLayout.setOnClickListener(new StadiumClickListener(this));
        scheduledButton.setOnClickListener(new StadiumClickListener(this));
        readMoreLayout.setOnClickListener(new StadiumClickListener(this));
        addressWeatherLayout.setOnClickListener(new StadiumClickListener(this));
        commentScoreLayout.setOnClickListener(new StadiumClickListener(this));
        fontDeskLayout.setOnClickListener(new StadiumClickListener(this));
        stadiumNumLayout.setOnClickListener(new StadiumClickListener(this));

        favoriteLayout.setOnClickListener(new StadiumClickListener(this));
    }

    /**
     * Read in initViews but assigned in onCreate before initViews runs.
     */
    private long skDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details_stadium);

        // COMMODITY_ID falls back to 0 when absent, and that 0 is still passed to the lookup.
        siteId = this.getIntent().getStringExtra("SITE_ID");
        commodityId = this.getIntent().getLongExtra("COMMODITY_ID", 0L);
        isSeckill = getIntent().getBooleanExtra("seckill", false);
        if (isSeckill) {
            price = getIntent().getIntExtra("aPrice", 0);
            peopleSk = getIntent().getIntExtra("numSk", 0);
            actDate = getIntent().getLongExtra("actDate", 0L);
            skDate = getIntent().getLongExtra("sk_date", 0L);
        }
        // The detail is read synchronously before any view setup, because the galleries and
        // fillDetails below use it directly.
        siteDetail = SiteDao.findBySiteIdWithContent(siteId, commodityId);

        // All three search values come from shared preferences with null defaults. The parsed date
        // is turned into month-day text once, here.
        city = GolfHousekeeper.preferences.getString("Result_City", null);
        selectedDate = DateUtil.parseDate(GolfHousekeeper.preferences.getString("Result_DateTime", null));
        dateText = DateUtil.formatChineseMonthDay(selectedDate);
        peopleNum = GolfHousekeeper.preferences.getString("Result_People_Num", null);

        // Views must be found before listeners are bound and before the galleries and fillDetails
        // use them.
        initViews();
        setupTitleButtons();
        bindClickListeners();

        // The top and bottom galleries both take the same stored detail, and the activity handles
        // bottom-gallery clicks.
        topGallery.setData(siteDetail, siteDetail.getTopImageArr(), this);
        galleryAdapter = new RouteGalleryAdapter(siteDetail, this);
        bottomGallery.setAdapter(galleryAdapter);
        bottomGallery.setOnItemClickListener(new StadiumGalleryListener(this));
        fillDetails(siteDetail);
        setupLayout();
        // The fetch thread starts only after the wait dialog is shown with it, following the
        // locally rendered content.
        SiteSubmitThread fetchSiteThread = new SiteSubmitThread(this, siteId);
        showWaitDialog(R.string.common_waiting_please, fetchSiteThread);
        fetchSiteThread.start();
    }

    /**
     * When logged in, forwards the stored site id, the intent's price, party size, activity date
     * and the seckill flag. Otherwise it shows a login prompt whose confirm listener handles the
     * redirect.
     */
    public void seckill(View view) {
        if (GolfHousekeeper.isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(this, ConfirmationOrderActivity.class);
            intent.putExtra("SITE_ID", siteDetail.siteId);
            intent.putExtra("aPrice", price);
            intent.putExtra("numSk", peopleSk);
            intent.putExtra("actDate", actDate);
            intent.putExtra("seckill", isSeckill);
            startActivity(intent);
        } else {
            showTipDialog(this, "提示", "请先登录再进行场地预订", "确定", "取消", new StadiumLoginClickListener(this), new StadiumNoOpClickListener(this));
        }
    }


}
