/*
 * Form screen for publishing either a membership transfer or a golf club listing, chosen by the
 * ISMEMBERSHIP extra that onCreate reads before it sets up the title and the views. In club mode
 * the photograph button leads to a source chooser, then to the camera or the album, then to a crop
 * step. Each cropped bitmap is PNG-encoded to Base64, appended to encodedPhotos and shown as a
 * thumbnail in imageShowLayout. photoFile carries the camera output path from the camera request
 * to its result, and it survives recreation through the saved instance state.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aldevel.golf.R;
import com.fenrenix.golf.user_defined.DEditText;
import com.fenrenix.golf.user_defined.DTextView;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.IntentUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 会籍转让 / 球杆信息发布界面
 */
public class MemberShipReleaseActivity extends BaseActivity {

	
	/**
	 * @Fields isMembership : 如果是true标示是会籍转让，false表示是球杆信息发布
	 */
	boolean isMembership;
	
	/**
	 * @Description: 读取是否为会籍转让
	 * @param intent
	 */
	private void readIntentExtras(Intent intent) {
		// A missing key yields false, so the screen falls back to club listing mode.
		isMembership = intent.getExtras().getBoolean("ISMEMBERSHIP", false);
	}

	/**
	 * @Description: 判断是否结束掉这个Activity 
	 * @param isSuccess true 代表转让发布成功，false代表失败
	 */
	void finishIfSucceeded(boolean isSuccess) {
		// On false nothing is done here, so the form and any wait dialog stay as they are.
		if(isSuccess){
			dismissWaitDialog();
			this.finish();
		}
	}
	
	/**
	 * Created when the instance is constructed, before onCreate runs, and bound to this activity
	 * instance.
	 */
	Handler handler = new MemberShipReleaseResultHandler(this);
	
	/**
	 * Base64编码的照片内容，以逗号分隔
	 */
	StringBuffer encodedPhotos = new StringBuffer();
	
	/**
	 * 相机拍照保存的文件
	 */
	private File photoFile;
	
	/**
	 * 创建照片缓存目录
	 */
	private void saveResultDateTime(){
		// Creates the cache directory that the 2201 branch writes photoFile into. mkdirs does
		// nothing and returns false when the directory already exists, so calling it on every
		// onCreate has no effect after the first.
		File updateDest = new File(FileUtil.getExternalFolder() + "/content/updatecache/");
		updateDest.mkdirs();
		
	}

	/**
	 * Depends on isMembership, so readIntentExtras must run first. Only club mode gets a
	 * photograph listener.
	 */
	private void formatDateTime() {
		//设置标题
		if(isMembership == true){
			this.setTitleText(getResources().getString(R.string.member_ship_release));
		}
		else{
			//照相按钮
			this.setTitleText(getResources().getString(R.string.pole_release));
			setPhotographListener(new ReleaseTakePicClickListener(this));
		}
		
		//左按钮事件监听器
		this.setLeftButton(getResources().getString(R.string.common_back_button),new ReleaseCloseListener(this));
		//右按钮事件监听器
		this.setRightButton("完成", new ReleaseSubmitListener(this));

	}

	DEditText nameEditText;
	DEditText priceEditText;
	DEditText validityEditText;
	DEditText annualFeeEditText;
	DEditText phoneEditText;
	DEditText describeEditText;
	private LinearLayout imageShowLayout;
	/**
	 * Requires setContentView to have run. Membership mode reveals the validity and annual fee
	 * rows and hides the thumbnail strip. Club mode only relabels the name field and leaves the
	 * other rows as the layout declares them.
	 */
	private void initViews() {
		nameEditText = (DEditText)this.findViewById(R.id.inputNameEditText);
		priceEditText = (DEditText)this.findViewById(R.id.inputPriceEditText);
		validityEditText = (DEditText)this.findViewById(R.id.inputValidityEditText);
		annualFeeEditText = (DEditText)this.findViewById(R.id.inputAnnualFeeEditText);
		phoneEditText = (DEditText)this.findViewById(R.id.inputPhoneEditText);
		describeEditText = (DEditText)this.findViewById(R.id.inputDescribeEditText);
		LinearLayout validityLayout = (LinearLayout)this.findViewById(R.id.validityLayout);
		LinearLayout annualFeeLayout = (LinearLayout)this.findViewById(R.id.annualFeeLayout);
		HorizontalScrollView hsv = (HorizontalScrollView) this.findViewById(R.id.imageviews_scrollview);
		imageShowLayout = (LinearLayout) this.findViewById(R.id.image_show_layout);
		if(isMembership == true){
			validityLayout.setVisibility(View.VISIBLE);
			annualFeeLayout.setVisibility(View.VISIBLE);
			hsv.setVisibility(View.GONE);
		}
		else{
			((DTextView)this.findViewById(R.id.inputName)).setText("球杆名称");
		}
	}

