/*
 * Dispatches taps on the More screen by view id. Most items start another activity, the back
 * button opens an exit confirmation dialog, the phone button calls the hotline, and the opinion
 * item makes static calls on a_2. Ids without a case fall through the switch with no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.aldevel.golf.R;
import com.umeng.fb.a_2;

class MoreMenuClickListener implements View.OnClickListener {
    
    
    MoreMenuClickListener(MoreActivity activity){
        this.activity = activity;
    }
    
    
    final MoreActivity activity;
    

    public void onClick(View v) {
        // Switching on the view id lets one listener instance serve all the menu rows; a click
        // from any id not listed here does nothing.
        switch (v.getId()) {
        case R.id.member_center_layout:
            // 会员界面
            Intent member_center_intent = new Intent(activity, MemberCenterActivity.class);
            activity.startActivity(member_center_intent);
            break;
        // The back button does not leave directly: it shows a dialog whose confirm listener clears
        // the login and exits, and whose cancel listener does nothing.
        case R.id.moreBackButton:
            // 弹出提示退出对话框
            activity.showTipDialog(activity, "", activity.getResources().getString(R.string.moreDialogMessageStr), "确定", "取消",
                    new ExitConfirmListener(this), new MoreCancelListener(this));

            break;
        case R.id.order_detail_layout:
            Intent intent = new Intent(activity, OrderActivity.class);
            activity.startActivity(intent);
            break;
        case R.id.nearly_site_layout:
        	Intent intent3 = new Intent(activity, NearbySiteSettingActivity.class);
            activity.startActivity(intent3);
        	
        	break;
        case R.id.shareQrCodeLayout:
        	// This case starts its activity just like the others, but sets the target class with
        	// setClass instead of the two-argument constructor.
        	Intent shareQrCodeIntent = new Intent();
        	shareQrCodeIntent.setClass(activity, ShareQrCodeActivity.class);
        	activity.startActivity(shareQrCodeIntent);
        	break;
        case R.id.moreOpinionLayout:
        	// a_2.b() is called before a_2.a(activity), in that order.
        	a_2.b();
        	a_2.a(activity);
        	break;
        case R.id.game_score_layout:
			Intent game_intent = new Intent(activity, GameScoreActivity.class);
			activity.startActivity(game_intent);
			break;
		case R.id.moreTelephoneButton:
        	activity.callHotline();
        	break;
        }
    }
}
