/*
 * Shows a member's photo, name, sex and phone, plus three money figures taken from the first
 * consumption record. A row is bound to ConsumeRecordClickListener. onCreate sets the title bar,
 * finds the views, registers ids with addPreDrawListeners and binds the row. It then starts
 * MemberConsumptionLoadThread behind a wait dialog. showMemberInfo and showConsumeRecords write
 * into the views found by formatDateTime, so they only work once onCreate has run it.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.imageloader.ImageLoader;

import java.util.List;

public class MemberConsumptionActivity extends BaseActivity
{
	ImageView				photoImageView;
	TextView				nameText;
	TextView				sexText;
	TextView				phoneText;
	TextView				reservedCurrBalanceText;
	TextView				reservedBalanceText;
	TextView				consumeTotalText;
	RelativeLayout			recordButton;

	private final int		MEMBER_INFO_REQUEST_CODE		= 20001;
	private final int		CONSUME_RECORD_REQUEST_CODE		= 20002;

	/**
	 * handle back message from thread
	 */
	Handler handler = new ConsumptionMessageHandler(this);

	/**
	 * 展示用户信息
	 * 
	 * @param memberInfo
	 */
	void showMemberInfo(MemberInfo memberInfo)
	{
		ImageLoader.display(memberInfo.icon, memberInfo, photoImageView, this, new ConsumptionImageLoader(this));
		nameText.setText(memberInfo.name);
		sexText.setText(memberInfo.memberSex);
		// Appending "" turns the value into a String. setText therefore shows it as text and does
		// not pick an overload such as setText(int), which reads a resource id.
		phoneText.setText(memberInfo.memberPhoneNum + "");
	}
	/**
	 * 展示消费记录
	 * 
	 * @param recordList
	 */
	void showConsumeRecords(List recordList)
	{
		// A null or empty list shows 0元 in all three fields. Otherwise only element 0 is read, so
		// later records never change the display. Example: with two records where the first has
		// currBalance 300, the screen shows 300元 whatever the second holds.
		if (recordList == null || recordList.size() == 0)
		{
			reservedCurrBalanceText.setText("0" + "元");
			reservedBalanceText.setText("0" + "元");
			consumeTotalText.setText("0" + "元");
		}
		else
		{
			// The raw List carries no element type, so each read is cast to ConsumeRecordInfo. An
			// element of any other class throws ClassCastException here.
			reservedCurrBalanceText.setText(((ConsumeRecordInfo) recordList.get(0)).currBalance + "元");
			reservedBalanceText.setText(((ConsumeRecordInfo) recordList.get(0)).balance + "元");
			consumeTotalText.setText(((ConsumeRecordInfo) recordList.get(0)).total + "元");
		}
	}
	/**
	 * Only sets the title text and the back button with its ConsumptionFinishListener.
	 */
	private void saveResultDateTime()
	{
		setTitleText(getResources().getString(R.string.consumeManagementStr));
		setLeftButton(getResources().getString(R.string.common_back_button), new ConsumptionFinishListener(this));
	}
	/**
	 * Must run before bindRecordButton and before any results are shown, since both use these
	 * fields.
	 */
	private void formatDateTime()
	{
		photoImageView = (ImageView) findViewById(R.id.memberPhotoText);
		nameText = (TextView) findViewById(R.id.memberNameText);
		sexText = (TextView) findViewById(R.id.memberSexText);
		phoneText = (TextView) findViewById(R.id.memberPhoneNumText);
		reservedCurrBalanceText = (TextView) findViewById(R.id.memberReservedCurrBalanceValue);
		reservedBalanceText = (TextView) findViewById(R.id.memberReservedBalanceText);
		consumeTotalText = (TextView) findViewById(R.id.memberConsumeTotalText);
		recordButton = (RelativeLayout) findViewById(R.id.memberRecordButton);
	}
	private void registerViewIds()
	{
		int[] viewIds = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.commentMemberTitleLayout, R.id.memberPhotoLayout,
				R.id.memberPhotoText, R.id.memberNameText, R.id.memberSexText, R.id.memberPhoneLayout, R.id.memberPhoneIcon, R.id.memberReservedBalanceAndConsumeTotalLayout, R.id.memberReservedBalanceText_1,
				R.id.memberReservedBalanceText, R.id.memberConsumeTotalText_1, R.id.memberConsumeTotalText, R.id.memberRecordButton, R.id.memberRecordButtonText, R.id.memberRecordButtonIco };
		addPreDrawListeners(viewIds);
	}
	private void bindRecordButton()
	{
		recordButton.setOnClickListener(new ConsumeRecordClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_consumption_activity);
		saveResultDateTime();
		formatDateTime();
		registerViewIds();
		/** 绑定消费记录按钮 */
		bindRecordButton();
		MemberConsumptionLoadThread thread = new MemberConsumptionLoadThread(this);
		showWaitDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
