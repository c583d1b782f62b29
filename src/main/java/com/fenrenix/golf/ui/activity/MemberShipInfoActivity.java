/*
 * Shows the details of one membership or one pole in a shared layout. The ISMEMBERSHIP extra picks
 * which kind, and MEMBERSHIPID names the item. onCreate sets the title for that kind, registers
 * ids, and, when the id is non-empty, starts MemberShipInfoLoadThread or PoleInfoLoadThread behind
 * a wait dialog. showMemberShipInfo or showPoleInfo then fills the fields, keeps the phone number
 * and binds the confirm button. formatDateTime places a call to that number, or sends a visitor
 * who is not logged in to LoginActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberShipInfo;
import com.fenrenix.golf.entity.PoleInfo;
import com.fenrenix.golf.ui.util.PoleInfoGalleryLayout;
import com.fenrenix.golf.user_defined.DTextView;

/**
 * 功能：球会信息界面 功能说明：显示球会详细信息的界面
 */
public class MemberShipInfoActivity extends BaseActivity
{
	/**
	 * Null until one of the show methods runs. formatDateTime reads its length, so one of them
	 * must have run first.
	 */
	private String			phone;
	/**
	 * False when the extra is absent, since getBoolean defaults to false.
	 */
	private boolean isMemberShip;
	/**
	 * handle back message from thread
	 */
	Handler handler = new MemberShipInfoHandler(this);

	/**
	 * Views are looked up on every call rather than kept in fields. Price and annual fee get 元
	 * appended, and the other fields are shown as given.
	 */
	void showMemberShipInfo(MemberShipInfo info)
	{
		DTextView	memberShipInfoName = (DTextView) findViewById(R.id.member_ship_info_name_data);
		DTextView	memberShipInfoOwn = (DTextView) findViewById(R.id.member_ship_info_own_data);
		DTextView	memberShipInfoPrice = (DTextView) findViewById(R.id.member_ship_info_price_data);
		DTextView	memberShipInfoAnnualFee = (DTextView) findViewById(R.id.member_ship_info_annualFee_data);
		DTextView	memberShipInfoValidity = (DTextView) findViewById(R.id.member_ship_info_validity_data);
		DTextView	memberShipInfoPhone = (DTextView) findViewById(R.id.member_ship_info_phone_data);
		DTextView	memberShipInfoDescribe = (DTextView) findViewById(R.id.member_ship_info_describe_data);

		memberShipInfoName.setText(info.name);
		memberShipInfoOwn.setText(info.own);
		memberShipInfoPrice.setText(info.price + "元");
		memberShipInfoAnnualFee.setText(info.annualFee + "元");
		memberShipInfoValidity.setText(info.validity);
		memberShipInfoPhone.setText(info.phone);
		memberShipInfoDescribe.setText(info.describe);
		this.phone = info.phone;

		// The confirm button gets MemberShipInfoRetryListener here but
		// MemberShipInfoReloadListener in showPoleInfo.
		findViewById(R.id.activities_confirm_btn_layout).setOnClickListener(new MemberShipInfoRetryListener(this));
	}

	
	