	/**
	 * Called last in onCreate, once the layout is inflated and the fields are bound.
	 */
	private void registerViewIds() {
		addPreDrawListeners(new int[]{
				R.id.common_title_relativeLayout,	
				R.id.common_title_linearLayout,
				R.id.left_button,
				R.id.photograph_button,
				R.id.right_button,
				
				R.id.inputNameEditText,
				R.id.inputPriceEditText,
				R.id.inputValidityEditText,
				R.id.inputAnnualFeeEditText,
				R.id.inputPhoneEditText,
				R.id.inputDescribeEditText,
				
				R.id.inputName,
				R.id.inputPrice,
				R.id.inputValidity,
				R.id.inputAnnualFee,
				R.id.inputPhone,
				R.id.inputDescribe,
				
				R.id.nameLayout,
				R.id.priceLayout,
				R.id.validityLayout,
				R.id.annualFeeLayout,
				R.id.phoneLayout,
				R.id.describeLayout,
				
				R.id.priceUnit,
				R.id.annualUnit,
		});
	}
	
	/**
	 * PNG is lossless, so the quality argument 100 has no effect. Base64.DEFAULT output can
	 * contain line breaks but never a comma, which keeps the comma separator in encodedPhotos
	 * unambiguous.
	 */
	public String bitmapToBase64(Bitmap bitmap) {  
		
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
	    
	    byte[] bitmapBytes = baos.toByteArray();
	    
	    return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
	}

