/*
 * Lists saved scoring records and offers a new-record entry, but only to a logged-in user.
 * onCreate sets the title, finds the add row and the list, registers view ids and binds click
 * listeners. onResume checks login each time the screen returns: it either starts a background
 * load behind a wait dialog, or hides the add entry and prompts a login. The back key asks for
 * confirmation instead of leaving at once.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.ui.adapter.ScoringRecordAdapter;

public class ScoringResultRecordActivity extends BaseActivity {
	private final int addRecordRequest = 30001;
	private final int editRecordRequest = 30002;
	ScoringRecordAdapter recordAdapter;
	private RelativeLayout addRecordLayout;
	ListView recordListView;
	Handler handler = new ScoringRecordHandler(this);

	/** 设置标题 */
	private void saveResultDateTime() {
		setTitleText(getResources().getString(
				R.string.resultRecordStr));
	}

	/** 初始化View */
	private void formatDateTime() {
		addRecordLayout = (RelativeLayout) findViewById(R.id.resultRecordAddNewRecord);
		recordListView = (ListView) findViewById(R.id.resultRecordListView);
	}

	private void registerViewIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.resultRecordAddNewRecord,
				R.id.resultRecordAddNewRecordLayout,
				R.id.resultRecordAddNewRecordText,
				R.id.resultRecordAddNewRecordIco });
	}

	private void bindListeners() {
		addRecordLayout.setOnClickListener(new RecordNewScoringClickListener(this));
		recordListView.setOnItemClickListener(new RecordItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_record);
		saveResultDateTime();
		formatDateTime();
		registerViewIds();
		bindListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press opens the exit dialog, not key repeats; returning true stops
		// the default back action.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			showTipDialog(this, "提示", "您真的要退出吗", "确定", "取消",
					new RecordExitClickListener(this),
					new RecordNoOpClickListener(this));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so while logged in the records reload each time the screen
		// returns.
		if (GolfHousekeeper.isLoggedIn()) {
			findViewById(R.id.resultRecordAddNewRecord)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.resultRecordAddNewRecordLayout)
					.setVisibility(View.VISIBLE);
			ScoringRecordLoadThread loadThread = new ScoringRecordLoadThread(this);
			// The wait dialog is given the thread before the thread starts.
			showWaitDialog(R.string.common_waiting_please, loadThread);
			loadThread.start();
			recordListView.setFocusable(false);
		} else {
			// When logged out, the add rows are hidden but still take up layout space, and a
			// one-button login prompt is shown.
			findViewById(R.id.resultRecordAddNewRecord)
					.setVisibility(View.INVISIBLE);
			findViewById(R.id.resultRecordAddNewRecordLayout)
					.setVisibility(View.INVISIBLE);
			showTipDialog(this, "提示", "请您先登录", "确定", null,
					new RecordLoginClickListener(this), null);
		}
	}

}
