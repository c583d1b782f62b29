/*
 * Shows the member center menu: four tappable rows, each with its own MemberCenterClickListener,
 * and a text view for the member name. onCreate sets the title bar, finds the views, passes the id
 * list to addPreDrawListeners, and then attaches the listeners. The listeners need the fields
 * filled first. Every onResume, including the first one right after onCreate, starts
 * MemberCenterInfoLoadThread behind a wait dialog, so member data is fetched again whenever the
 * screen comes back to the front.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;

public class MemberCenterActivity extends BaseActivity
{
	private RelativeLayout	homeLandLayout;					// 个人信息布局
	private RelativeLayout	homeManagementLayout;				// 消费管理布局
	private RelativeLayout	homeInformationLayout;			// 我的资讯布局
	private RelativeLayout	orderHistoryLayout;					// 订单记录布局
	/**
	 * Package-private, unlike the layout fields, so other code in this package can reach it.
	 */
	TextView				memberNameText;						// 会员昵称
	private final int		MEMBER_CENTER_REQUEST_CODE	= 1;
	/**
	 * handle back message from thread
	 */
	@SuppressLint("HandlerLeak")
	Handler					handler						= new MemberInfoHandler(this);

	/**
	 * Only looks up views. It must run before formatDateTime, which dereferences these fields.
	 */
	private void saveResultDateTime()
	{
		homeLandLayout = (RelativeLayout) findViewById(R.id.member_center_home_land);
		homeManagementLayout = (RelativeLayout) findViewById(R.id.member_center_home_management);
		homeInformationLayout = (RelativeLayout) findViewById(R.id.member_center_home_information);
		memberNameText = (TextView) findViewById(R.id.tv_member_name);
		orderHistoryLayout = (RelativeLayout) findViewById(R.id.order_history_layout);
	}

	private void formatDateTime()
	{
		homeInformationLayout.setOnClickListener(new MemberCenterClickListener(this));
		homeLandLayout.setOnClickListener(new MemberCenterClickListener(this));
		homeManagementLayout.setOnClickListener(new MemberCenterClickListener(this));
		orderHistoryLayout.setOnClickListener(new MemberCenterClickListener(this));
	}

	private void registerViewIds()
	{
		int[] viewIds = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.rl_member_center, R.id.member_center_home_land,
				R.id.tv_member_center_home_land, R.id.member_center_home_arrow, R.id.tv_member_name, R.id.information_line_layout, R.id.member_center_home_management, R.id.tv_tencent_arrow, R.id.information_line_layout1,
				R.id.tv_member_center_home_information, R.id.tv_information_arrow, R.id.tv_member_center_home_management, R.id.member_center_home_information, R.id.order_history_layout,
				R.id.order_history, R.id.order_history_arrow };
		addPreDrawListeners(viewIds);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_center_home);
		/** 初始化Title */
		setTitleText(getResources().getString(R.string.memberCenterTitleStr));
		setLeftButton(getResources().getString(R.string.common_back_button), new MemberCenterFinishListener(this));
		saveResultDateTime();
		registerViewIds();
		formatDateTime();
	}
	@Override
	protected void onResume()
	{
		/** 当从其他Activity回到此Activity，UI更新 */
		super.onResume();
		// A new thread is built on each resume because a Java Thread can be started only once.
		MemberCenterInfoLoadThread loadThread = new MemberCenterInfoLoadThread(this);
		showWaitDialog(R.string.common_waiting_please, loadThread);
		loadThread.start();
	}
}
