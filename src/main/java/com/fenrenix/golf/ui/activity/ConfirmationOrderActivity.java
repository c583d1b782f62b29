/*
 * Builds a court-booking confirmation screen with a normal mode and a flash-sale ("seckill") mode,
 * chosen by an intent flag. onCreate reads the mode and, for flash sales, its price, count and
 * activity date. It settles the final booking time and stores it in shared preferences. It then
 * finds views, wires listeners and starts OrderInfoLoadThread behind a wait dialog. bindOrderInfo
 * fills the views from a ConfirmationOrderInfo and hands the date views, comment button and stored
 * time to initActivityDateTime. isReserveExpired compares a time saved in preferences with a
 * cutoff derived from a request time.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ConfirmationOrderInfo;
import com.fenrenix.golf.imageloader.ImageLoader;
import com.fenrenix.golf.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class ConfirmationOrderActivity extends BaseActivity {
    String finalDateTime;
    String extraDateTime;
    String courtAddress;
    boolean isSeckill;//是否是秒杀活动
    /**
     * Activity date in seconds; onCreate multiplies it by 1000 before building a Date, and it
     * stays 0 when the extra is missing.
     */
    long seckillActDate;
    TextView courtShortText;
    int seckillPrice;
    int seckillNum;
    TextView reserveDateText;
    TextView balkDateText;
    TextView reservePersonNumText;
    TextView unitPriceText;
    TextView allPriceText;
    String courtName;
    TextView buckleAdvanceText;
    TextView reservePriceText;
    long commodityId;
    String siteId;
    private ImageView courtImage;
    private TextView courtPhoneText;
    private TextView reservePersonText;
    private TextView phoneText;
    private RelativeLayout balkDateLayout;
    private TextView sitePayText;
    private TextView commentButton;
    private TextView addButton;
    private TextView reductionButton;
    private final int requestCodeA = 10001;
    private final int requestCodeB = 10002;
    /**
     * Built with this activity when the object is constructed, before onCreate.
     */
    Handler handler = new ConfirmationOrderHandler(this);

    /**
     * 绑定订单信息数据
     */
    void bindOrderInfo(ConfirmationOrderInfo info) {
        // The loader receives the image source, the info object, the target view and a callback
        // bound to this activity.
        ImageLoader.display(info.confirmationOrderShortImage,
                info, courtImage, this, new ConfirmationOrderIconLoader(this));
        courtShortText.setText(info.confirmationOrderShortText);
        courtPhoneText.setText(info.confirmationOrderCourtPhoneNum);
        reserveDateText.setText(info.confirmationOrderReserveDate);
        balkDateText.setText(info.confirmationOrderBalkDate);
        reservePersonText.setText(info.confirmationOrderReservePerson);
        phoneText.setText(info.confirmationOrderPhoneNum);
        // Concatenating with "" hands setText a String; an int argument would instead be looked up
        // as a string resource id.
        unitPriceText.setText("" + info.confirmationOrderUnitPrice);
        reservePersonNumText.setText(info.confirmationOrderReservePersonNum);
        reservePriceText.setText("" + info.confirmationOrderReservePrice);
        buckleAdvanceText.setText("" + info.confirmationOrderBuckleAdvance);
        sitePayText.setText("" + info.confirmationOrderSitePay);
        // Example: a person count of "2" and a total of 600 produce "2人订单总额：600元".
        allPriceText.setText(info.confirmationOrderReservePersonNum
                + "人订单总额：" + info.confirmationOrderReserveAllPrice + "元");
        // Runs after every text view is filled and passes the current values of finalDateTime,
        // courtAddress and courtName.
        initActivityDateTime(reserveDateText,
                balkDateText, commentButton, finalDateTime, courtAddress, courtName);
    }

    /**
     * 判断保存的时间是否晚于截止时间（当天11:59，19点以后顺延到次日11:59）
     * 晚于截止时间返回true
     */
    boolean isReserveExpired(long requestTime) {
        // The calendar starts at requestTime and is moved to a cutoff at 11:59, either on that day
        // or on the next day.
        Calendar cal = Calendar.getInstance();
        // requestTime is in seconds, so it is scaled to milliseconds.
        cal.setTimeInMillis(requestTime * 1000);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        // Only hours 20 to 23 push the cutoff to the next day, so a request at 19:40 keeps the
        // same-day cutoff.
        if (h > 19)
            cal.add(Calendar.DAY_OF_MONTH, 1);
        // Only hour and minute are overwritten, so the seconds and milliseconds of requestTime
        // carry over. Example: a request at 20:15:30 on the 5th gives a cutoff of 11:59:30 on the
        // 6th.
        cal.set(Calendar.HOUR_OF_DAY, 11);
        cal.set(Calendar.MINUTE, 59);
        long dateLine = cal.getTime().getTime() / 1000;
        // The time compared is read from preferences under "Result_DateTime", not from
        // requestTime. requestTime only decides the cutoff.
        long oneClickDatetime = DateUtil.parseMinuteToSeconds(GolfHousekeeper.preferences.getString("Result_DateTime", ""));
        // Only a strictly later time counts as expired; a saved time equal to the cutoff returns
        // false.
        boolean isOutDate = oneClickDatetime > dateLine;
        return isOutDate;
    }

    /**
     * 为标题栏增加事件
     */
    private void saveResultDateTime() {
        setTitleText(getResources().getString(R.string.confirmationOrderTitleStr));
        setLeftButton(getResources().getString(R.string.common_back_button), new CancelOrderClickListener(this));
        setRightButton(getResources().getString(R.string.orderRight), new ConfirmOrderClickListener(this));
    }

    /**
     * 注册ViewID
     */
    private void formatDateTime() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout
                , R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    private void bindClickListeners() {
        commentButton.setOnClickListener(new ConfirmationOrderClickListener(this));
        reductionButton.setOnClickListener(new ConfirmationOrderClickListener(this));
        addButton.setOnClickListener(new ConfirmationOrderClickListener(this));
        reserveDateText.setOnClickListener(new ConfirmationOrderClickListener(this));
        balkDateLayout.setOnClickListener(new ConfirmationOrderClickListener(this));
    }
    private void findViews() {
        courtImage = (ImageView) findViewById(R.id.confirmationOrderShortImage);
        courtShortText = (TextView) findViewById(R.id.confirmationOrderShortText);
        courtPhoneText = (TextView) findViewById(R.id.confirmationOrderCourtPhoneNum);
        reserveDateText = (TextView) findViewById(R.id.confirmationOrderReserveDateText);
        balkDateLayout = (RelativeLayout) findViewById(R.id.confirmationOrderBalkDateTextLayout);
        balkDateText = (TextView) findViewById(R.id.confirmationOrderBalkDateText);
        reservePersonText = (TextView) findViewById(R.id.confirmationOrderReservePersonText);
        phoneText = (TextView) findViewById(R.id.confirmationOrderPhoneNumText);
        unitPriceText = (TextView) findViewById(R.id.confirmationOrderUnitPriceText);
        reservePersonNumText = (TextView) findViewById(R.id.confirmationOrderReservePersonNumText);
        reservePriceText = (TextView) findViewById(R.id.confirmationOrderReservePriceText);//总的预订价
        buckleAdvanceText = (TextView) findViewById(R.id.confirmationOrderBuckleAdvanceText);
        sitePayText = (TextView) findViewById(R.id.confirmationOrderSitePayText);
        allPriceText = (TextView) findViewById(R.id.confirmationOrderReserveAllPriceText);
        commentButton = (TextView) findViewById(R.id.confirmationOrderCommentButton);
        // isSeckill must already be set. onCreate reads it before calling findViews.
        if (isSeckill) {
            commentButton.setText("秒杀并确认");
            commentButton.setBackgroundResource(R.drawable.sk_big_red_btn);
        }
        reductionButton = (TextView) findViewById(R.id.confirmationReductionButton);
        addButton = (TextView) findViewById(R.id.confirmationAddButton);
        // In flash-sale mode both the add and reduce buttons are disabled, so the count cannot be
        // changed here.
        if (isSeckill) {
            reductionButton.setEnabled(false);
            addButton.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_order);
        // The flash-sale fields stay 0 unless the flag is true.
        isSeckill = getIntent().getBooleanExtra("seckill", false);
        if (isSeckill) {
            seckillPrice = getIntent().getIntExtra("aPrice", 0);
            seckillNum = getIntent().getIntExtra("numSk", 0);
            seckillActDate = getIntent().getLongExtra("actDate", 0);
        }
        // Flash-sale mode formats the activity date (seconds to milliseconds). Otherwise the value
        // saved in preferences is reused, with an empty string as the default.
        finalDateTime = isSeckill ? DateUtil.formatMinute(new Date(seckillActDate * 1000)) :
                GolfHousekeeper.preferences.getString("Final_Result_DateTime", "");
        SharedPreferences.Editor editor = GolfHousekeeper.preferences.edit();
        // Writes the chosen time back under the same key, so a flash-sale order replaces the
        // previously stored time. commit writes synchronously.
        editor.putString("Final_Result_DateTime", finalDateTime);
        editor.commit();
        siteId = getIntent().getStringExtra("SITE_ID");
        // A missing commodity id reads as -1.
        commodityId = getIntent().getLongExtra("COMMODITY_ID", -1);
        saveResultDateTime();
        // findViews must come before bindClickListeners, which dereferences the views it finds.
        findViews();
        formatDateTime();
        bindClickListeners();
        // The thread is passed to showWaitDialog before start, so the dialog is tied to it before
        // loading begins.
        OrderInfoLoadThread loadThread = new OrderInfoLoadThread(this);
        showWaitDialog(R.string.common_waiting_please, loadThread);
        loadThread.start();
    }
}
