/*
 * Shows a list screen backed by ActivitiesAdapter, with a right title button wired to
 * GoldTimeRefreshListener. The list is reloaded through GoldTimeLoaderThread behind a wait dialog
 * each time the activity resumes, including right after onCreate. The back key asks for
 * confirmation before exiting.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ListView;

import com.aldevel.golf.R;
import com.fenrenix.golf.ui.adapter.ActivitiesAdapter;

public class GoldTimeActivity extends BaseActivity {

	private ListView listView;

	private final int requestCode = 2002;

	ActivitiesAdapter adapter;

	Handler handler = new GoldTimeHandler(this);

	private void saveResultDateTime() {
		// The adapter is created with null as its data; the content comes from the load that
		// onResume() starts through refresh().
		adapter = new ActivitiesAdapter(this, null);
		// 设置列表适配器
		listView = (ListView) findViewById(R.id.GoldTime_ListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GoldTimeItemClickListener(this));
		listView.setOnScrollListener(new GoldTimeScrollListener(this));
	}

	/**
	 * 格式化界面元素
	 */
	private void formatDateTime() {
		int[] ids = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(ids);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化
		setContentView(R.layout.activity_gold_time_list);
		setTitleText(getResources().getString(R.string.gold_time_title));
		setRightButton(getResources().getString(R.string.orderRight),
				new GoldTimeRefreshListener(this));
		// 初始化数据列表
		saveResultDateTime();
		// 格式化页面元素
		formatDateTime();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is intercepted to show the exit dialog, and returning true
		// consumes it; repeated events and other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			this.showTipDialog(this, "提示", "您真的要退出吗", "确定", "取消",
					new GoldTimeExitListener(this), new GoldTimeEmptyClickListener(
							this));
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the list loads after onCreate and again whenever the user
		// comes back to this screen.
		refresh();
	}

	/**
	 * 重新加载活动列表
	 */
	void refresh() {
		// 启动加载线程
		GoldTimeLoaderThread loader = new GoldTimeLoaderThread(this);
		this.showWaitDialog(R.string.common_waiting_please, loader);
		loader.start();
	}

}
