/*
 * Routes member-center taps by view id and gates four entries on GolfHousekeeper.isLoggedIn: a
 * logged-in user goes straight to order history, home information, password change or consumption
 * management. Otherwise a login prompt appears, and each entry gets its own confirm and cancel
 * handlers, all built with this listener as owner.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;

class MemberCenterClickListener implements View.OnClickListener {

	final MemberCenterActivity activity;
	
	MemberCenterClickListener(MemberCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_history_layout:{
			if(GolfHousekeeper.isLoggedIn()){
				Intent intent = new Intent(activity, OrderActivity.class);
				intent.putExtra("ORDER_TYPE", 2);
				activity.startActivity(intent);
			}else{
				// The prompt's title reads notice and its message asks the user to log in first;
				// confirm opens LoginActivity, and cancel runs an empty handler.
				activity.showTipDialog(activity, "提示", "请您先登录", "确定", "取消", new LoginRedirectHistoryListener(this), 
						new HistoryCancelListener(this));
			}
			break;
		}
		case R.id.member_center_home_information: {
			if(GolfHousekeeper.isLoggedIn()){
				Intent intent = new Intent(activity, DatingGamePerInfoActivity.class);
				activity.startActivity(intent);
			}else{
				activity.showTipDialog(activity, "提示", "请您先登录", "确定", "取消", new LoginRedirectDialogListener(this), 
						new DialogCancelListener(this));
			}
			break;
		}
		case R.id.member_center_home_land: {
			//更换密码
			if(GolfHousekeeper.isLoggedIn()){
				Intent intent = new Intent(activity, ChangeKeyActivity.class);
				activity.startActivity(intent);
			}else{
				activity.showTipDialog(activity, "提示", "请您先登录", "确定", "取消", new LoginRedirectInfoListener(this), 
						new InfoCancelListener(this));
			}
			break;
		}
		case R.id.member_center_home_management: {
			if(GolfHousekeeper.isLoggedIn()){
				Intent intent = new Intent(activity, MemberConsumptionActivity.class);
				activity.startActivity(intent);
			}else{
				activity.showTipDialog(activity, "提示", "请您先登录", "确定", "取消", new LoginRedirectManagementListener(this), 
						new ManagementCancelListener(this));
			}
			break;
		}
		// Any other id is ignored.
		default:
			break;
		}
	}

}
