/*
 * Site detail screen that sets its layout and title bar in onCreate. On every onResume it starts a
 * MySiteLoadThread after handing it to a wait dialog; handler is a MySiteHandler built on this
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.aldevel.golf.R;

public class DatingGameMySiteActivity extends BaseActivity {
	final static String TAG = DatingGameMySiteActivity.class.getSimpleName();
	Handler handler = new MySiteHandler(this);
	SiteListAdapter siteDetailTask;

	// 标题栏
	private void formatDateTime() {
		// 标题
		setTitleText("球局详情");
		setLeftButton("返回", new MySiteBackListener(this));
	}

	// 传入标题栏控件的 id
	private void hideCommonViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	private void loadSiteDetail() {
		MySiteLoadThread thread = new MySiteLoadThread(this);
		showWaitDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yq_mysite);
		formatDateTime();
		hideCommonViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate repeats the fetch each time the screen returns to
		// the front.
		loadSiteDetail();
	}

}
