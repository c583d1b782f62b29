/*
 * Lists the user's score records and offers an entry for adding a new one. onCreate sets the
 * title, binds the views and pre-draw ids, and attaches the add-layout and list-item listeners.
 * Loading happens in onResume, so the list is fetched again each time the screen comes back. A
 * logged-out user sees the add controls hidden and a login prompt instead. ResultRecordLoader runs
 * behind a wait dialog, and the handler field holds a ResultRecordHandler.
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
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.ui.adapter.ResultRecordAdapter;

public class ResultRecordActivity extends BaseActivity{
	
	private RelativeLayout addRecordLayout;
	ListView recordListView;
	ResultRecordAdapter adapter;
	
	private final int requestAddCode = 30001;
	private final int requestEditCode = 30002;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_result_record);

		// formatDateTime assigns addRecordLayout and recordListView, so it must run before
		// bindClickListeners.
		saveResultDateTime();
		formatDateTime();
		bindTitleViewIds();
		bindClickListeners();
	}
	
	void onMemberSelected(MemberInfo member) {
		
	}
	
	// 设置返回按钮和标题
	private void saveResultDateTime(){
		
		setTitleText(getResources().getString(R.string.resultRecordStr));		// 添加标题
		
		setLeftCustomButton(getResources().getString(R.string.common_back_button),	// 添返回按钮
				new ResultRecordCloseListener(this));				// 添加点击事件
	}
	
	// 页面控件初始化
	private void formatDateTime(){
		addRecordLayout = (RelativeLayout) findViewById(R.id.resultRecordAddNewRecord);
		recordListView = (ListView) findViewById(R.id.resultRecordListView);
		
	}
	
    private void bindTitleViewIds(){
    	
    	// Covers the title bar plus the add-record row and its layout, text and icon.
    	addPreDrawListeners	(new int[]{
    	    	R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,R.id.right_button,R.id.right_little_button,
    	    	R.id.resultRecordAddNewRecord,R.id.resultRecordAddNewRecordLayout,R.id.resultRecordAddNewRecordText,R.id.resultRecordAddNewRecordIco
    	    	});
    }
	
    private void bindClickListeners(){

			this.addRecordLayout.setOnClickListener(new ResultRecordScoringListener(this));
			recordListView.setOnItemClickListener(new ResultRecordItemClickListener(this));
    }
    
    // 判断用户是否登录
	@Override
	protected void onResume() {
		super.onResume();
		// Both add controls are made visible again here because the logged-out branch hides them
		// on an earlier resume.
		if (GolfHousekeeper.isLoggedIn()) {
			findViewById(R.id.resultRecordAddNewRecord).setVisibility(View.VISIBLE);
			findViewById(R.id.resultRecordAddNewRecordLayout).setVisibility(View.VISIBLE);
			
			ResultRecordLoader resultRecordLoader = new ResultRecordLoader(this);
			showWaitDialog(R.string.common_waiting_please,resultRecordLoader);
			resultRecordLoader.start();
			
			// The list view is made non-focusable after the load starts.
			recordListView.setFocusable(false);
		} else {
			findViewById(R.id.resultRecordAddNewRecord).setVisibility(View.INVISIBLE);
			findViewById(R.id.resultRecordAddNewRecordLayout).setVisibility(View.INVISIBLE);
			
			// Passing null for the negative text and listener shows only a confirm button, handled
			// by ResultRecordLoginListener.
			this.showTipDialog(this, "提示", "请您先登录", "确定", null, new ResultRecordLoginListener(this), null);
		}
		
	}


	Handler handler = new ResultRecordHandler(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;

		// Key code 4 is KEYCODE_BACK, and a repeat count of 0 acts only on the first press.
		// Returning true consumes it, so leaving needs the dialog's confirm.
		if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
			this.showTipDialog(this, "提示", "您真的要退出吗", "确定", "取消",
					new ResultRecordExitListener(this), new ResultRecordNoOpListener(this));
			
			result = true;
		}
		else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	

}
