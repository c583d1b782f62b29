/*
 * Shows a user profile in one of two modes, chosen by whether the launching Intent carries a
 * serializable "user" extra. Without the extra, onResume sets a title bar with a 编辑 button and
 * starts PerInfoLoadThread behind a wait dialog. With it, the passed User is shown read-only, with
 * name and phone hidden and the birth value reduced to an age band. Both refreshInfo and
 * fillUserInfo start an AvatarDownloadThread, and showIcon puts iconBitmap into the rounded icon
 * view.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.user_defined.RoundedImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DatingGamePerInfoActivity extends BaseActivity {
	private TextView nameText;
	private TextView nicknameText;
	private TextView mobileText;
	private TextView genderText;
	private TextView birthdayText;
	private TextView ageText;
	private TextView jobText;
	private TextView almostText;
	private TextView tagText;
	private TextView moreText;
	RoundedImageView iconView;
	Handler handler = new PerInfoHandler(this);

	/**
	 * Turns a birth string into an age band from the year difference alone. Null or 保密 give "- -".
	 * Otherwise the first four characters of the trimmed string are parsed as the year, so the
	 * string must start with a four-digit year or substring or parseInt throws. Upper bounds are
	 * inclusive: a difference of 30 gives "< 30", 31 gives "30 - 40", 60 gives "50 - 60" and 61
	 * gives "> 60".
	 */
	private String getAgeRange(String birth) {
		String birthYear = null;
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		String rangeAge = "";
		if (birth == null || birth.equals("保密")) {
			rangeAge = "- -";
		} else {
			birthYear = birth.trim().substring(0, 4);
			int differYear = currentYear - Integer.parseInt(birthYear);
			if (differYear > 0 && differYear <= 30) {
				rangeAge = "< 30";
			} else if (differYear <= 40) {
				rangeAge = "30 - 40";
			} else if (differYear <= 50) {
				rangeAge = "40 - 50";
			} else if (differYear <= 60) {
				rangeAge = "50 - 60";
			} else {
				rangeAge = "> 60";
			}
		}

		return rangeAge;
	}

	User userInfo;
	Bitmap iconBitmap;
	private Map<String, Object> extraInfo = new HashMap<String, Object>();

	/**
	 * userInfo stays null when no "user" extra was passed, which makes fillUserInfo a no-op.
	 */
	private void saveResultDateTime() {
		// 获取页面跳转过来的用户
		userInfo = (User) getIntent().getSerializableExtra("user");

	}

	// 标题栏
	private void formatDateTime() {
		setTitleText("个人信息");
		setLeftButton("返回", new PerInfoBackListener(this));
		setRightButton("编辑", new PerInfoEditListener(this));
	}

	// 标题栏
	private void initPlayerTitleBar() {
		setTitleText("玩家信息");
		setLeftButton("返回", new PerInfoFinishListener(this));
	}

	// 传入标题栏控件的 id
	private void hideCommonViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	// 绑定视图
	private void bindViews() {

		nameText = (TextView) findViewById(R.id.name);
		nicknameText = (TextView) findViewById(R.id.nickname);
		mobileText = (TextView) findViewById(R.id.mobile);
		genderText = (TextView) findViewById(R.id.gender);
		birthdayText = (TextView) findViewById(R.id.birthday);
		ageText = (TextView) findViewById(R.id.age);
		jobText = (TextView) findViewById(R.id.job);
		almostText = (TextView) findViewById(R.id.almost);
		tagText = (TextView) findViewById(R.id.tag);
		moreText = (TextView) findViewById(R.id.more);
		iconView = (RoundedImageView) findViewById(R.id.icon);

	}

	/**
	 * Read-only view of a passed-in player. The name and phone rows are hidden, ageText gets a
	 * fixed label, and birthdayText shows getAgeRange's band instead of the birth value. It does
	 * nothing when userInfo is null, and each call starts a new AvatarDownloadThread for the icon.
	 */
	private void fillUserInfo() {

		if (userInfo != null) {
			LinearLayout nameLa = (LinearLayout) findViewById(R.id.nameLayout);
			LinearLayout phoneLa = (LinearLayout) findViewById(R.id.phoneLayout);
			nameLa.setVisibility(View.GONE);
			phoneLa.setVisibility(View.GONE);
			ageText.setText("年龄");
			nicknameText.setText(userInfo.getNick());
			genderText.setText(userInfo.getGender());
			jobText.setText(userInfo.getJob());
			birthdayText.setText(this.getAgeRange(userInfo.getBirth()));
			almostText.setText(userInfo.getAlmost());
			tagText.setText(userInfo.getTag());
			moreText.setText(userInfo.getMore());

			AvatarDownloadThread getAvaThread = new AvatarDownloadThread(
					this, userInfo.getIcon());
			getAvaThread.start();

		}
	}

	// 填充用户个人信息
	final void refreshInfo() {
		// Unlike fillUserInfo, this shows the name, the mobile number and the raw birth string.
		// Being package-private, it can be called from same-package classes such as the handler.
		if (userInfo != null) {

			nameText.setText(userInfo.getName());
			nicknameText.setText(userInfo.getNick());
			genderText.setText(userInfo.getGender());
			jobText.setText(userInfo.getJob());
			mobileText.setText(userInfo.getMobile());
			birthdayText.setText(userInfo.getBirth());
			almostText.setText(userInfo.getAlmost());
			tagText.setText(userInfo.getTag());
			moreText.setText(userInfo.getMore());

			// 设置头像
			AvatarDownloadThread getAvaThread = new AvatarDownloadThread(
					this, userInfo.getIcon());
			getAvaThread.start();

		}
	}

	// 显示头像
	final void showIcon() {
		// Nothing in this class assigns iconBitmap; this only pushes its current value into
		// iconView, so the field has to be set first.
		iconView.setImageBitmap(iconBitmap);
	}

	private void loadUserInfo() {
		// 加载用户信息
		PerInfoLoadThread thread = new PerInfoLoadThread(this);
		showWaitDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yq_xinxi);
		// The "user" extra is read here, once, before onResume picks a mode, so fillUserInfo
		// already has userInfo when it runs.
		saveResultDateTime();
		hideCommonViews();
		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// No "user" extra means the own profile: the edit title bar and a server load. Otherwise a
		// passed-in player is shown read-only. Either path runs on every resume.
		if (getIntent().getSerializableExtra("user") == null) {
			formatDateTime();
			loadUserInfo();
		} else {
			initPlayerTitleBar();
			fillUserInfo();
		}

	}

}
