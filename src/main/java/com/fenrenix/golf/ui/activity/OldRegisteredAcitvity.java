/*
 * Verification page for an existing member. onCreate shows the name, gender and mobile number
 * passed as extras, binds the code, nickname and password fields, wires the title and submit
 * buttons, then starts OldRegisterSmsCountdownTask. resend_sms starts a background
 * VerificationCodeRunnable, and the handler field is bound to this activity at construction.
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

/**
 * @Description: 老用户注册的验证页面
 */
public class OldRegisteredAcitvity extends BaseActivity {

	private Button sureButton;
	EditText verificationEdit;
	EditText nicknameEdit;
	EditText pwdEdit;
	private TextView nameText;
	private TextView genderText;
	private TextView mobileNumText;
	TextView resendSmsText;
	private ScrollView scrollView;
	String name;
	String mobileNum;
	String gender;

	private void saveResultDateTime() {
		addPreDrawListeners(new int[] { 
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.right_button,
				R.id.right_little_button });
	}
	
	/**
	 * @Description: 给重新发送短信字样加下划线
	 */
	final void formatDateTime() {
		// The span runs from index 0 to the full text length with flags 0, so every character is
		// underlined. resendSmsText must already be bound by onCreate.
		SpannableString content = new SpannableString(resendSmsText.getText());
		content.setSpan(new UnderlineSpan(), 0, resendSmsText.getText().length(), 0);
		resendSmsText.setText(content);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.old_registered);

		Intent intent = this.getIntent();
		name = intent.getStringExtra("name");
		mobileNum = intent.getStringExtra("mobileNum");
		gender = intent.getStringExtra("gender");

		
		scrollView = (ScrollView) this.findViewById(R.id.scroll);
		nameText = (TextView) this.findViewById(R.id.tv_old_registered_name);
		genderText = (TextView) this.findViewById(R.id.tv_old_rg_gender);
		mobileNumText = (TextView) this.findViewById(R.id.tv_registered_old_iphone);
		
		// 重新发送短信字样
		resendSmsText = (TextView) this.findViewById(R.id.resend_sms);
		nameText.setText(name);
		genderText.setText(gender);
		mobileNumText.setText(mobileNum);

		// 填写验证码输入框
		verificationEdit = (EditText) this.findViewById(R.id.et_old_registered_verification);

		// 填写昵称输入框
		nicknameEdit = (EditText) this.findViewById(R.id.et_old_rg_to_nickname);

		// 填写密码输入框
		pwdEdit = (EditText) this.findViewById(R.id.et_old_rg_to_pwd);

		// 按钮
		sureButton = (Button) this.findViewById(R.id.bt_old_registered_sure_to);

		this.setTitleText(this.getResources().getString(R.string.golfMemberRegistered));
		this.setTitleTextSize(35);
		this.setRightButton("客服", new OldRegisterActionListener(this));
		this.setLeftButton("返回", new OldRegisterCloseListener(this));

		sureButton.setOnClickListener(new OldRegisterSubmitListener(this));

		// view已经注册
		saveResultDateTime();
		
		// 开启记数任务
		new OldRegisterSmsCountdownTask(this).execute(new Void[0]);
	}

	Handler handler = new OldRegisterHandler(this);

	/**
	 * Public with a single View parameter, the signature that an XML android:onClick attribute
	 * needs. Each call starts a new thread, so repeated taps run the runnable once per tap.
	 */
	public void resend_sms(View v) {
		/* ==== 请求异步线程重新发短信 ==== */
		new Thread(new VerificationCodeRunnable(this)).start();
	}
}