	/**
	 * @Description: 启动图片裁剪
	 * @param data 要裁剪的图片
	 * @param requestCode 裁剪结果的请求码
	 */
	public void startCropActivity(Uri data, int requestCode) {
		Intent intent = IntentUtil.getCropIntent(data);
		
		// requestCode selects which branch handles the crop result: 2202 for camera photos and
		// 2203 for album photos.
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Cancelled or failed results of every request code are dropped here, so no branch below
		// sees them.
		if (Activity.RESULT_OK != resultCode)
			return;
		
		switch (requestCode) {
		// Result of the photo source chooser, whose ButtonType extra picks the camera or the
		// album.
		case 2201: // 选择图片的初始化动作
			
			// 如果没有外部存储设备(SDCard)则给用户提示
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// 调用手机的照相机或相册
			Bundle bundle = data.getExtras();
			String selectValue = (String) bundle.get("ButtonType");
			
			if ("TAKE_PICTURES".equals(selectValue)) { // 照相入口
				DateFormat df = new DateFormat();
				// The file name is the current time in the pattern yyyyMMdd_hhmmss followed by
				// .jpg, placed in the directory made by saveResultDateTime.
				String fileName = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
				
				// Kept in a field because the camera result (2204) arrives in a later callback
				// that only has this path to go on.
				photoFile = new File(
						FileUtil.getExternalFolder() + "/content/updatecache/" +
						fileName);
				
				Intent cameraIntent = IntentUtil.getCameraIntent(photoFile);
				
				startActivityForResult(cameraIntent, 2204);
			}
			else if ("FROM_ALBUM".equals(selectValue)) { // 相册入口
				Intent albumIntent = IntentUtil.getAlbumIntent();
				startActivityForResult(albumIntent, 2205);
			}
			
			break;
		// The camera wrote to photoFile, so the image path comes from the field and not from data.
		case 2204: // 拍照完成，进行裁剪
			// 相机拍摄的照片文件
			Uri imageUri = Uri.fromFile(photoFile);
			
			// 然后截取区域
			if (null != imageUri) 
				startCropActivity(imageUri, 2202);
			
			break;
		case 2202: // 相机照片裁剪完成，显示照片
			Bitmap bt = null;
			// The crop output is first read as a file path from the returned URI. If that yields
			// no bitmap, the inline data extra is tried next.
			Uri fromCameraUri = data.getData();
			if(fromCameraUri != null){
				bt = BitmapFactory.decodeFile(fromCameraUri.getPath());
			}
			
			if(bt== null){
				Bundle bundle2 = data.getExtras();
				if(bundle2 != null){
					bt = bundle2.get("data") != null ? (Bitmap)bundle2.get("data") : null;
				}
			}
			
			if(bt != null){
				String base64PhotoContent = bitmapToBase64(bt);
				
				// Each photo is followed by a comma, so two photos A and B give "A,B," with a
				// trailing comma, and no photos leave the buffer empty.
				encodedPhotos.append(base64PhotoContent);
				encodedPhotos.append(",");
				
				ImageView imgView =new ImageView(this);
			    //设置Bitmap为imgView的图像源
			    imgView.setImageBitmap(bt);
			    //为ImageView设置布局参数（布局参数的宽度和高度）
			    LinearLayout.LayoutParams math = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			    //将ImageView及其布局参数添加到布局中
			    imageShowLayout.addView(imgView, math);
			    
			}
			else{
				Toast.makeText(this, getString(R.string.pole_release_error_take_pic), Toast.LENGTH_LONG).show();
			}
			
			break;
		// Album pick: the chosen image URI is sent to crop with code 2203.
		case 2205: // 用户从相册选择了照片
			if (null != data) {
				Uri nUri = data.getData();
				
				// 进行裁剪
				if (nUri != null)
					startCropActivity(nUri, 2203);	
				
			}
			
			break;
		case 2203: // 相册照片裁剪完成，显示照片
			// Unlike 2202, this branch reads only the inline data extra.
			Bitmap bt2 = null;
			Bundle extras2 = data.getExtras();
			
			if(extras2 != null){
				bt2 = (Bitmap) extras2.get("data");
			}
			
			if(bt2 != null){
				
				String encodedPhotoContent = bitmapToBase64(bt2);
				
				this.encodedPhotos.append(encodedPhotoContent);
				this.encodedPhotos.append(",");
				
				Log.e("photo content", "photo ==" + this.encodedPhotos);
				
				ImageView imgView = new ImageView(this);  
			     //设置Bitmap为imgView的图像源  
			     imgView.setImageBitmap(bt2);  
			     //为ImageView设置布局参数（布局参数的宽度和高度）  
			     LinearLayout.LayoutParams math = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);  
			     //将ImageView及其布局参数添加到布局中  
			     imageShowLayout.addView(imgView, math);
			}
			else{
				Toast.makeText(this, getString(R.string.pole_release_error_take_pic), Toast.LENGTH_LONG).show();
			}
			break;
		default:
			Log.d("MemberShipReleaseActivity", "Error onActivityResult event! no " +
					"case selected!");
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending camera path. Without it, a recreated activity would have a null
		// photoFile when the 2204 result arrives.
		if (photoFile != null)
			outState.putString("photoFile", photoFile.getAbsolutePath());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored before anything else, so a camera result delivered after recreation still finds
		// its file.
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null)
			photoFile = new File(savedInstanceState.getString("photoFile"));
		setContentView(R.layout.activity_member_ship_release);
		this.saveResultDateTime();
		
		// Must come before formatDateTime and initViews, because both branch on isMembership.
		readIntentExtras(this.getIntent());
		formatDateTime();
		
		initViews();
		registerViewIds();
	}
	
}
