/*
 * Hosts the app's five main screens as intent-backed tabs, whose indicator views are sized from
 * the screen width. onCreate initialises analytics, registers TabVoteReceiver for the vote
 * broadcast and starts TabVoteCheckThread. It then sets up the TabHost and builds the tabs before
 * selecting one from the launch intent. onResume can switch tabs again from a one-shot
 * TAB_HOST_INDEX preference, and setUnreadBadge drives the badge on the fourth tab.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.widget.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签栏
 */
public class TabActivity extends android.app.TabActivity {

    private TabHost tabHost;
    Handler handler = new TabVoteNotifyHandler(this);


    /**
     * 初始化友盟
     */
    private void initUmeng() {

        com.umeng.a.a.b(true);
        com.umeng.b.b.a(false);
        com.umeng.b.b.a(this);
        com.umeng.b.b.a(new TabDownloadListener(this));
    }

    private void selectTabFromIntent(Intent intent) {
        // 跳转
        if (intent != null && intent.getExtras() != null) {
            // A missing select_tabs extra falls back to tab 0.
            int tabIndex = intent.getExtras().getInt("select_tabs", 0);
            tabHost.setCurrentTab(tabIndex);
        }
    }




    // 代码形式初始化标签栏
    private void initTabs() {
        // 获取手机相关像素边界
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The order of additions fixes the tab indices: 0 reserve, 1 dating game, 2 score record,
        // 3 gold time, 4 more. setUnreadBadge, select_tabs and TAB_HOST_INDEX all rely on this
        // order.
        List<TabItem> items = new ArrayList<TabItem>();
        items.add(new TabItem(this, ReserveCourtActivity.class,
                R.drawable.tab_reserve_on_off, R.string.reserveTitle));
        items.add(new TabItem(this, DatingGameActivity.class,
                R.drawable.tab_yueqiu_on_off, R.string.dating_game_title));
        items.add(new TabItem(this, ScoringResultRecordActivity.class,
                R.drawable.tab_result_scoringrecord_on_off, R.string.resultRecordStr));
        items.add(new TabItem(this, GoldTimeActivity.class,
                R.drawable.tab_gold_time_on_off, R.string.gold_time_title));
        items.add(new TabItem(this, MoreActivity.class,
                R.drawable.tab_more_on_off, R.string.moreTitleStr));

        // Counted from the list rather than from the tabs actually added, and used below to divide
        // the total tab-bar height.
        int tabItemsNumber = items.size();

        for (int i = 0; i < items.size(); i++) {
            final TabItem item = items.get(i);
            Class<?> tabClass = item.activityClass;

            if (tabClass != null) {
                TabHost.TabSpec spec = tabHost.newTabSpec(tabClass
                        .getName());

                View tabView = getLayoutInflater().inflate(
                        R.layout.common_guide, null);

                ImageView imageView = (ImageView) tabView.findViewById(R.id.Guide_Image);


                LinearLayout guideLayout = (LinearLayout) tabView.findViewById(
                        R.id.Guide_Text_Layout);


                TextView guideText = (TextView) tabView.findViewById(R.id.Guide_Text);

                imageView.setBackgroundResource(item.index);
                ((TextView) tabView.findViewById(R.id.Guide_Name)).setText(item.title);

                // Sizes scale from a 640-pixel-wide design. On a 1080-pixel screen the factor is
                // 1.6875, giving height 98→165, width 122→205, side margins 2.5→4 and vertical
                // margins 6.5→10 after int truncation. The cast requires the icon's parent in
                // common_guide to be a RelativeLayout.
                RelativeLayout.LayoutParams linearLayoutParmas = (RelativeLayout.LayoutParams) imageView
                        .getLayoutParams();

                // 高度
                int h = (int) (((float) dm.widthPixels / (float) 640) * 98);
                // 宽度
                int w = (int) (((float) dm.widthPixels / (float) 640) * 122);

                linearLayoutParmas.height = h;
                linearLayoutParmas.width = w;
                linearLayoutParmas.setMargins(
                        (int) (((float) dm.widthPixels / (float) 640) * 2.5),
                        (int) (((float) dm.widthPixels / (float) 640) * 6.5),
                        (int) (((float) dm.widthPixels / (float) 640) * 2.5),
                        (int) (((float) dm.widthPixels / (float) 640) * 6.5));

                // 设置标签
                spec.setIndicator(tabView);
                Intent intent = new Intent();
                intent.setClass(this, tabClass);
                // Each tab's content is a full activity, run through the LocalActivityManager that
                // was passed to setup in onCreate.
                spec.setContent(intent);
                tabHost.addTab(spec);
            }
        }

        TabWidget tabWidget = tabHost.getTabWidget();
        // 获取图片长度
        int width = (int) (((float) dm.widthPixels / (float) 640) * 111);
        // Each indicator's height becomes width*5/tabItemsNumber. With five items that equals
        // width, e.g. 111*1.6875 = 187 pixels on a 1080-wide screen.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            Log.d("TabWidget", tabWidget.getChildAt(i).getLayoutParams().height
                    + "");
            tabWidget.getChildAt(i).getLayoutParams().height = width * 5 / tabItemsNumber;
        }

        // Reads back the first tab's height, so at least one tab must exist. The content frame is
        // padded at the bottom by that height, and the widget is set to the same height.
        int mTabWidgetHeight = tabWidget.getChildAt(0).getLayoutParams().height;
        FrameLayout tabContent = (FrameLayout) findViewById(android.R.id.tabcontent);
        tabContent.setPadding(0, 0, 0, mTabWidgetHeight);
        tabWidget.getLayoutParams().height = mTabWidgetHeight;

    }


    private void checkUpdate() {
        new TabVoteCheckThread(this).start();

    }

    final void showUpdateDialog() {
        new UpdateDialog(this, new TabVoteClickListener(this)).show();
    }

    /**
     * 设置第四个标签上的角标数字
     */
    public void setUnreadBadge(long number) {
        // Index 3 is the fourth tab added in initTabs, the gold time tab; getChildAt returns null
        // if fewer than four tabs exist.
        View item = getTabHost().getTabWidget().getChildAt(3);
        TextView view = (TextView) item
                .findViewById(R.id.Guide_Text);
        LinearLayout linearLayout = (LinearLayout) item
                .findViewById(R.id.Guide_Text_Layout);
        if (number > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            // Counts above 10 show N and 1 to 10 show the number, e.g. 10 shows 10 and 11 shows N.
            if (number > 10) {
                view.setText("N");
            } else
                view.setText("" + number);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the indicator layout.
            linearLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);


        // 友盟
        initUmeng();

        // 投票
        IntentFilter filter = new IntentFilter();
        // Only broadcasts carrying this action reach TabVoteReceiver.
        filter.addAction("GFAppDelegateShowVoteNotification");

        registerReceiver(new TabVoteReceiver(this), filter);


        checkUpdate();

        // 获取窗体
        tabHost = getTabHost();
        // 初始化窗体
        tabHost.setup(getLocalActivityManager());

        // 初始化tabhost
        initTabs();

        // Selecting from the intent has to follow initTabs, since before that there are no tabs to
        // select.
        Intent intent = getIntent();
        selectTabFromIntent(intent);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // -1 means no pending request. An in-range index switches tabs once and is reset to -1, so
        // later resumes do not switch again; out-of-range values are ignored and stay stored.
        int tabIndex = GolfHousekeeper.preferences.getInt("TAB_HOST_INDEX", -1);
        if (tabIndex >= 0 && tabIndex < tabHost.getTabWidget().getTabCount()) {
            tabHost.setCurrentTab(tabIndex);

            SharedPreferences.Editor edit = GolfHousekeeper.preferences.edit();
            edit.putInt("TAB_HOST_INDEX", -1);
            // commit writes synchronously and returns a success flag, which is not checked here.
            edit.commit();
        }
    }
}
