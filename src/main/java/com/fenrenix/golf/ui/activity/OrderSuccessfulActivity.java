/*
 * Shows the result screen for an order. The order id and the name come from the launching Intent,
 * while the date and time are read back from the shared preference "Final_Result_DateTime".
 * onCreate first binds every view in formatDateTime, because all later steps write to those
 * fields. It then attaches the view-order listener, builds the title bar (with an out-of-hours
 * dialog when offDuty is 1), fills in the order text and registers the view ids with
 * addPreDrawListeners. The hardware back key leads to the first tab of TabActivity instead of the
 * previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.widget.TipDialog;

public class OrderSuccessfulActivity   extends BaseActivity{

    private TextView golfNameText;// 高尔夫名称
    private TextView teeTimeText;// 订场时间
    private TextView yearText;//天
    private TextView timeText;//时间
    private TextView stadiumText;//已固定的 球场名称
    private TextView weekText;// 周几
    private Button viewOrderButton;// 订单详情按钮
    private TextView successfulText;
    private TextView getScoreText;// 获取的积分
    private TextView orderNumberText;// 订单号标签
    private TextView orderNNumberText;// 订单号

    private TipDialog waitDialog;
    private String dateTime;

    private LinearLayout yearLayout;// 显示订场时间的布局

    /**
     * 0, which is also the Intent default, selects the golf layout; any other value makes
     * formatDateTime switch the page to the product layout.
     */
    private int activityTag;// 标识

    String orderId;

    private String shoutName;// 体育联动品名称

    private int offDuty ;// 不在收单时间标识，值等于1为不在收单时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_successful);

        // Missing extras fall back to 0, so a caller that sets neither ACTIVITY_TAG nor offDuty
        // gets the golf layout with no out-of-hours notice.
        activityTag = getIntent().getIntExtra("ACTIVITY_TAG", 0);//0表示高尔夫
        orderId = getIntent().getStringExtra("orderId");//获得订单ID号
        offDuty = getIntent().getIntExtra("offDuty", 0);
        String name=getIntent().getStringExtra("name");

        //体育联动品名称
        shoutName = getIntent().getStringExtra("shoutName");

        // Must run first: it assigns the view fields that setListeners, saveResultDateTime and
        // fillOrderInfo dereference.
        formatDateTime();

        setListeners();

        saveResultDateTime();

        fillOrderInfo(orderId, name);

        // 注册控件ID
        setupIds();
    }

    /** 订单信息填写 */
    private void fillOrderInfo(String orderId, String name) {
        String year = null;
        String week = null;
        String time = null;

        // The stored value is expected to be a day part and a time part separated by a single
        // space. Anything else, including the empty default, splits into a count other than 2. In
        // that case year, week and time stay null and the TextViews show empty text.
        dateTime = GolfHousekeeper.preferences.getString("Final_Result_DateTime", "");
        String[] fTime = dateTime.split(" ");
        if(null!= fTime  && fTime.length==2){
            year = DateUtil.toChineseDate(fTime[0]);
            // The time and weekday are taken from the whole stored string; only the day text uses
            // the split piece fTime[0].
            time = DateUtil.formatAmPm(DateUtil.parseMinute(dateTime));
            week = DateUtil.getWeekdayName(dateTime);
        }
        // 订单号
        orderNNumberText.setText(""+orderId);
        // 年
        yearText.setText(year);
        // 周
        weekText.setText(week);
        // 时间
        timeText.setText(time);
        // 球场名
        golfNameText.setText(name);
    }

    /** 初始化标题栏 */
    private void saveResultDateTime() {
        setTitleText(getResources().getString(R.string.order_successful_title));

        //非开放时间订单提示
        if(offDuty == 1){//不在收单时间
            successfulText.setText(R.string.order_successful_rest);
            waitDialog =
                    createTipDialog(this, getResources().getString(R.string.order_successful_rest), null,
                            null, new OrderSuccessNoopClickListener(this), null);
            waitDialog.show();
        }

        setRightButton("客服", new OrderSuccessRefreshClickListener(this));

        setLeftButton("返回", new OrderSuccessHomeClickListener(this));
    }

    /** 初始控件 */
    private void formatDateTime() {

        viewOrderButton = (Button) findViewById(R.id.bt_order_view);
        getScoreText = (TextView) findViewById(R.id.tv_get_score);
        orderNumberText = (TextView) findViewById(R.id.tv_order_number);
        orderNNumberText = (TextView) findViewById(R.id.tv_order_n_number);
        teeTimeText = (TextView)findViewById(R.id.tv_order_suc_teetime);
        yearLayout = (LinearLayout) findViewById(R.id.ll_tv_order_year);
        yearText = (TextView)findViewById(R.id.tv_order_year);
        weekText=(TextView)findViewById(R.id.tv_order_week);
        timeText=(TextView)findViewById(R.id.tv_order_time);
        stadiumText =(TextView)findViewById(R.id.tv_ordersuccess_stadium);
        golfNameText=(TextView)findViewById(R.id.tv_beijing_golf);
        successfulText=(TextView)findViewById(R.id.tv_order_successful);

        // A non-zero tag reuses the golf layout for a product order. The tee time rows are hidden,
        // and the two name labels are moved up by editing their RelativeLayout margins in place.
        // This takes effect when the layout is first measured.
        if(activityTag != 0){//不是高尔夫球友成功页面
            stadiumText.setText("商品名称");
            yearLayout.setVisibility(View.GONE);
            teeTimeText.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) stadiumText.getLayoutParams();
            lp.setMargins(0, 19, 0, 0);
            lp = (RelativeLayout.LayoutParams) golfNameText.getLayoutParams();
            lp.setMargins(0, 69, 0, 0);

        }

    }

    /** 注册事件监听器 */
    private void setListeners() {
        // 查看订单按钮
        viewOrderButton.setOnClickListener(new OrderSuccessViewClickListener(this));
    }

    /** 注册控件ID */
    private void setupIds() {
        addPreDrawListeners(new int[] {R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.right_little_button, R.id.rl_order_suc, R.id.rl_order_suc_layout, R.id.tv_order_number, R.id.rl_order_suc_content
                , R.id.tv_order_suc_teetime, R.id.ll_tv_order_year,R.id.tv_order_year,
                R.id.tv_order_week,R.id.tv_order_time,R.id.tv_order_star,R.id.tv_ordersuccess_stadium, R.id.tv_beijing_golf,
                R.id.tv_order_suc_line,R.id.ll_order_suc_score,R.id.tv_order_suc_score, R.id.tv_get_score,R.id.tv_order_suc_scoretext,
                R.id.rl_order_successful,R.id.tv_order_successful,R.id.ll_order_success_big_low,R.id.ll_order_success_bt_low,
                R.id.rl_logged_view,R.id.bt_order_view,R.id.tv_order_n_number, R.id.tv_order_suc_line_up});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first event of a back press is handled here; repeated events from a held key go
        // to the superclass. CLEAR_TOP removes the activities above an existing TabActivity in the
        // task, and select_tabs 0 asks for its first tab. Returning true consumes the key, so the
        // default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 返回主页面的第一个标签
            Intent tab = new Intent(this, TabActivity.class);
            tab.putExtra("select_tabs", 0);
            tab.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(tab);
            OrderSuccessfulActivity.this.finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
