/*
 * Step of new user registration that displays the number passed in the phone extra. It binds the
 * verification code field and handles the confirm button with RegisterNextListener, and the title
 * bar gets back and customer service buttons.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldevel.golf.R;

public class NewVerificationRegisteredActivity extends BaseActivity {

	private Button sureButton;
	EditText verificationEdit;

	private TextView numberText;
	String phone;

	private void saveResultDateTime() {
		addPreDrawListeners(new int[] { 
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout,
				R.id.left_button, 
				R.id.right_button,
				R.id.right_little_button });
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.new_verification);
		this.setTitleText("用户注册");
		saveResultDateTime();

		// A missing phone extra gives null, and TextView.setText then shows empty text.
		phone = this.getIntent().getStringExtra("phone");

		numberText = (TextView) this.findViewById(R.id.tv_new_verification_number);
		numberText.setText(phone);

		this.setLeftButton("返回", new RegisterBackListener(this));

		this.setRightButton("客服", new RegisterActionListener(this));

		verificationEdit = (EditText) this.findViewById(R.id.et_new_verification);

		sureButton = (Button) this.findViewById(R.id.bt_new_verification_sure);

		sureButton.setOnClickListener(new RegisterNextListener(this));
	}

}
