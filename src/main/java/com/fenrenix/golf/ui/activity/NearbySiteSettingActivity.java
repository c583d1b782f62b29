/*
 * Lets the user view and edit the nearby search range. onCreate shows the nearby_site_value
 * preference (150 when unset) in an edit field, leaves saving to NearbySiteSaveListener on the
 * confirm button, and puts NearbySiteCloseListener on the back button.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;

/**
 * @Description 附近的范围设置界面
 */
public class NearbySiteSettingActivity extends BaseActivity {
	
	private Button confirmButton;
	EditText nearbySiteValueEdit;
	
	private void saveResultDateTime() {
		addPreDrawListeners(new int[] { 
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button, 
				R.id.right_button,
				R.id.right_little_button,
				R.id.nearby_site_value_layout,
				R.id.nearby_site_value,
				R.id.confirm_layout,
				R.id.btn_confirm
					});
	}
	

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_nearby_site_setting);
		this.setTitleText("附近的范围设置");
		this.setLeftButton(this.getResources().getString(R.string.common_back_button), new NearbySiteCloseListener(this));
		//绑定控件
		nearbySiteValueEdit = (EditText)this.findViewById(R.id.nearby_site_value);
		confirmButton = (Button)this.findViewById(R.id.btn_confirm);
		
		//数据加载
		nearbySiteValueEdit.setText(String.valueOf(GolfHousekeeper.preferences.getInt("nearby_site_value",150)));
		
		//设置监听
		confirmButton.setOnClickListener(new NearbySiteSaveListener(this));
		
		
		//view已经注册处理
		this.saveResultDateTime();	
	}
	

}