	//显示球杆详情界面
	void showPoleInfo(PoleInfo info)
	{
		DTextView	memberShipInfoName = (DTextView) findViewById(R.id.member_ship_info_name_data);
		DTextView	memberShipInfoOwn = (DTextView) findViewById(R.id.member_ship_info_own_data);
		DTextView	memberShipInfoPrice = (DTextView) findViewById(R.id.member_ship_info_price_data);
		DTextView	memberShipInfoPhone = (DTextView) findViewById(R.id.member_ship_info_phone_data);
		DTextView	memberShipInfoDescribe = (DTextView) findViewById(R.id.member_ship_info_describe_data);
		
		RelativeLayout	detailsGalleryLayout = (RelativeLayout)findViewById(R.id.detiails_gallery_layout);
		PoleInfoGalleryLayout	topGalleryLayout = (PoleInfoGalleryLayout)findViewById(R.id.product_detail_top_gallery_layout);
		
		RelativeLayout	annualFeeLayout = (RelativeLayout)findViewById(R.id.annualFeeLayout);
		LinearLayout	dividingLayout = (LinearLayout)findViewById(R.id.dividingLayout);
		RelativeLayout	validityLayout = (RelativeLayout)findViewById(R.id.validityLayout);
		
		// Pole mode reuses the membership layout: it shows the gallery, hides the annual-fee,
		// dividing and validity layouts, and relabels the name title. Nothing here undoes these
		// changes, so a screen that has shown a pole keeps this look.
		detailsGalleryLayout.setVisibility(View.VISIBLE);
		annualFeeLayout.setVisibility(View.GONE);
		dividingLayout.setVisibility(View.GONE);
		validityLayout.setVisibility(View.GONE);
		topGalleryLayout.showGallery(info,info.getTopImageArr(), this);		
		DTextView	memberShipInfoNameTitle = (DTextView) findViewById(R.id.member_ship_info_name_title);
		
		memberShipInfoNameTitle.setText("球杆名称 :");
		memberShipInfoName.setText(info.name);
		memberShipInfoOwn.setText(info.own);
		memberShipInfoPrice.setText(info.price + "元");
		memberShipInfoPhone.setText(info.phone);
		memberShipInfoDescribe.setText(info.describe);
		this.phone = info.phone;

		findViewById(R.id.activities_confirm_btn_layout).setOnClickListener(new MemberShipInfoReloadListener(this));
	}
	
	
	/**
	 * The branch follows isMemberShip, which onCreate sets before this can be called.
	 */
	private void loadDetail(String uid)
	{
		if (isMemberShip)
		{
			MemberShipInfoLoadThread thread = new MemberShipInfoLoadThread(this, uid);
			showWaitDialog(R.string.common_waiting_please, thread);
			thread.start();
		}
		else
		{
			PoleInfoLoadThread thread = new PoleInfoLoadThread(this, uid);
			showWaitDialog(R.string.common_waiting_please, thread);
			thread.start();
		}
	}
	private void saveResultDateTime()
	{
		/** 初始化Title */
		if (isMemberShip)
			setTitleText(getResources().getString(R.string.member_ship_info));
		else
			setTitleText(getResources().getString(R.string.pole_info));
		setLeftButton(getResources().getString(R.string.common_back_button), new MemberShipInfoBackListener(this));
		setRightButton("客服", new MemberShipInfoActionListener(this));
	}
	final void formatDateTime()
	{
		// Logged-in users with a non-empty number get callPhone, and an empty number does nothing.
		// Anyone else sees a toast and LoginActivity is started with FLAG_ACTIVITY_CLEAR_TOP. If a
		// LoginActivity is already in the task, that flag finishes the activities above it.
		if (GolfHousekeeper.isLoggedIn())
		{
			if (phone.length() != 0)
				callPhone(phone);
		}
		else
		{
			Toast.makeText(this, "请您先注册登录再拨打电话", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
	private void registerViewIds()
	{
		int[] viewIds = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.activities_confirm_layout, R.id.activities_confirm_btn_layout, R.id.activities_confirm_btn,
				R.id.nameLayout, R.id.member_ship_info_name_title, R.id.member_ship_info_name_data, R.id.moreRecommendAndGradeAndOpinionLayout, R.id.ownLayout, R.id.member_ship_info_own_title,
				R.id.member_ship_info_own_data, R.id.priceLayout, R.id.member_ship_info_price_title, R.id.member_ship_info_price_data, R.id.annualFeeLayout, R.id.member_ship_info_annualFee_title,
				R.id.member_ship_info_annualFee_data, R.id.validityLayout, R.id.member_ship_info_validity_title, R.id.member_ship_info_validity_data, R.id.describeLayout, R.id.member_ship_info_describe_title,
				R.id.member_ship_info_describe_data, R.id.phoneLayout, R.id.member_ship_info_phone_title, R.id.member_ship_info_phone_data };
		addPreDrawListeners(viewIds);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_ship_info);
		//传进来的参数
		String uid = this.getIntent().getExtras().getString("MEMBERSHIPID");
		isMemberShip = this.getIntent().getExtras().getBoolean("ISMEMBERSHIP");
		saveResultDateTime();
		registerViewIds();
		if (uid != null && uid.length() != 0)
			loadDetail(uid);
	}
}
