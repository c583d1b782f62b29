/*
 * Shows the second registration step: it takes the mobile number and SMS code from the launching
 * Intent, shows the number, and collects name, nickname, password and verification code input.
 * onCreate binds the views, the submit listener and the title bar before it reads the extras, so
 * every view field is set before it is written. A SmsCooldownTask starts at creation, and
 * resend_sms runs a SendVerificationCodeThread on a new thread. The handler field, a
 * RegisterNextResultHandler, is the object this activity hands out for results.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aldevel.golf.R;

public class RegisteredToNextActivity extends BaseActivity{

	String mobile;
	private String smsCode;
	
	private ScrollView scrollView;
	private TextView phoneNumberText;
	private Button submitButton;
	TextView resendSmsText;
	EditText nameEdit;
	EditText nicknameEdit;
	EditText passwordEdit;
	EditText verificationEdit; //验证码
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_new_registered);
		
		// formatDateTime must run before bindSubmitClick, because submitButton is only assigned
		// there; in the other order setOnClickListener would be called on null.
		formatDateTime();	//定位文件里面的id
		bindSubmitClick();
		saveResultDateTime();
		applyTitleBarLayout();
		
		Intent intent = this.getIntent();
		// getStringExtra returns null for either key if the caller did not put it.
		smsCode = intent.getStringExtra("code");
		mobile = intent.getStringExtra("mobile");

		phoneNumberText.setText(mobile);
		
		SmsCooldownTask smsTask = new SmsCooldownTask(this);
		smsTask.execute();
		
	}
	
	// 设置标题、返回按钮及客服按钮的点击事件和显示文字
	private void saveResultDateTime(){
		setTitleText("用户注册");
		setLeftCustomButton("返回", new NextCloseClickListener(this));	// 返回
		setRightButton("客服", new NextRefreshClickListener(this));	// 客服
	}
	
	// 页面输入框初始化
	private void formatDateTime(){
		scrollView = (ScrollView) findViewById(R.id.scroll);
		phoneNumberText=(TextView)findViewById(R.id.tv_new_regisgered_number);
		resendSmsText=(TextView)findViewById(R.id.resend_sms);
		// underlineResendText reads resendSmsText, so it can only run after that field is assigned
		// on the line above.
		underlineResendText();
		
		
		nameEdit=(EditText)findViewById(R.id.et_new_registered_name);
		nicknameEdit=(EditText)findViewById(R.id.et_new_registered_nickname);
		passwordEdit=(EditText)findViewById(R.id.et_new_registered_password);
		verificationEdit=(EditText)findViewById(R.id.et_new_verification);
		submitButton=(Button)findViewById(R.id.bt_new_registered_to);
		
	}

	final void underlineResendText() {
		SpannableString spannableString = new SpannableString(resendSmsText.getText());
		
		UnderlineSpan underlineSpan = new UnderlineSpan();
		// The span runs from index 0 to the full text length, so the whole resend label is
		// underlined; flags are 0.
		spannableString.setSpan(underlineSpan, 0, resendSmsText.getText().length(),0);
		
		resendSmsText.setText(spannableString);
	}

	// 注册提交按钮点击事件
	private void bindSubmitClick() {
		
		submitButton.setOnClickListener(new CompleteRegisterClickListener(this));
	}
	
	 /**
	   *  点击重发验证码
	   * @param view
	   */
	public void resend_sms(View view){
		// The resend request runs on its own thread so the UI thread is not blocked; each tap
		// starts a new thread.
		final Thread thread = new Thread(new SendVerificationCodeThread(this));
		thread.start();
	}

	private void applyTitleBarLayout() {
		// Registers pre-draw listeners through BaseActivity for the title bar ids used on this
		// screen.
		addPreDrawListeners(new int[]{
				R.id.common_title_relativeLayout,R.id.common_title_linearLayout,R.id.left_button,
				R.id.right_button,R.id.right_little_button
		});
	}
	

	/**
	 * Created at instance construction, so the handler already exists when onCreate starts tasks
	 * that may post to it.
	 */
	Handler handler = new RegisterNextResultHandler(this);
	
	

}
