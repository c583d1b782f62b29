/*
 * Main-thread handler for the member info screen that receives results from background threads:
 * 3201 from the avatar upload, 4001 with the loaded MemberInfo and 3202 from the name update. Each
 * branch first dismisses the wait dialog and then updates views on loginInfo. The 4001 branch also
 * sets loginInfo.memberInfo, photoFile and cameraFile, which the avatar upload thread reads later.
 * Other codes, such as 2024, go to handleCommonMessage.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.imageloader.ImageLoader;

import java.io.File;

class MemberLoginHandler extends Handler {
    final MemberLoginInfo loginInfo;

    MemberLoginHandler(MemberLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 3201: {
                loginInfo.dismissWaitDialog();
                String path = (String) msg.obj;
                int resultCode = msg.arg1;
                // A null path, sent when there was nothing to upload, shows nothing. Otherwise the
                // toast reflects arg1, and the image decoded from the path is shown: the new photo
                // on success, or photoFile on failure.
                if (path != null) {
                    if (resultCode == 1)
                        Toast.makeText(loginInfo, "头像传成功", Toast.LENGTH_SHORT).show();
                    else if (resultCode == -1)
                        Toast.makeText(loginInfo, "头像传失败", Toast.LENGTH_SHORT).show();
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    loginInfo.photoImageView.setImageBitmap(bitmap);

                }

            }
            break;
            case 4001: {

                loginInfo.memberInfo = (MemberInfo) msg.obj;

                loginInfo.dismissWaitDialog();
                // With no stored member, an empty MemberInfo is created so later code finds a
                // non-null memberInfo and both photo file paths set, but no views are filled.
                if (loginInfo.memberInfo == null) {
                    loginInfo.memberInfo = new MemberInfo();
                    loginInfo.photoFile = new File(loginInfo.memberInfo.getMemberPhotoAbsolutePath());
                    loginInfo.cameraFile = new File(loginInfo.memberInfo.getMemberPhotoAbsolutePath_2());
                } else {
                    loginInfo.photoFile = new File(loginInfo.memberInfo.getMemberPhotoAbsolutePath());
                    loginInfo.cameraFile = new File(loginInfo.memberInfo.getMemberPhotoAbsolutePath_2());

                    //头像显示
                    ImageLoader.display(loginInfo.memberInfo.icon, loginInfo.memberInfo, loginInfo.photoImageView, loginInfo, new LoginAvatarLoadCallback(this));

                    //用户名显示
                    loginInfo.nameTextView.setText(loginInfo.memberInfo.name);
                    // The edit field gets the same name as the label, so switching to edit mode
                    // starts from the current name.
                    loginInfo.nameEditText.setText(loginInfo.memberInfo.name);

                    //电话
                    loginInfo.numberTextView.setText(loginInfo.memberInfo.memberPhoneNum);

                }
            }
            break;
            // 3202 comes from NameUpdateThread, whose obj is always "true" or "false". The dialog
            // is shown only for "true"; "false" shows a failure toast.
            case 3202: {
                String success = (String) msg.obj;
                loginInfo.dismissWaitDialog();
                if (success.equals("true")) {
                    loginInfo.showSimpleDialog(loginInfo, "提示", "提交成功", new MemberLoginCloseListener(this));
                } else {
                    Toast.makeText(loginInfo, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                loginInfo.dismissWaitDialog();
                loginInfo.handleCommonMessage(loginInfo, msg);
                break;

        }
    }


}
