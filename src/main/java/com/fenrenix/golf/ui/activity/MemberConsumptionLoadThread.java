/*
 * Loads data for the consumption screen in the background. It reads the member matching the stored
 * login auth key and posts it as message 20001. It then runs AccountListRequest and posts that
 * key's locally stored consume records as message 20002. Records are read from ConsumeRecordDao
 * only after the request succeeds; a not-found result sends 2024 instead and ends the thread.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.api.AccountListRequest;
import com.fenrenix.golf.dao.ConsumeRecordDao;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

import java.util.List;

/**
 * 加载会员信息和消费记录
 */
class MemberConsumptionLoadThread extends Thread {
    private final MemberConsumptionActivity activity;

    MemberConsumptionLoadThread(MemberConsumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String authKey = GolfHousekeeper.preferences.getString(
                "Member-Login-Auth", "");
        // The member is posted before the network request, so the screen can show it while records
        // load.
        MemberInfo memberInfo = MemberDao.findByAuth(authKey);
        Message message1 = new Message();
        message1.what = 20001;
        message1.obj = memberInfo;
        activity.handler.sendMessage(message1);
        AccountListRequest accountListRequest = new AccountListRequest();
        accountListRequest.execute();
        // On any failure other than not-found, this stays null and message 20002 carries null.
        List list_data = null;
        if (accountListRequest.isSuccess()) {
            list_data = ConsumeRecordDao.findByAuth(authKey);
        }else if(accountListRequest.isNotFound()){
            Message msg = activity.handler.obtainMessage();
            msg.what = 2024;
            activity.handler.sendMessage(msg);
            return;
        }
        Message message = new Message();
        message.what = 20002;
        message.obj = list_data;
        activity.handler.sendMessage(message);
    }
}
