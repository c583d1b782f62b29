/*
 * Shows the login screen: it fills the phone and password fields from values in
 * GolfHousekeeper.preferences, wires six buttons to LoginButtonClickListener, and asks for
 * confirmation before leaving on Back. onCreate finds every view before calling
 * saveResultDateTime, because that method writes into those views. onResume runs
 * saveResultDateTime again, so the fields match the stored values each time the screen returns. A
 * true isLogin extra in the starting intent starts TabActivity and finishes this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtil;

public class LoginActivity extends BaseActivity
{
	EditText					phoneEditText;
	EditText					keyEditText;
	private Button				loggedInButton;												// 登陆按钮
	private Button				toRegisteredButton;											// 注册按钮
	private Button				toShoppingButton;											// 逛逛按钮
	private RelativeLayout		rememberPwdLayout;
	Button						rememberPwdButton;
	private Button				getBackPwdButton;
	/**
	 * handle back message from thread
	 */
	Handler						handler	= new LoginResultHandler(this);
	/**
	 * Copies the stored login state into the views. rememberPwdButton, phoneEditText and
	 * keyEditText must already be found, so this can only run after the findViewById calls in
	 * onCreate. IS_REMEMBER_PWD counts as true when it was never stored.
	 */
	private void saveResultDateTime()
	{
 		// 判断是否要记住密码
		boolean isRememberPwd = GolfHousekeeper.preferences.getBoolean("IS_REMEMBER_PWD", true);

		rememberPwdButton.setSelected(isRememberPwd);
		//电话
		String phone = GolfHousekeeper.preferences.getString("Login_Mobile_Number", null);
		// When the stored phone is blank, the field is left as it is, so a number the user typed
		// survives onResume. Only a non-blank stored value overwrites it.
		if (StringUtil.isBlank(phone))
		{
		}
		else
		{
			phoneEditText.setText(phone);
		}
		//密码
		String pwd = GolfHousekeeper.preferences.getString("Login_PWD", null);
		// Unlike the phone, a blank stored password clears the field. A password typed and then
		// left behind on pause is gone when the screen resumes.
		if (StringUtil.isBlank(pwd))
		{
			keyEditText.setText("");
		}
		else
			keyEditText.setText(pwd);

	}
	private void formatDateTime()
	{
		// Every id handed to addPreDrawListeners, including the shared title-bar ids. A view that
		// should get the same handling must be added to this list.
		int[] viewIds = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.top_login_layout, R.id.et_login_phone_number, R.id.et_login_key,
				R.id.bt_login_logged_in, R.id.bt_login_to_registered, R.id.bt_login_to_shopping, R.id.rl_drawable_background, R.id.ll_login_line, R.id.ll_login_phone_number, R.id.ll_line_layout_up, R.id.ll_line_layout_down,
				R.id.ll_login_password, R.id.rl_login_to_land, R.id.ll_login_low_background, R.id.rl_to_registered, R.id.rl_login_user_registered, R.id.rl_login_to_shopping, R.id.remember_pwd_layout,
				R.id.remember_pwd_text, R.id.remember_pwd_btn, R.id.get_back_pwd_layout, R.id.get_back_pwd_btn };
		addPreDrawListeners(viewIds);
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		com.umeng.a.a.b(true);
		com.umeng.b.b.a(false);
		com.umeng.b.b.a(this);
		com.umeng.b.b.a(new DownloadResultListener(LoginActivity.this));

		/**
		 * 判断是否处于登录状态
		 */
		Intent i = getIntent();
		// Defaults to false when the intent has no isLogin extra.
		boolean isLogin = i.getBooleanExtra("isLogin", false);
		if (isLogin)
		{
			startActivity(new Intent(LoginActivity.this, TabActivity.class));
			// finish does not leave onCreate, so the setup below still runs for this finishing
			// activity.
			this.finish();
		}
		setTitleText("高尔夫管家");
		setRightButton("客服", new LoginClickListener(LoginActivity.this));
		phoneEditText = (EditText) findViewById(R.id.et_login_phone_number);
		keyEditText = (EditText) findViewById(R.id.et_login_key);
		loggedInButton = (Button) findViewById(R.id.bt_login_logged_in);
		toRegisteredButton = (Button) findViewById(R.id.bt_login_to_registered);
		toShoppingButton = (Button) findViewById(R.id.bt_login_to_shopping);
		rememberPwdLayout = (RelativeLayout) findViewById(R.id.remember_pwd_layout);
		rememberPwdButton = (Button) findViewById(R.id.remember_pwd_btn);
		getBackPwdButton = (Button) findViewById(R.id.get_back_pwd_btn);
		loggedInButton.setOnClickListener(new LoginButtonClickListener(LoginActivity.this));
		toRegisteredButton.setOnClickListener(new LoginButtonClickListener(LoginActivity.this));
		toShoppingButton.setOnClickListener(new LoginButtonClickListener(LoginActivity.this));
		rememberPwdLayout.setOnClickListener(new LoginButtonClickListener(LoginActivity.this));
		rememberPwdButton.setOnClickListener(new LoginButtonClickListener(LoginActivity.this));
		getBackPwdButton.setOnClickListener(new LoginButtonClickListener(LoginActivity.this));
		saveResultDateTime();
		// The watcher is attached after the first saveResultDateTime, so that call's setText does
		// not reach it. The setText calls made later from onResume do reach it.
		keyEditText.addTextChangedListener(new PasswordWatcher(LoginActivity.this));
		formatDateTime();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first Back event of a press (repeat count 0) opens the exit dialog, and
		// returning true consumes it. Auto-repeat Back events and all other keys fall through to
		// super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			showTipDialog(LoginActivity.this, "提示", "您真的要退出吗", "确定", "取消", new ExitClickListener(LoginActivity.this), new NoOpLoginClickListener(LoginActivity.this));
			return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		saveResultDateTime();
	}

}
