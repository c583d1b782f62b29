/*
 * Handler for the profile screen that receives 20001 from the load thread and 20002 from the save
 * thread, dismissing the wait dialog in every case. 20001 fills the form when a member arrived.
 * 20002 checks for the text "true", stores the form into MemberDao on success, and shows a result
 * dialog whose button finishes the screen. Any other code, such as 2024, goes to
 * handleCommonMessage.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.entity.MemberInfo;

class PersonalInfoHandler extends Handler {
    final EditPersonalInformationActivity activity;

    PersonalInfoHandler(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20001:
                this.activity.dismissWaitDialog();
                MemberInfo member = (MemberInfo) msg.obj;
                if (member != null) {
                    this.activity.fillMemberInfo(member);
                    return;
                }
                return;
            case 20002:
                this.activity.dismissWaitDialog();
                if (((String) msg.obj).equals("true")) {
                    // Reads the form again, so the local row matches what is on screen after the
                    // save.
                    MemberDao.modify(this.activity.readMemberInfo());
                    this.activity.showSimpleDialog(this.activity, "提示", "保存成功", new PersonalInfoSaveOkListener(this));
                    return;
                }
                this.activity.showSimpleDialog(this.activity, "提示", "保存失败", new PersonalInfoSaveFailListener(this));
                return;
            default:
                this.activity.dismissWaitDialog();
                this.activity.handleCommonMessage(this.activity, msg);
                return;
        }
    }
}
