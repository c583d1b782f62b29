/*
 * Updates the member's name in the background. It sends the new name with UserUpdateRequest and,
 * on success, writes it into the first locally stored member record and requests the user info
 * again. The outcome goes to loginInfo.handler as 3202 with "true" or "false" in obj. A not-found
 * response sends 2024 instead and ends the thread.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.api.UserUpdateRequest;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

import java.util.List;

/**
 * update the user name;
 * 更新用户名
 */
class NameUpdateThread extends Thread {
    private final MemberLoginInfo loginInfo;
    String name;

    public NameUpdateThread(MemberLoginInfo loginInfo, String username) {
        this.loginInfo = loginInfo;
        this.name = username;
    }

    @Override
    public void run() {
        MemberInfo memberInfo = new MemberInfo();
        UserUpdateRequest userUpdateRequest = new UserUpdateRequest(name);
        userUpdateRequest.execute();
        // This stays "false" for any failure other than not-found, so the handler shows the
        // failure toast.
        String result = "false";
        if (userUpdateRequest.isSuccess()) {
            List<MemberInfo> memberInfos = MemberDao.listAll();
            // A successful request with no local record still reports "false".
            if (memberInfos == null || memberInfos.size() == 0) {
                result = "false";
            } else {
                MemberInfo info = memberInfos.get(0);
                info.name = name;
                // The local record is saved before the refresh request, so the new name is stored
                // even if that request fails.
                MemberDao.modify(info);
                result = "true";
                // Request the user info again.
                UserInfoRequest userInfoRequest = new UserInfoRequest();
                userInfoRequest.execute();
            }
        }else if(userUpdateRequest.isNotFound()){
            Message msg = new Message();
            msg.what = 2024;
            loginInfo.handler.sendMessage(msg);
            return ;
        }
        Message message = new Message();
        message.what = 3202;
        message.obj = result;
        loginInfo.handler.sendMessage(message);
    }
}
