/*
 * Shows a list of game scores. onCreate sets up the title bar, the list and its GameScoreAdapter.
 * onResume starts GameScoreLoaderThread behind a wait dialog. The handler field is created with
 * this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.aldevel.golf.R;

import java.util.List;

public class GameScoreActivity extends BaseActivity {

    private ListView scoreList;
    GameScoreAdapter adapter;
    @SuppressLint("HandlerLeak")
    Handler handler = new GameScoreHandler(this);
    List items;

    /**
     * 处理各种控件
     */
    private void saveResultDateTime() {

        setTitleText(getResources().getString(R.string.game_score_list));
        setLeftButton(getResources().getString(R.string.common_back_button), new GameScoreBackListener(this));
        // The list view needs the layout from setContentView, so this method must run after it.
        scoreList = (ListView) findViewById(R.id.Game_ListView);
        adapter = new GameScoreAdapter(this, this);
        scoreList.setAdapter(adapter);
        scoreList.setOnItemClickListener(new GameScoreItemClickListener(this));
    }

    private void formatDateTime() {
        addPreDrawListeners(new int[]{
                R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout,
                R.id.left_button,
                R.id.right_button,
                R.id.right_little_button
        });
    }

    /**
     * 设置界面
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_sitelist_activity);
        saveResultDateTime();
        formatDateTime();
    }

    /**
     * The loader thread runs on every resume, not only on the first start, so the list is reloaded
     * each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GameScoreLoaderThread thread = new GameScoreLoaderThread(GameScoreActivity.this);
        showWaitDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
