/*
 * Uploads the member's avatar in the background. It takes the given bitmap, or an image read from
 * photoUri, scales it to the photo view's width, writes it as a PNG to cameraFile, Base64-encodes
 * that file and sends it with UserAvatarProtocol. Results go back to loginInfo.handler as message
 * 3201, with the path of the image to show in obj and 1 or -1 in arg1, or as message 2024 when the
 * request reports not found. A successful upload also saves the scaled image to photoFile. The
 * bitmap is recycled when run ends, so the caller must not reuse it.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import com.fenrenix.golf.api.UserAvatarProtocol;
import com.fenrenix.golf.util.BitmapUtil;

import java.io.File;
import java.io.IOException;

/**
 * 上传头像
 */
class HeadPhotoUploadThread extends Thread {

    private final MemberLoginInfo loginInfo;
    private Bitmap photo;
    private Uri photoUri;

    HeadPhotoUploadThread(MemberLoginInfo loginInfo, Bitmap photo) {
        this.loginInfo = loginInfo;
        this.photo = photo;
    }
    @Override
    public void run() {
        File headPhotoFile;
        // Stays -1 unless the upload succeeds, so every failure path reports -1.
        int resultCode = -1;
        // With nothing to upload or no member loaded, a 3201 message with a null path is sent, and
        // the handler only dismisses the wait dialog for it.
        if ((photo == null && photoUri == null) || loginInfo.memberInfo == null) {
            Message resultMsg = loginInfo.handler.obtainMessage(3201);
            resultMsg.obj = null;
            resultMsg.arg1 = resultCode;
            loginInfo.handler.sendMessage(resultMsg);
            return;
        }
        try {
            if (photoUri != null) {
                photo = MediaStore.Images.Media.getBitmap(loginInfo.getContentResolver(), photoUri);

            }
            // 将照片转换成png格式，缩放后进行上传;
            BitmapUtil.saveBitmap(BitmapUtil.scaleBitmap(photo,  loginInfo.photoImageView.getWidth()),
                    loginInfo.cameraFile.getParent(),
                    loginInfo.cameraFile.getName(),
                    Bitmap.CompressFormat.PNG);
            String StringImage = MemberLoginInfo.encodeFileToBase64(loginInfo.cameraFile);
            Log.e("test for update at", StringImage);
            UserAvatarProtocol protocol = new UserAvatarProtocol(StringImage);
            protocol.execute();
            if (protocol.isSuccess()) {
                // On success the path reported is cameraFile, which already holds the image just
                // uploaded.
                headPhotoFile = loginInfo.cameraFile;
                // save to head photo file;
                BitmapUtil.saveBitmap(BitmapUtil.scaleBitmap(photo, loginInfo.photoImageView.getWidth()) ,
                        loginInfo.photoFile.getParent(),
                        loginInfo.photoFile.getName(),
                        Bitmap.CompressFormat.PNG);
                resultCode = 1;
            } else {
                // On failure the view is pointed back at photoFile, which only successful uploads
                // write.
                headPhotoFile = loginInfo.photoFile;
                if(protocol.isNotFound()){
                    Message msg = new Message();
                    msg.what = 2024;
                    loginInfo.handler.sendMessage(msg);
                    // This branch returns without a 3201 message, so the handler's default branch
                    // dismisses the wait dialog instead.
                    return ;
                }
            }
            Message resultMsg = loginInfo.handler.obtainMessage(3201);
            resultMsg.obj = headPhotoFile.getPath();
            resultMsg.arg1 = resultCode;
            loginInfo.handler.sendMessage(resultMsg);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, the bitmap is freed after success, failure and
            // exceptions alike.
            if (photo != null) {
                photo.recycle();
            }
        }
    }
}
