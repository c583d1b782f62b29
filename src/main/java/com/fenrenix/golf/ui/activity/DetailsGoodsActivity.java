/*
 * Shows a goods item and lets a logged-in user buy it through a confirmation dialog. onCreate
 * reads the item's name, price, count, id and date from the intent (only in seckill mode), then
 * sets up the title, looks up views, starts a background fetch behind a wait dialog, and registers
 * pre-draw listeners. fillDetails puts a fetched GoodsDetail into the views: the name, price and
 * count come from the intent fields, while size, images and info rows come from the detail.
 * openOrderSuccess and the seckill button handler move the user on to the order-success screen or
 * the login flow.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.GoodsDetail;
import com.fenrenix.golf.ui.util.ProductDetailsGalleryLayout;
import com.fenrenix.golf.ui.util.ProductInfoLayout;
import com.fenrenix.golf.util.StringUtil;

import java.util.Map;

@SuppressLint("HandlerLeak")
public class DetailsGoodsActivity extends BaseActivity {

    private LinearLayout sizeClickLayout;

    LinearLayout sizeLayout;

    TextView sizeView;

    private LinearLayout goodsInfoLayout;

    private Button scheduledButton;
    private Button skButton;

    /**
     * Seckill state from the intent: loadGoods passes seckillId to the fetch thread, and findViews
     * greys out skButton when seckillDate is positive.
     */
    private String seckillId;
    private boolean isSeckill;
    private long seckillDate;

    String goodsId;
    private String goodsName;
    /**
     * Intent extras that default to 0. fillDetails and the purchase dialog show these values, not
     * fields of GoodsDetail.
     */
    int price, seckillNum;

    GoodsDetail goodsDetail;

    private ProductDetailsGalleryLayout topGallery;

    /**
     * Built when the field initializes with a reference to this activity, so the handler exists
     * before onCreate runs.
     */
    Handler handler = new DetailsGoodsHandler(this);

    /**
     * Holds the last size taken from a GoodsDetail. It is written only in fillDetails.
     */
    String size;

    private TextView nameView;
    private TextView productNumView;
    private TextView priceView;

    /**
     * Appends one ProductInfoLayout per data-list entry without clearing goodsInfoLayout first, so
     * a second call with the same detail adds the rows again.
     */
    void fillDetails(GoodsDetail d) {
        nameView.setText(goodsName);
        priceView.setText(String.valueOf(price) + "元");
        productNumView.setText("数量 " + String.valueOf(seckillNum));

        // A blank size hides the whole size row, but the size text and the size field are still
        // set from d.size.
        if (StringUtil.isBlank(d.size)) {
            sizeClickLayout.setVisibility(View.GONE);
        }
        sizeView.setText(d.size);

        size = d.size;
        topGallery.setData(d, d.getTopImageArr(), this);
        if (d.getDataList() != null) {
            for (int i = 0; i < d.getDataList().size(); i++) {
                ProductInfoLayout item = new ProductInfoLayout(this);
                item.setData(this, (Map) d.getDataList().get(i));
                // The display width is read again on each pass. On a 1080-pixel-wide screen the
                // padding is (int)(1080 / 640f * 20) = (int)33.75 = 33 pixels.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // 按640宽度的设计稿缩放左边距
                item.setPadding((int) (dm.widthPixels / 640f * 20), 0, 0, 0);
                goodsInfoLayout.addView(item);
            }
        }

    }

    /**
     * Sends fixed extras: tag 1, offDuty 0 and an empty shoutName, plus the given order id and the
     * current goodsName.
     */
    void openOrderSuccess(String orderId) {
        Intent it = new Intent();
        it.setClass(this, OrderSuccessfulActivity.class);
        it.putExtra("ACTIVITY_TAG", 1);
        it.putExtra("orderId", orderId);
        it.putExtra("offDuty", 0);
        it.putExtra("name", goodsName);
        it.putExtra("shoutName", "");
        startActivity(it);
    }

    private void setupTitleButtons() {
        setTitleText(goodsName);
        setLeftButton("返回", new FinishGoodsClickListener(this));
    }

    /**
     * Must run after the intent extras are read, because isSeckill and seckillDate decide which
     * button shows.
     */
    private void findViews() {
        topGallery = (ProductDetailsGalleryLayout) findViewById(R.id.product_detail_top_gallery_layout);
        sizeView = (TextView) findViewById(R.id.value_hassize);

        goodsInfoLayout = (LinearLayout) findViewById(R.id.goods_info);
        scheduledButton = (Button) findViewById(R.id.bt_details_scheduled);
        skButton = (Button) findViewById(R.id.sk_btn);

        priceView = (TextView) findViewById(R.id.info_title_hole_price);
        nameView = (TextView) findViewById(R.id.info_title_name);
        productNumView = (TextView) findViewById(R.id.info_title_product_num);
        sizeClickLayout = (LinearLayout) findViewById(R.id.detail_size_click_layout);
        sizeLayout = (LinearLayout) findViewById(R.id.detail_size_layout);
        sizeLayout.setOnClickListener(new SizeSelectClickListener(this));
        if (isSeckill) {
            scheduledButton.setVisibility(View.GONE);
            skButton.setVisibility(View.VISIBLE);
            // Any positive sk_date disables the button, whatever its value. A missing extra (0)
            // leaves the button enabled.
            if (seckillDate > 0) {
                skButton.setEnabled(false);
                skButton.setBackgroundResource(R.drawable.sk_big_dark_btn);
                skButton.setTextColor(getResources().getColor(R.color.sk_disable));
            }
        }
    }

    /**
     * 载入商品数据
     */
    private void loadGoods() {
        // goodsId is assigned only in seckill mode, so in any other mode this check sees the unset
        // value.
        if (StringUtil.isBlank(goodsId)) {
            Toast.makeText(this, "商品ID非法", Toast.LENGTH_SHORT).show();
        } else {
            // The thread is given seckillId rather than goodsId. It is handed to showWaitDialog
            // before start() so the dialog is in place before any fetch work begins.
            FetchGoodsDetailThread thread = new FetchGoodsDetailThread(this, seckillId);
            showWaitDialog(R.string.common_waiting_please, thread);
            thread.start();
        }
    }


    private void adaptViewIds() {
        int[] ids = new int[]{R.id.Title, R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.info_title_hole_price,
                R.id.info_title_name, R.id.info_title_product_num, R.id.info_title_bg, R.id.detiails_gallery_layout, R.id.product_detail_top_gallery_layout};
        addPreDrawListeners(ids);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details_goods);

        // setupTitleButtons and findViews read these fields, so the extras must be read first.
        seckillId = getIntent().getStringExtra("SECKILL_ID");
        isSeckill = getIntent().getBooleanExtra("seckill", false);
        if (isSeckill) {
            goodsId = getIntent().getStringExtra("GOODS_ID");
            goodsName = getIntent().getStringExtra("goods_name");
            price = getIntent().getIntExtra("aPrice", 0);
            seckillNum = getIntent().getIntExtra("numSk", 0);
            seckillDate = getIntent().getLongExtra("sk_date", 0L);
        }
        setupTitleButtons();
        findViews();
        loadGoods();
        adaptViewIds();
    }

    /**
     * Builds the dialog from the screen's current state: the size shown comes from sizeView's
     * text, not the size field.
     */
    public void seckill(View view) {
        if (GolfHousekeeper.isLoggedIn()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("您将购买商品的信息").setIcon(android.R.drawable.ic_dialog_info).setItems(new String[]{"商品名称 :" + goodsName, "数量 :" + seckillNum, "尺寸 :" + sizeView.getText(), "价格 :" + price},
                    null).setPositiveButton("确定", new ConfirmPurchaseDialogListener(this)).setNegativeButton("取消", null).show();
        } else {
            showTipDialog(this, "提示", "请先登录再进行场地预订", "确定", "取消", new LoginRedirectClickListener(this), new NoOpDetailsClickListener(this));
        }
    }

}
