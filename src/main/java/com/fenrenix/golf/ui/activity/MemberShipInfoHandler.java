package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.MemberShipInfo;
import com.fenrenix.golf.entity.PoleInfo;

/**
 * Runs on the looper it was created on. what 1001 carries a MemberShipInfo and 1002 a PoleInfo.
 */
class MemberShipInfoHandler extends Handler {

    final MemberShipInfoActivity activity;

    MemberShipInfoHandler(MemberShipInfoActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1001:
            // Sent by MemberShipInfoLoadThread. obj is null when the request failed: the wait
            // dialog still closes, and nothing is shown.
            MemberShipInfo infoMembership = (MemberShipInfo) msg.obj;
            activity.dismissWaitDialog();
            
            // 如果加载成功时
            if (infoMembership != null) {
                // 数据显示
                activity.showMemberShipInfo(infoMembership);
            }
            break;

        case 1002:
            PoleInfo infoPole = (PoleInfo) msg.obj;
            activity.dismissWaitDialog();

            // 如果加载成功时
            if (infoPole != null) {
                // 数据显示
                activity.showPoleInfo(infoPole);
            }
            break;
        }
    }
}
