/*
 * Dispatcher for the edit-profile activity's background results, keyed on message what. Each
 * handled case first dismisses the wait dialog. It then either shows an uploaded avatar, opens a
 * confirmation dialog whose button finishes the activity, stores a loaded User and fills the form,
 * or calls openPersonalInfo.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.User;

class EditPerInfoHandler extends Handler {
    final DatingGameEditPerInfoActivity activity;

    EditPerInfoHandler(DatingGameEditPerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // obj carries the local image path and arg1 the upload result. Result codes 1 and -1
            // each pick a toast, and any other arg1 shows none. The image is decoded and shown
            // whenever the path is non-null, even after a failed upload.
            case 3201:
                this.activity.dismissWaitDialog();
                String filePath = (String) message.obj;
                int resultCode = message.arg1;
                if (filePath != null) {
                    if (resultCode == 1) {
                        Toast.makeText(this.activity, "头像传成功", Toast.LENGTH_SHORT).show();
                    } else if (resultCode == -1) {
                        Toast.makeText(this.activity, "头像传失败", Toast.LENGTH_SHORT).show();
                    }
                    this.activity.headerIconView.setImageBitmap(BitmapFactory.decodeFile(filePath));
                }
                return;
            case 3202:
                String result = (String) message.obj;
                this.activity.dismissWaitDialog();
                if (result.equals("true") || result.equals("false")) {
                }

                activity.showSimpleDialog(this.activity, "提示", "提交成功", new EditPerInfoFinishListener(this));
                return;
            // currentUser is assigned before fillProfile, which receives it together with
            // headerBitmap to populate the form.
            case 10001:
                this.activity.currentUser = (User) message.obj;
                this.activity.dismissWaitDialog();
                this.activity.fillProfile(this.activity.currentUser, this.activity.headerBitmap);
                return;
            case 10002:
                this.activity.dismissWaitDialog();
                this.activity.openPersonalInfo();
                return;
            default:
                return;
        }
    }
}
