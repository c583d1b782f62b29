/*
 * More screen. onCreate sets the title, binds the menu rows, fills the version and nearby range
 * texts, attaches a MoreMenuClickListener to each row and starts a MoreMemberInfoLoadThread behind
 * a wait dialog. onResume refills the nearby range text from shared preferences. A back press is
 * turned into an exit confirmation, and the handler field is bound to this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.AppUtil;

/**
 * @Description: 更多页面界面类
 */
public class MoreActivity extends BaseActivity {
	
	private RelativeLayout memberCenterLayout;
	private RelativeLayout orderDetailLayout;
	private RelativeLayout gameScoreLayout;
	
	private RelativeLayout nearlySiteLayout;
	private TextView nearbySiteValueText;
	/**
	 * @Description: 设置标题
	 */
	private void saveResultDateTime(){
		this.setTitleText(getResources().getString(R.string.moreTitleStr));
	}
	
	private final int mode2 = 1;
	private void formatDateTime() {
		
		// 设置版本信息
		TextView textView = (TextView)this.findViewById(R.id.golfEditionText);
		// The version text is the app name, the version from AppUtil and 版本, joined without
		// spaces.
		String appVersionName = "高尔夫管家" + AppUtil.getVersionName(GolfHousekeeper.appContext) + "版本";
		
		textView.setText(appVersionName);
		
		nearbySiteValueText = (TextView)findViewById(R.id.nearby_Site_Value);
		// The range is stored in preferences as an int of kilometres. When it is unset, the text
		// shows 150km.
		nearbySiteValueText.setText(String.valueOf(GolfHousekeeper.preferences.getInt("nearby_site_value",150))+"km");
	}
	
	RelativeLayout shareQrCodeLayout;
	RelativeLayout moreRecommendLayout;
	RelativeLayout moreOpinionLayout;
	RelativeLayout moreTelephoneButton;
	RelativeLayout moreBackButton;
	
	private void initViews() {
		shareQrCodeLayout = (RelativeLayout) this.findViewById(R.id.shareQrCodeLayout);
		
		moreRecommendLayout = (RelativeLayout) this.findViewById(R.id.moreRecommendLayout);
		// The recommend row is hidden, but setClickListeners still gives it a listener.
		moreRecommendLayout.setVisibility(View.GONE);
		
		moreOpinionLayout = (RelativeLayout) this.findViewById(R.id.moreOpinionLayout);
		moreTelephoneButton = (RelativeLayout) this.findViewById(R.id.moreTelephoneButton);
		moreBackButton = (RelativeLayout) this.findViewById(R.id.moreBackButton);
		memberCenterLayout =(RelativeLayout) this.findViewById(R.id.member_center_layout);
		orderDetailLayout = (RelativeLayout) this.findViewById(R.id.order_detail_layout);
		gameScoreLayout = (RelativeLayout) this.findViewById(R.id.game_score_layout);
		nearlySiteLayout = (RelativeLayout) this.findViewById(R.id.nearly_site_layout);
	}
	
	private void registerViewIds() {
		addPreDrawListeners(new int[]{
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.right_button,
				R.id.right_little_button,
				
				R.id.golfEditionText,
				R.id.moreRecommendAndGradeAndOpinionLayout,
				
				R.id.moreRecommendText,
				R.id.shareQrCode,
				R.id.shareQrCodeIco,
				R.id.moreRecommendTextIco,
				R.id.moreOpinionText,
				R.id.moreOpinionTextIco,
				R.id.moreTelephoneButton,
				R.id.moreTelephoneTextIco,
				R.id.moreBackButton,
				
				R.id.member_center_layout,
				R.id.member_center_name,
				R.id.member_center_icon,
				R.id.order_detail_layout,
				R.id.order_detail_name,
				R.id.order_detail_icon,
				R.id.game_score_layout,
				R.id.game_score_name,
				R.id.game_score_icon,
				R.id.nearly_site_layout,
				R.id.nearly_site_text,
				R.id.nearby_Site_Value,
				R.id.tv_nearbySite_arrow
		});
	}
	
	private void setClickListeners() {
		
		shareQrCodeLayout.setOnClickListener(new MoreMenuClickListener(this));
		moreRecommendLayout.setOnClickListener(new MoreMenuClickListener(this));
		moreOpinionLayout.setOnClickListener(new MoreMenuClickListener(this));
		moreTelephoneButton.setOnClickListener(new MoreMenuClickListener(this));
		moreBackButton.setOnClickListener(new MoreMenuClickListener(this));
		memberCenterLayout.setOnClickListener(new MoreMenuClickListener(this));
		orderDetailLayout.setOnClickListener(new MoreMenuClickListener(this));
		gameScoreLayout.setOnClickListener(new MoreMenuClickListener(this));
		nearlySiteLayout.setOnClickListener(new MoreMenuClickListener(this));
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_more);
		this.saveResultDateTime();
	
		// initViews must run before setClickListeners, because the listeners are attached to the
		// fields it assigns; an unassigned field would throw there.
		initViews();
		formatDateTime();
		registerViewIds();
		
		setClickListeners();
		
		MoreMemberInfoLoadThread loadThread = new MoreMemberInfoLoadThread(this);
		// The thread is handed to showWaitDialog before start, so the dialog is set up before
		// loading begins.
		showWaitDialog(R.string.common_waiting_please, loadThread);
		loadThread.start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 监听按钮事件
		boolean intercept = false;
		
		// Only the first event of a key press is handled. Auto-repeated events from a held back
		// key fall through to super.
		if(event.getRepeatCount()==0){
			 switch(keyCode){
			  case KeyEvent.KEYCODE_BACK:
				
				  // Back is consumed so the activity stays open; the dialog's two listeners handle
				  // the user's choice.
				  intercept = true;
				  this.showTipDialog(this, "提示", "您真的要退出吗", 
						  "确定", "取消", new MoreExitClickListener(this), 
						  new MoreEmptyClickListener(this));
				  
				  break;
			  }
		} 
		if(intercept == false) {
			intercept = super.onKeyDown(keyCode, event);
		}

		return intercept;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the version and range texts, so a changed nearby_site_value preference shows
		// when the screen returns to the foreground.
		formatDateTime();
	}
	
	Handler handler = new MoreMessageHandler(this);	
}
