/*
 * Submit button of MemberShipReleaseActivity, which serves both membership and golf-club releases,
 * chosen by isMembership. It checks the fields in screen order and stops with a toast at the first
 * empty one. It then builds the matching release entity and, if the user is logged in, starts the
 * matching worker thread behind a wait dialog. Otherwise it shows a log-in prompt whose confirm
 * button opens LoginActivity. The thread's result comes back through the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberShipRlease;
import com.fenrenix.golf.entity.PoleRelease;

/**
 * 提交按钮事件
 */
class ReleaseSubmitListener implements View.OnClickListener {
    
    
    ReleaseSubmitListener(MemberShipReleaseActivity activity){
        this.activity = activity;
    }
    
    
    final MemberShipReleaseActivity activity;

    public void onClick(View v) {
        // Each check returns at its first failure, so only one toast appears. For example, with
        // both name and price empty, only the name toast is shown.
        if(activity.nameEditText.getText().length()==0){
            Toast.makeText(activity, "球场名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        
        if(activity.priceEditText.getText().length()==0){
            Toast.makeText(activity, "转让价格不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        
        // Membership mode also requires the years and the annual fee, while club mode instead
        // requires photos, so each mode checks only the fields it sends.
        if(activity.isMembership){
            if(activity.validityEditText.getText().length()==0){
                Toast.makeText(activity, "会籍年限不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            
            if(activity.annualFeeEditText.getText().length()==0){
                Toast.makeText(activity, "会籍年费不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }else{
            // length() and toString() are all this listener uses of encodedPhotos; its whole text
            // is later sent as the club release's images.
            if(activity.encodedPhotos.length() == 0){
                Toast.makeText(activity, "球杆照片不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if(activity.phoneEditText.getText().length()==0){
            Toast.makeText(activity, "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        
        if(activity.describeEditText.getText().length()==0){
            Toast.makeText(activity, "详细描述不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        


        // Both entities are created, but only the one matching isMembership is filled and handed
        // to a thread; the other stays empty.
        MemberShipRlease membershipRelease = new MemberShipRlease();
        PoleRelease poleRelease = new PoleRelease();
        
            if(activity.isMembership){
                membershipRelease.setName(activity.nameEditText.getText().toString());
                membershipRelease.setPrice(activity.priceEditText.getText().toString());
                membershipRelease.setValidity(activity.validityEditText.getText().toString());
                membershipRelease.setAnnualFee(activity.annualFeeEditText.getText().toString());
                membershipRelease.setPhone(activity.phoneEditText.getText().toString());
                membershipRelease.setDescribe(activity.describeEditText.getText().toString());
            }else{
                poleRelease.setName(activity.nameEditText.getText().toString());
                poleRelease.setPrice(activity.priceEditText.getText().toString());
                poleRelease.setPhone(activity.phoneEditText.getText().toString());
                poleRelease.setDescribe(activity.describeEditText.getText().toString());
                // Club releases carry the photo text, while membership releases carry validity and
                // annual fee instead.
                poleRelease.setImages(activity.encodedPhotos.toString());
            }
            

        
        // Login is checked only after the field checks pass, so a logged-out user with an
        // incomplete form sees the field toast first, not the log-in prompt.
        if (GolfHousekeeper.isLoggedIn()) {
            if(activity.isMembership){
                MemberShipReleaseThread memReleaseThread = new MemberShipReleaseThread(activity, membershipRelease);
                // Both modes use the same wait text. The dialog gets the thread and is shown
                // before start(), so it is already up while the thread runs.
                activity.showWaitDialog(R.string.member_ship_release_update, memReleaseThread);
                memReleaseThread.start();
            }else{
                PoleReleaseThread poleReleaseThread = new PoleReleaseThread(activity, poleRelease);
                activity.showWaitDialog(R.string.member_ship_release_update, poleReleaseThread);
                poleReleaseThread.start();
            }


        } else {
            // Both dialog listeners hold this listener; LoginRedirectListener reaches the activity
            // through it to start LoginActivity.
            LoginRedirectListener loginRedirectListener = new LoginRedirectListener(this);
            ReleaseCancelDialogListener releaseCancelDialogListener = new ReleaseCancelDialogListener(this);
            // Only the message text differs between the two modes: membership release versus club
            // release.
            if(activity.isMembership){
                activity.showTipDialog(activity, "提示", "请先登录再进行会籍发布", "确定", "取消", loginRedirectListener, releaseCancelDialogListener);
            }else{
                activity.showTipDialog(activity, "提示", "请先登录再进行球杆发布", "确定", "取消", loginRedirectListener, releaseCancelDialogListener);
            }
        }


    }
}
