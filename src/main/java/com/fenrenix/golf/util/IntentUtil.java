/*
 * Builds intents for calling, texting, sharing text to the Sina Weibo app, taking a photo, picking
 * from the gallery and cropping a square image. Each method only builds the intent; the caller
 * starts it.
 */
package com.fenrenix.golf.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拨号、短信、微博分享、拍照、相册与裁剪的 Intent
 */
public class IntentUtil {

	/** 拨打电话 */
	public static Intent phoneIntent(String phoneNumber) {
		// ACTION_CALL dials at once without showing the dialer, so the app needs the CALL_PHONE
		// permission.
		return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
	}

	/** 发送短信，number 为空时由用户选择收件人 */
	public static Intent createSmsIntent(String number, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
		// sms_body pre-fills the message text in the messaging app.
		intent.putExtra("sms_body", text);
		return intent;
	}

	/** 新浪微博分享文字 */
	public static Intent createWeiboShareIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// setPackage limits the share to the Weibo app; if it is not installed, starting the
		// intent throws ActivityNotFoundException.
		intent.setPackage("com.sina.weibo");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}

	/** 拍照，照片写入 file */
	public static Intent getCameraIntent(File file) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full photo to this file: URI and returns no data extra.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		return intent;
	}

	/** 从相册选取图片 */
	public static Intent getAlbumIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		return intent;
	}

	/** 裁剪图片，结果以 "data" 返回 */
	public static Intent getCropIntent(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// A 1:1 aspect ratio with a 150 by 150 output; return-data asks for the small bitmap
		// inside the result instead of a saved file.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		return intent;
	}
}
