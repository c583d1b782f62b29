/*
 * Shows the flash-sale list of venue slots and goods under a countdown banner; both lists are read
 * from the DAOs into one SeckillAdapter. countdownSeconds is shared state. updateCountdown lowers
 * it by one per call and pushes it to the adapter and the banner. Every detail screen opened from
 * here also receives it as "sk_date". Ordering through startOrder only goes ahead once the
 * countdown has reached zero. tickRunnable is removed from the handler on stop and on destroy, and
 * a new SeckillLoadTask runs on create and again on restart.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.dao.GoodsDao;
import com.fenrenix.golf.dao.SeckillDao;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.Seckill;
import com.fenrenix.golf.ui.adapter.SeckillAdapter;

import java.util.List;

public class SeckillActivity extends BaseMapActivity {


    static final String TAG = SeckillActivity.class.getSimpleName();
    ListView seckillListView;
    SeckillAdapter adapter;

    // 剩余倒计时，精确到秒
    long countdownSeconds;
    private TextView countdownText;

    //倒计时
    Handler handler = new Handler();
    /**
     * Built in initViews with a SeckillFlingListener; dispatchTouchEvent feeds it every touch
     * before the views see it.
     */
    private GestureDetector gestureDetector;

    public void view_site(View view) {
        // The tag must be a Seckill or null. A null tag makes the click do nothing, and any other
        // type throws ClassCastException.
        Seckill seckill = (Seckill) view.getTag();

        if (seckill != null) {
            Intent intent = new Intent();
            intent.setClass(this, DetailsStadiumActivity.class);
            intent.putExtra("SITE_ID", seckill.siteId);
            intent.putExtra("aPrice", seckill.aPrice);
            intent.putExtra("numSk", seckill.num);
            intent.putExtra("actDate", seckill.actDate);
            intent.putExtra("seckill", true);
            // Passes the seconds left at the moment of the click, so the detail screen gets a
            // snapshot rather than a live value.
            intent.putExtra("sk_date", countdownSeconds);
            startActivity(intent);
        }
    }

    public void view_goods(View view) {
        Goods goods = (Goods) view.getTag();

        if (goods != null) {
            Intent intent = new Intent();
            intent.setClass(this, DetailsGoodsActivity.class);
            intent.putExtra("SECKILL_ID", goods.seckillId);
            intent.putExtra("GOODS_ID", goods.goodsId);
            intent.putExtra("goods_name", goods.goodsName);
            intent.putExtra("aPrice", goods.aPrice);
            intent.putExtra("numSk", goods.num);
            intent.putExtra("seckill", true);
            intent.putExtra("sk_date", countdownSeconds);

            startActivity(intent);
        }
    }

    public void left_btn_onclick(View view) {
        finish();
    }

    /**
     * Builds exactly the same intent as view_goods, so both handlers open the goods detail screen
     * the same way; change them together.
     */
    public void good_btn_onclick(View view) {
        Goods goods = (Goods) view.getTag();

        if (goods != null) {
            Intent intent = new Intent();
            intent.setClass(this, DetailsGoodsActivity.class);
            intent.putExtra("SECKILL_ID", goods.seckillId);
            intent.putExtra("GOODS_ID", goods.goodsId);
            intent.putExtra("goods_name", goods.goodsName);
            intent.putExtra("aPrice", goods.aPrice);
            intent.putExtra("numSk", goods.num);
            intent.putExtra("seckill", true);
            intent.putExtra("sk_date", countdownSeconds);

            startActivity(intent);
        }
    }

    public void sk_btn_onclick(View view) {
        Seckill seckill = (Seckill) view.getTag();

        if (seckill != null) {
            startOrder(seckill);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seckill);
        initViews();
        new SeckillLoadTask(this).execute();
    }

    void startOrder(Seckill seckill) {

        // While the countdown is still positive the click does nothing; at 0 or below, including
        // negative values, the order screen opens.
        if (countdownSeconds <= 0) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), ConfirmationOrderActivity.class);
            intent.putExtra("SITE_ID", seckill.siteId);
            intent.putExtra("aPrice", seckill.aPrice);
            intent.putExtra("numSk", seckill.num);
            intent.putExtra("actDate", seckill.actDate);
            intent.putExtra("seckill", true);
            startActivity(intent);
        }
    }


    private void initViews() {
        setTitleText("黄金12点");
        countdownText = (TextView) findViewById(R.id.countdown);
        countdownText.setVisibility(View.VISIBLE);

        seckillListView = (ListView) findViewById(R.id.listView_seckill);
        // The adapter receives both lists at construction, and the DAO queries run here on the UI
        // thread during onCreate.
        adapter = new SeckillAdapter(this, getSeckillList(), getGoodsList());
        seckillListView.setAdapter(adapter);

        gestureDetector = new GestureDetector(this, new SeckillFlingListener(this));
    }


    final List getSeckillList() {
        List<Seckill> seckillList = SeckillDao.listAll();

        return seckillList;
    }

    final List getGoodsList() {
        List<Goods> goodsList = GoodsDao.listAll();
        return goodsList;
    }


    /**
     * 格式化倒计时
     */
    public String formatCountdown(long countdown) {

        // Negative input is clamped to 0. Example: 3725 gives 3725/3600 = 1 hour, 3725 % 3600 =
        // 125, 125/60 = 2 minutes and 125 % 60 = 5 seconds, shown as 1时2分5秒.
        long second = countdown <= 0 ? 0 : countdown;
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 3600 % 60;


        String format = String.format("%s时%s分%s秒", hours, minutes, seconds);


        return format;
    }


    protected void updateCountdown() {
        // The decrement happens before display, so a call with 1 second left shows 0时0分0秒, hides
        // the banner and stops ticking in that same call.
        --countdownSeconds;
        adapter.setCountdown(countdownSeconds);
        countdownText.setText("本次秒杀倒计时：" + formatCountdown(countdownSeconds));

        if (countdownSeconds <= 0) {
            countdownText.setVisibility(View.GONE);
            // Removing the pending posts of tickRunnable ends the ticking once zero is reached.
            handler.removeCallbacks(tickRunnable);
        }

    }

    /**
     * This one instance is the one removed in updateCountdown, onStop and onDestroy;
     * removeCallbacks matches by identity, so a different instance would not be cancelled.
     */
    Runnable tickRunnable = new CountdownRunnable(this);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports the event as handled, it is consumed and child views such as
        // the list never receive it.
        if (gestureDetector.onTouchEvent(ev))
            return true;

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ticking while the screen is not visible.
        handler.removeCallbacks(tickRunnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the sale data each time the activity comes back, since onStop removed the tick
        // runnable.
        new SeckillLoadTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler.removeCallbacks(tickRunnable);
    }
}
