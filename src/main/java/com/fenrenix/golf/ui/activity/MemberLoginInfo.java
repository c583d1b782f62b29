/*
 * Lets a member view and edit the profile: name, number, head photo and a password row, with a
 * save button wired to SaveNameClickListener. onCreate wires LoginInfoClickListener to four views,
 * sizes the photo view and starts MemberLoginInfoLoadThread. A new head photo arrives through a
 * chain of activity results. A result with request code 2201 carries a ButtonType choice that
 * starts the camera (2204) or the album (2205). Each of those results starts a crop (2202 or
 * 2203), and the bitmap from the crop is sent by HeadPhotoUploadThread behind a wait dialog.
 * cameraFile must be set before the camera branch runs, because it is handed to the camera and
 * read back afterwards.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.FileUtils;
import com.fenrenix.golf.util.IntentUtil;

import java.io.File;

public class MemberLoginInfo extends BaseActivity
{
	public static final String	TAG			= MemberLoginInfo.class.getSimpleName();
	EditText					nameEditText;
	TextView					nameTextView;
	TextView					numberTextView;
	ImageView					photoImageView;
	MemberInfo					memberInfo;
	Handler						handler				= new MemberLoginHandler(this);
	File						photoFile;															// 相册
	File						cameraFile;															// 相机
	/**
	 * Reads the whole file with FileUtils.readBytes and returns it as Base64 text. The
	 * Base64.DEFAULT flag inserts line breaks into the output.
	 */
	public static String encodeFileToBase64(File imageFile)
	{
		return Base64.encodeToString(FileUtils.readBytes(imageFile), Base64.DEFAULT);
	}
	private void saveResultDateTime()
	{
		View photoView = findViewById(R.id.member_photo);
		// The side is 0.21875 of the screen width in pixels, truncated to an int. A 720-pixel
		// screen gives 157.5, so 157. The same value is used for the height, which keeps the view
		// square.
		int w = (int) (0.21875F * GolfHousekeeper.displayMetrics.widthPixels);
		ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
		layoutParams.height = w;
		layoutParams.width = w;
	}
	private void formatDateTime()
	{
		int[] viewIds = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.head_photo_layout, R.id.btn_hotList,
				R.id.member_photo_btn_icon, R.id.member_photo, R.id.info_layout, R.id.btn_member_name_title, R.id.btn_member_name, R.id.btn_member_name_edit, R.id.memebr_login_line, R.id.btn_member_number_title,
				R.id.btn_member_number, R.id.pwd_layout, R.id.btn_pwd_modify_title, R.id.img_btn_right_icon_normal };
		addPreDrawListeners(viewIds);
	}
	/**
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	public void startCrop(Uri uri, int requestCode)
	{

		Intent intent = IntentUtil.getCropIntent(uri);
		startActivityForResult(intent, requestCode); // 采用ForResult打开

	}

	/**
	 * 相机返回，相册返回与截图界面返回分支
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// For every request code, a result other than RESULT_OK is ignored without any message.
		if (RESULT_OK == resultCode)
		{
			Bitmap bitmap = null;
			switch (requestCode)
			{
				case 2201:

					// Without mounted external storage, the choice is dropped with a toast and
					// neither the camera nor the album starts.
					if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
					{
						Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
						break;
					}
					Bundle buttonTypeBundle = data.getExtras();
					// data must carry extras here. A ButtonType matching neither value starts
					// nothing.
					String btnType = (String) buttonTypeBundle.get("ButtonType");
					if ("TAKE_PICTURES".equals(btnType))
					{
						Log.d("======file_1=========", cameraFile.toString());

						startActivityForResult(IntentUtil.getCameraIntent(cameraFile), 2204);
					}
					else if ("FROM_ALBUM".equals(btnType))
					{
						startActivityForResult(IntentUtil.getAlbumIntent(), 2205);
					}
						break;
				case 2204:
					// The camera wrote to cameraFile, so the crop uses that file's URI and data is
					// not read in this case.
					Uri uri = Uri.fromFile(cameraFile);

					if (uri != null)
					{
						startCrop(uri, 2202);
					}
					break;
				case 2205:
					// The picked image's URI comes from data.getData(). If data or the URI is
					// null, the chain ends without a message.
					if (data != null)
					{
						uri = data.getData();
						if (uri != null)
						{
							startCrop(uri, 2203);
						}
					}
					break;
				case 2203:
					// Album crops read the bitmap only from the "data" extra. If that extra is
					// missing, HeadPhotoUploadThread gets a null bitmap, and the error toast of
					// case 2202 is not shown.
					Bundle cropExtras = data.getExtras();
					bitmap = cropExtras != null ? (Bitmap) cropExtras.get("data") : null;
					HeadPhotoUploadThread thread = new HeadPhotoUploadThread(MemberLoginInfo.this, bitmap);
					showWaitDialog(R.string.common_photo_send, thread);
					thread.start();
					break;
				case 2202:
					// 取出返回的Uri地址
					uri = data.getData();
					// Camera crops first decode a file at the URI's path, then fall back to the
					// "data" extra. The error toast appears only when both give null.
					if (uri != null)
						bitmap = BitmapFactory.decodeFile(uri.getPath());
					else
						bitmap = null;

					if (bitmap == null)
					{
						Bundle extras = data.getExtras();
						if (extras != null)
						{
							bitmap = (Bitmap) extras.get("data");
						}
					}

					if (bitmap != null)
					{
						HeadPhotoUploadThread thread2 = new HeadPhotoUploadThread(MemberLoginInfo.this, bitmap);
						showWaitDialog(R.string.common_photo_send, thread2);
						thread2.start();
					}
					else
					{
						Toast.makeText(this, getString(R.string.error_member_take_pics), Toast.LENGTH_LONG).show();
					}

					break;

				default:
					// Reached for any request code this activity does not chain, even when the
					// result is OK.
					Log.d(TAG, "Error onActivityResult event! no case selected!");
					break;
			}

		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_login_info);

		/** register viewids */
		formatDateTime();
		/** 设置标题栏 */
		setTitleText(getResources().getString(R.string.member_center_home_land));
		setLeftButton(getResources().getString(R.string.common_back_button), new MemberLoginFinishListener(this));
		setRightButton(getResources().getString(R.string.common_save_button), new SaveNameClickListener(this));

		photoImageView = (ImageView) findViewById(R.id.member_photo);
		View headPhotoLayout = findViewById(R.id.head_photo_layout);
		View pwdLayout = findViewById(R.id.btn_pwd_modify_title);
		View pwdLayout2 = findViewById(R.id.btn_member_number);
		nameTextView = (TextView) findViewById(R.id.btn_member_name);
		nameEditText = (EditText) findViewById(R.id.btn_member_name_edit);
		numberTextView = (TextView) findViewById(R.id.btn_member_number);
		nameTextView.setOnClickListener(new LoginInfoClickListener(this));
		headPhotoLayout.setOnClickListener(new LoginInfoClickListener(this));
		pwdLayout.setOnClickListener(new LoginInfoClickListener(this));
		pwdLayout2.setOnClickListener(new LoginInfoClickListener(this));
		/** 调整图片尺寸 */
		saveResultDateTime();

		MemberLoginInfoLoadThread thread = new MemberLoginInfoLoadThread(this);
		showWaitDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
