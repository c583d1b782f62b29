/*
 * Confirmation page for an existing member's registration. onCreate sets the title, plus a "客服"
 * right button and a "返回" left button. It then shows the name, gender, mobile number and password
 * passed in the intent, each in its own text view. Finally it wires the confirm button to an
 * OldRegisterLoginClickListener and registers the page's view ids.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.aldevel.golf.R;

/**
 * 老会员注册，完善信息页面
 */
public class CompleteOldRegidteredActivity extends BaseActivity {

	private Button sureButton;// 确定按钮

	/**
	 * Taken from the "mobileNum" and "pwd" extras. Both stay package-visible fields after
	 * onCreate.
	 */
	String mobileNum, password;// 手机号；密码

	private String name, gender;

	Handler handler = new CompleteOldRegisterHandler(this);

	private void saveResultDateTime() {
		addPreDrawListeners(new int[] {R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.rl_old_cp_layout, R.id.rl_old_cp_respect,
				R.id.tv_old_cp_name, R.id.tv_old_cp_hello,
				R.id.tv_old_cp_person, R.id.ll_old_cp_ph,
				R.id.ll_old_cp_ph_layout, R.id.tv_old_complete_rg_tel,
				R.id.tv_old_complete_rg_number, R.id.ll_old_cp_pwd_lay,
				R.id.tv_old_complete_rg_password,
				R.id.tv_complete_rg_password_number, R.id.rl_old_cp_bt_layout,
				R.id.bt_old_complete_registered_main,
				R.id.rl_old_cp_person_lay});
	}

	// ========= Override============
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_old_complete_registered);

		// 头部标题
		setTitleText(getResources().getString(R.string.golfMemberRegistered));
		// This page uses a fixed title size of 35 instead of the default.
		setTitleTextSize(35);
		setRightButton("客服", new ConfirmOldRegisterClickListener(this));
		setLeftButton("返回", new CancelOldRegisterClickListener(this));

		// The extras are read under the keys "name", "mobileNum", "pwd" and "gender". A missing
		// extra gives null, which the text view shows as empty.
		Intent intent = this.getIntent();// 获取传入的注册信息
		name = intent.getStringExtra("name");
		mobileNum = intent.getStringExtra("mobileNum");
		password = intent.getStringExtra("pwd");
		gender = intent.getStringExtra("gender");
		TextView nameTV = ((TextView) findViewById(R.id.tv_old_cp_name));
		nameTV.setText(name);
		TextView genderTV = ((TextView) findViewById(R.id.tv_old_cp_gender));
		genderTV.setText(gender);
		// 前页面的电话
		TextView numberTV = ((TextView) findViewById(R.id.tv_old_complete_rg_number));
		numberTV.setText(mobileNum);

		TextView passwordTV = ((TextView) findViewById(R.id.tv_complete_rg_password_number));
		// The password is shown exactly as received, in a plain text view.
		passwordTV.setText(password);
		// 确定
		sureButton = (Button) this
				.findViewById(R.id.bt_old_complete_registered_main);
		sureButton.setOnClickListener(new OldRegisterLoginClickListener(this));
		// The ids are registered only after every text view has been filled.
		saveResultDateTime();
	}

}
