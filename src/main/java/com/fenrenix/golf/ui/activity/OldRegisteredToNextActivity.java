/*
 * Page where an existing member completes registration with a nickname and password. onCreate
 * registers the view ids, binds the fields, wires the title bar buttons and the submit listener,
 * and reads name, mobileNum, code and gender from the intent. Only mobileNum is displayed. The
 * other extras and the edit fields are kept in package-private fields, and the handler field is
 * bound to this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldevel.golf.R;

/**
 * @Description: 老用户注册完善信息的页面
 */
public class OldRegisteredToNextActivity extends BaseActivity {

	private Button nextButton;
	EditText nicknameEdit;
	EditText pwdEdit;

	private TextView phoneText;

	String code;
	String mobileNum;
	String name;
	String gender;
	
	private void saveResultDateTime() {
		addPreDrawListeners(new int[] { 
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.right_button,
				R.id.right_little_button,
				R.id.ll_old_rg_to_layout,
				R.id.tv_old_rg_to_tel,
				R.id.tv_old_rg_to_number,
				R.id.rl_old_rg_to_nicklayout,
				R.id.et_old_rg_to_nickname,
				R.id.rl_old_rg_to_pwdlayout,
				R.id.et_old_rg_to_pwd,
				R.id.rl_old_to_layout,
				R.id.bt_old_rg_to_rg });
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_old_registered);

		saveResultDateTime();

		// 昵称输入框
		nicknameEdit = (EditText) this.findViewById(R.id.et_old_rg_to_nickname);

		// 密码输入框
		pwdEdit = (EditText) this.findViewById(R.id.et_old_rg_to_pwd);

		// 按钮
		nextButton = (Button) this.findViewById(R.id.bt_old_rg_to_rg);

		// 手机号显示
		phoneText = (TextView) this.findViewById(R.id.tv_old_rg_to_number);

		this.setTitleText(this.getResources().getString(R.string.golfMemberRegistered));
		this.setTitleTextSize(35);
		this.setRightButton("客服", new RegisterToNextRetryClickListener(this));
		this.setLeftButton("返回", new RegisterToNextCloseClickListener(this));

		// 获得intent值
		Intent intent = this.getIntent();
		// These are read after the listeners are attached but still inside onCreate, so they are
		// set before any click can be delivered.
		name = intent.getStringExtra("name");
		mobileNum = intent.getStringExtra("mobileNum");
		code = intent.getStringExtra("code");
		gender = intent.getStringExtra("gender");
		

		// 赋值
		phoneText.setText(mobileNum);

		nextButton.setOnClickListener(new RegisterToNextSubmitListener(this));
	}

	Handler handler = new RegisterToNextHandler(this);
}
