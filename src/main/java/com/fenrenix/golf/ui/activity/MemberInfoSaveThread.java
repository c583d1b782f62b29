/*
 * Uploads edited member info on a background thread and, on success, mirrors it into the local
 * store. It then posts 20002 with the text "true" or "false" in obj. A not-found failure posts
 * 2024 alone instead.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.api.UserUpdateRequest;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.BitmapUtil;

import java.util.List;

class MemberInfoSaveThread extends Thread {
    final EditPersonalInformationActivity activity;
    MemberInfo member;

    public MemberInfoSaveThread(EditPersonalInformationActivity activity, MemberInfo member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void run() {
        String result;
        UserUpdateRequest request = new UserUpdateRequest(this.member);
        request.execute();
        if (request.isSuccess()) {
            List copyCreatedTables = MemberDao.listAll();
            // If a local row exists, the member takes over the first row's mId and identity, so
            // modify overwrites that row rather than adding one. With no rows, or a null list, a
            // new row is saved.
            if (copyCreatedTables != null && copyCreatedTables.size() != 0) {
                this.member.mId = ((MemberInfo) copyCreatedTables.get(0)).mId;
                this.member.identity = ((MemberInfo) copyCreatedTables.get(0)).identity;
                MemberDao.modify(this.member);
            } else {
                MemberDao.save(this.member);
            }
            result = "true";
            // After a successful save, the cached icon for this member is deleted and user info is
            // requested again. The outcome of that request does not change result.
            BitmapUtil.deleteIcon(this.member);
            new UserInfoRequest().execute();
        } else {
            result = "false";
            if (request.isNotFound()) {
                Message message = new Message();
                message.what = 2024;
                this.activity.handler.sendMessage(message);
                return;
            }
        }
        Message message2 = new Message();
        message2.what = 20002;
        message2.obj = result;
        this.activity.handler.sendMessage(message2);
    }
}
