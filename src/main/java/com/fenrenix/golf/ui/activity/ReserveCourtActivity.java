/*
 * Runs the main court-reservation screen: a gallery, city, date, time and party-size controls, a
 * search entry and a slide-in LeftView menu. onCreate sets the title and LeftView, binds the view
 * fields, gives each clickable control a ReserveCourtChoiceClickListener, and starts a
 * ClubListLoader behind a wait dialog. The handler field holds a ReserveCourtResultHandler, and
 * setGalleryList feeds a list into the gallery. onResume and onPause form a pair: resume fills the
 * default date and time, starts gallery auto-scroll and the application's location client, and
 * starts a SiteAllInfoUpdater, while pause stops the scroll and the location client. The back key
 * asks for confirmation before leaving.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.ui.util.ViewScaler;
import com.fenrenix.golf.util.widget.LeftView;

import java.util.List;

public class ReserveCourtActivity extends BaseActivity{

	static final String TAG = ReserveCourtActivity.class.getSimpleName();
	private final int cityRequestCode = 11;
	
	private ReserveGalleryLayout galleryLayout;
	private RelativeLayout searchLayout;
	private RelativeLayout cityLayout;
	private LinearLayout dateTimeLayout;
	private LinearLayout dateLayout;
	private TextView dateText;
	private TextView dateTimeText;
	private TextView addButtonText;
	private TextView reduceButtonText;
	private TextView changeButtonText ;
	
	
	LeftView leftView;
	
	TextView cityText = null;
	EditText peopleNumEdit = null;
	private TextView cityText1 = null;
	private TextView timeText = null;
	private TextView peopleNumText1 = null;

	/**
	 * Passes this activity with the list so the gallery knows which screen shows it; the list is a
	 * raw type, so its element type is not checked here.
	 */
	void setGalleryList(List list) {
		galleryLayout.setData(list, this);	// 设置是那个activity显示
	}
	
	/**
	 * Launches another app's splash activity by fixed package and class name, in a new task with
	 * the VIEW action. If no installed activity matches, a download dialog is offered instead.
	 */
	final void formatDateTime() {
		ComponentName comp = new ComponentName("cn.aorunde.golfdating", "cn.aorunde.golfdating.ui.SplashActivity");
        Intent intent = new Intent();
        intent.setComponent(comp); 
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");

        // Checking first avoids starting an intent nothing can handle; any exception that still
        // occurs is logged rather than crashing the screen.
        if(isIntentResolvable(intent)){    
            try{   
            	this.startActivity(intent);
            }
            catch(Exception e){ 
            	 Log.e("junmp to other app", ""+e);
            }
        }else{
        	this.showDownloadDialog();
        }

    }
	
	private void showDownloadDialog(){
		ReserveCourtActivity curActivity = this;
		 // Confirm runs DownloadAppClickListener and cancel runs ReserveNoOpClickListener, both
		 // bound to this activity.
		 showTipDialog(curActivity, "友情提示", "您还没安装此应用，是否到商店下载？", "好的", "取消", new DownloadAppClickListener(curActivity),new ReserveNoOpClickListener(curActivity));
	}
	
    private void bindTitleViewIds(){
	    // Lists every title-bar and reservation-panel id for addPreDrawListeners; this runs in
	    // onCreate and again on every onResume.
	    addPreDrawListeners(new int[]{
		    	R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,
		    	R.id.menu_button,R.id.right_button,R.id.right_little_button,R.id.reserveGalleryLayout,
		    	R.id. reserveCityRelativeLayout, R.id.reserveCityTimePopLayout,
		    	R.id.reserveCityIconText,R.id.reserveCityText_1, R.id.reserveCityText_icon,
		    	R.id.reserveCityText,R.id.reserve_time_layout,R.id.reserveTimeIconText,R.id.reserveTimeText,
		    	R.id.reserveDateTimeTextLayout,R.id.reserveDateTextLayout,R.id.reserve_people_num_layout,
		    	R.id.reserve_search_layout,R.id.reservePopNumIconText,R.id.reservePopNumText_1,
		    	R.id.reserve_reduction_layout,R.id.reserve_reduction_button,R.id.reservePopNumEditText,
		    	R.id.reserve_add_button,R.id.reserve_change_button,R.id.searchforallsite,R.id.reserveSearchText_1,
		    	R.id.reserveSearchText_icon,R.id.reserveSearchText
	    });
    }
    
    //获取xml里面的控件
    private void initViews()
    {
    	// initViews must run before bindClickListeners, which dereferences these fields.
    	galleryLayout = (ReserveGalleryLayout) findViewById(R.id.reserveGalleryLayout);
    	cityLayout = (RelativeLayout) findViewById(R.id.reserveCityRelativeLayout);
    	cityText = (TextView) findViewById(R.id.reserveCityText);
    	dateLayout = (LinearLayout) findViewById(R.id.reserveDateTextLayout);
    	dateTimeLayout = (LinearLayout) findViewById(R.id.reserveDateTimeTextLayout);
    	peopleNumEdit=(EditText) findViewById(R.id.reservePopNumEditText);
    	addButtonText=(TextView) findViewById(R.id.reserve_add_button);
    	reduceButtonText=(TextView)findViewById(R.id.reserve_reduction_button);
    	changeButtonText=(TextView)findViewById(R.id.reserve_change_button);
    	dateText=(TextView)findViewById(R.id.reserveDateText);
    	dateTimeText=(TextView)findViewById(R.id.reserveDateTimeText);
    	cityText1=(TextView)findViewById(R.id.reserveCityText_1);
    	timeText=(TextView)findViewById(R.id.reserveTimeText);
    	peopleNumText1=(TextView)findViewById(R.id.reservePopNumText_1);
    	searchLayout=(RelativeLayout)findViewById(R.id.reserve_search_layout);
    }
    
    private void bindClickListeners()
    {
    	// Each of the seven controls gets its own new ReserveCourtChoiceClickListener instance
    	// bound to this activity.
    	cityLayout.setOnClickListener(new ReserveCourtChoiceClickListener(this));
    	dateLayout.setOnClickListener(new ReserveCourtChoiceClickListener(this));
    	dateTimeLayout.setOnClickListener(new ReserveCourtChoiceClickListener(this));
    	addButtonText.setOnClickListener(new ReserveCourtChoiceClickListener(this));
    	reduceButtonText.setOnClickListener(new ReserveCourtChoiceClickListener(this));
    	changeButtonText.setOnClickListener(new ReserveCourtChoiceClickListener(this));
    	searchLayout.setOnClickListener(new ReserveCourtChoiceClickListener(this));
    }
    
    // 判断是否可以加载界面
    public boolean isIntentResolvable( final Intent intent ) {
      // queryIntentActivities with flags 0 returns the matching activities; a size above zero
      // means at least one can take the intent.
      return getPackageManager().queryIntentActivities( intent, 0 ).size() > 0;
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 12 is acted on; results for any other code are ignored.
		switch(requestCode) {
			case 12:
				
				if(resultCode == RESULT_OK) {
					// The data Intent is only read after RESULT_OK, and the extras bundle is still
					// null-checked before use.
					Bundle returnData = data.getExtras();
					if(returnData != null) {
						String cityString;
						cityString = returnData.getString("city");
						cityText.setText(cityString);
						// The chosen city is stored under "Result_City"; commit() writes
						// synchronously and returns only after the write.
						SharedPreferences.Editor _editor = GolfHousekeeper.preferences.edit();
						_editor.putString("Result_City", cityString);
						_editor.commit();
					}
				}
				break;
			
		}
			
	}
    
    
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.reserve_court_activity);

		setTitleText(getResources().getString(R.string.reserveTitle));
		setMenuButtonListener(new ReserveCourtToggleListener(this));
		
		leftView = new LeftView(this);
		leftView.setButtonClicklistener(new ReserveCourtClickListener(this));
		leftView.setVoteClickListener(new VoteClickListener(this));
		// LeftView is layered over the whole content area, FILL_PARENT in both dimensions, and
		// then set not clickable.
		addContentView(leftView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		leftView.setClickable(false);
		
     
		ViewTreeObserver observer = leftView.getViewTreeObserver();
        // ViewScaler is attached as a pre-draw listener to LeftView's tree observer.
        observer.addOnPreDrawListener(new ViewScaler(leftView));
		
		
		initViews();
		bindClickListeners();
		bindTitleViewIds();
		

		ClubListLoader clubListLoader = new ClubListLoader(this);
		// The wait dialog is given the loader before the loader starts, so the dialog is showing
		// while it runs.
		showWaitDialog(R.string.common_waiting_please,clubListLoader);
		clubListLoader.start();
		
	}
	
	Handler handler = new ReserveCourtResultHandler(this);
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;

		// Key code 4 is KEYCODE_BACK, and a repeat count of 0 limits this to the first press.
		// Returning true consumes the key, so the activity closes only through the dialog's
		// confirm listener.
		if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
			showTipDialog(this, "提示", "您真的要退出吗", "确定", "取消", new ReserveCourtExitListener(
					this), new ReserveCourtNoOpListener(this));
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Stops gallery auto-scroll while the screen is hidden; onResume starts it again.
		this.galleryLayout.stopAutoScroll();
		GolfHousekeeper app =(GolfHousekeeper)this.getApplication();
		// The application's shared location client runs only while this screen is in the
		// foreground and is restarted in onResume.
		app.locationClient.stop();
	}


	@Override
	protected void onResume() {
		super.onResume();
		
		
		// The date and time labels are reset to their defaults on every resume.
		this.initDefaultDateTime(this.dateText, this.dateTimeText);
		
		this.galleryLayout.startAutoScroll();
		this.bindTitleViewIds();
		
		GolfHousekeeper app = (GolfHousekeeper)this.getApplication();
		
		app.locationClient.start();
		app.requestLocation();

		
		SiteAllInfoUpdater siteInfoUpdater = new SiteAllInfoUpdater(this);
		// A new updater thread is started on every resume.
		siteInfoUpdater.start();
		
	}
}
