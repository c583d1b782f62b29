/*
 * Shows and edits the user's dating profile: phone, name, nickname, gender, birthday, job, an
 * almost range, tags, a free-text note and a header photo. onCreate sets up the title bar, binds
 * the views with default selections, then starts EditLoadUserThread behind a wait dialog.
 * fillProfile copies a User into the form, and the fields genderValue, almostValue,
 * birthYear/birthMonth/birthDay and headerBase64 hold the current choices for the listeners and
 * the submit path to read. The photo flow runs through onActivityResult request codes: 2201
 * chooses camera (2204) or album (2205), and each leads to a crop (2202 or 2203) whose bitmap is
 * Base64 encoded.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.user_defined.FlowLayout;
import com.fenrenix.golf.user_defined.RoundedImageView;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.IntentUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class DatingGameEditPerInfoActivity extends BaseActivity {
	
	/**
	 * The order of these default tags fixes the first tagNames.length slots of both allTags and
	 * tagButtons, which collectTags pairs by index.
	 */
	private static final String[] tagNames = {"高富帅","白富美","超性感","超猛男","超幽默","乖乖女","超闷骚","赤裸裸",
		"怜香惜玉", "酷爱大叔", "低调菜鸟", "必须张扬", "富可敌国", "囊中羞涩", "风度翩翩","威风凛凛", "学识渊博", "稀里糊涂", "啥都不是", "爱谁谁"}; 	// 默认的标签名
	EditText nicknameEdit;
	/** 姓名文本框 */
	EditText nameEdit;
	/** 男性按钮 */
	private RadioButton maleRadio;
	/** 女性按钮 */
	private RadioButton femaleRadio;
	/** 职业文本框 */
	EditText jobEdit;
	/** 生日选择按钮 */
	Button birthdayButton;
	/**
	 * These four radios are not grouped by code, so bindViews and fillProfile set each of them
	 * explicitly to keep exactly one (or none) checked.
	 */
	RadioButton almostTenRadio;
	RadioButton almostTwentyRadio;
	RadioButton almostThirtyRadio;
	RadioButton almostBigRadio;
	RoundedImageView headerIconView;
	
	Bitmap headerBitmap;
	FlowLayout tagFlowLayout;
	private Button addTagButton;
	/**
	 * Kept parallel to allTags: the button at index i shows the tag text at allTags index i, and
	 * collectTags relies on that alignment.
	 */
	ArrayList tagButtons;
	EditText moreEdit;
	
	/** 出生年 */
	int birthYear = 2001;
	/** 出生月 */
	int birthMonth = 11;
	/** 出生日 */
	int birthDay = 5;
	/** 出生日期 */
	private Date birthDate;
	/** 手机号码 */
	private TextView phoneView;
	/** 存放用户新的标签（标签文字之间用空格分隔） */
	String tagText = "";
	User currentUser = new User();
	private ArrayList selectedTags;
	/**
	 * Numeric code for the selected almost range: "5", "15", "25" or "35", set by fillProfile; it
	 * defaults to "5".
	 */
	String almostValue = "5";
	private File photoFile;
	String headerBase64;
	
	Map cacheMap;
	
	/**
	 * "1" when the loaded gender is "绅士", otherwise "0".
	 */
	String genderValue = "1";
	ArrayList allTags;
	
	Handler uiHandler3 = new EditPerInfoHandler(this);
	
	/**
	 * The birthday DatePickerDialog built in onCreateDialog reports the picked date to this
	 * listener.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener3 = new EditBirthDateSetListener(this);
	Handler pendingHandler = new EditPerInfoDateHandler(this);
	
	/**
	 * A null user only resets selectedTags to empty and creates no tag buttons at all.
	 */
	void fillProfile(User user, Bitmap bitmap) {
		if (user != null) {
			phoneView.setText(user.getMobile());
			
			nameEdit.setText(user.getName());
			nicknameEdit.setText(user.getNick());
			// Any gender other than "绅士" selects the female radio.
			if (user.getGender().equals("绅士")) {
				genderValue = "1";
				maleRadio.setChecked(true);
				femaleRadio.setChecked(false);
			} else {
				genderValue = "0";
				maleRadio.setChecked(false);
				femaleRadio.setChecked(true);
			}
			
			String birth = user.getBirth();
			birthdayButton.setTextColor(Color.BLACK);
			birthdayButton.setText(birth);
			if (!birth.equals("保密")) {
				// Reads fixed character positions, so "1985年03月07日" gives 1985, 2 and 7; the month
				// is made zero-based to match DatePickerDialog.
				birthYear = Integer.parseInt(birth.trim().substring(0, 4));
				birthMonth = Integer.parseInt(birth.trim().substring(5, 7)) - 1;
				birthDay = Integer.parseInt(birth.trim().substring(8, 10));
			}
			
			String tag = user.getTag();
			// Tags are stored as one space-separated string, the same format that collectTags
			// produces.
			String[] tags = tag.split(" ");
			selectedTags = new ArrayList(Arrays.asList(tags));
			// One toggle per default tag, checked when the user already has that tag.
			for (int i = 0; i < tagNames.length; i++) {
				ToggleButton button = (ToggleButton) LayoutInflater
						.from(this).inflate(
								R.layout.profile_tag_toggle_button, null);
				button.setTextOff(tagNames[i]);
				button.setTextOn(tagNames[i]);
				if (selectedTags.contains(tagNames[i])) {
					button.setChecked(true);
				} else {
					button.setChecked(false);
				}
				tagButtons.add(button);
				tagFlowLayout.addView(button);
			}
			
			// User tags that are not defaults get an extra checked button, appended to both
			// tagButtons and allTags so the indexes stay aligned. A duplicate tag gets only one
			// button, because after the first one it is already in allTags.
			for (int i = 0; i < selectedTags.size(); i++) {
				if (!allTags.contains(selectedTags.get(i))) {
					ToggleButton button = (ToggleButton) LayoutInflater
							.from(this).inflate(
									R.layout.profile_tag_toggle_button,
									null);
					button.setTextOff((CharSequence) selectedTags.get(i));
					button.setTextOn((CharSequence) selectedTags.get(i));
					button.setChecked(true);
					tagButtons.add(button);
					allTags.add(selectedTags.get(i));
					tagFlowLayout.addView(button);
				}
			}
			
			// For example "10-20" sets almostValue to "15" and checks the second radio. An
			// unrecognised value unchecks all four radios but still leaves almostValue at "5".
			String almost = user.getAlmost();
			if (almost.equals("<10")) {
				almostValue = "5";
				almostTenRadio.setChecked(true);
				almostTwentyRadio.setChecked(false);
				almostThirtyRadio.setChecked(false);
				almostBigRadio.setChecked(false);
			} else if (almost.equals("10-20")) {
				almostValue = "15";
				almostTenRadio.setChecked(false);
				almostTwentyRadio.setChecked(true);
				almostThirtyRadio.setChecked(false);
				almostBigRadio.setChecked(false);
			} else if (almost.equals("20-30")) {
				almostValue = "25";
				almostTenRadio.setChecked(false);
				almostTwentyRadio.setChecked(false);
				almostThirtyRadio.setChecked(true);
				almostBigRadio.setChecked(false);
			} else if (almost.equals(">30")) {
				almostValue = "35";
				almostTenRadio.setChecked(false);
				almostTwentyRadio.setChecked(false);
				almostThirtyRadio.setChecked(false);
				almostBigRadio.setChecked(true);
			} else {
				almostValue = "5";
				almostTenRadio.setChecked(false);
				almostTwentyRadio.setChecked(false);
				almostThirtyRadio.setChecked(false);
				almostBigRadio.setChecked(false);
			}
			
			moreEdit.setText(user.getMore());
			jobEdit.setText(user.getJob());
		} else {
			selectedTags = new ArrayList();
		}
	}
	
	String birthToTimestamp(String birth) {
		// This uses the same fixed positions as fillProfile. For example, "1985年03月07日" becomes
		// "1985/03/07 12:00:00" in the default time zone, and the result is in seconds, not
		// milliseconds. "保密" goes back as the 0 that User.getBirth shows as "保密".
		if (birth.equals("保密")) {
			return "0";
		}
		String year = birth.substring(0, 4);
		String month = birth.substring(5, 7);
		String day = birth.substring(8, 10);
		String birthStr = year + "/" + month + "/" + day + " 12:00:00";
		try {
			birthDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(birthStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long timestamp = birthDate.getTime() / 1000;
		return timestamp + "";
	}

	/** 设定TopBar按钮监听事件 */
	private void saveResultDateTime() {
		setTitleText("编辑个人信息");
		setLeftButton("返回", new EditPerInfoBackListener(this));
		setRightButton("完成", new EditPerInfoSubmitListener(this));
	}

	/** 调整显示界面 */
	private void formatDateTime() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	/** 回退到个人信息 */
	final void openPersonalInfo() {
		// The editor is finished after starting the profile screen, so it does not stay on the
		// back stack.
		startActivity(new Intent(this, DatingGamePerInfoActivity.class));
		finish();
	}
	
	/** 初始化所有View 和 监听事件 */
	private void bindViews() {
		// Starts as a copy of the defaults. It must exist before fillProfile runs, because
		// fillProfile appends custom tags to it, and onCreate calls bindViews before
		// startSaveTask.
		allTags = new ArrayList(Arrays.asList(tagNames));
		tagButtons = new ArrayList();
		
		phoneView = (TextView) findViewById(R.id.phone);
		
		nameEdit = (EditText) findViewById(R.id.editName);
		nicknameEdit = (EditText) findViewById(R.id.editNickname);
		
		maleRadio = (RadioButton) findViewById(R.id.genderIsMale);
		femaleRadio = (RadioButton) findViewById(R.id.genderIsFeMale);
		
		birthdayButton = (Button) findViewById(R.id.editBirthday);
		jobEdit = (EditText) findViewById(R.id.editJob);
		
		almostTenRadio = (RadioButton) findViewById(R.id.almostTen);
		almostTwentyRadio = (RadioButton) findViewById(R.id.almostTwenty);
		almostThirtyRadio = (RadioButton) findViewById(R.id.almostThirty);
		almostBigRadio = (RadioButton) findViewById(R.id.almostBig);
		
		headerIconView = (RoundedImageView) findViewById(R.id.header_user_icon);
		
		tagFlowLayout = (FlowLayout) findViewById(R.id.tag_list);
		addTagButton = (Button) findViewById(R.id.add_tag);
		moreEdit = (EditText) findViewById(R.id.editMore);
		
		
		// Defaults shown until fillProfile overwrites them with the loaded values.
		maleRadio.setChecked(true);
		femaleRadio.setChecked(false);

		almostTenRadio.setChecked(true);
		almostTwentyRadio.setChecked(false);
		almostThirtyRadio.setChecked(false);
		almostBigRadio.setChecked(false);
		
		phoneView.setOnClickListener(new ChangePhoneClickListener(this));
		
		Intent intent = getIntent();
		if (intent != null) {
			// The caller passes the current header image as encoded bytes under "bitmap".
			byte[] bis = intent.getByteArrayExtra("bitmap");
	        Bitmap bmp = BitmapFactory.decodeByteArray(bis, 0, bis.length);
	        headerIconView.setImageBitmap(bmp);
		}
		
		headerIconView.setOnClickListener(new TakePicClickListener(this));
		
		maleRadio.setOnClickListener(new EditGenderMaleListener(this));
		
		femaleRadio.setOnClickListener(new EditGenderFemaleListener(this));

		// 设定更改事件
		birthdayButton.setOnClickListener(new EditSubmitListener(this));

		almostTenRadio.setOnClickListener(new EditLevelResetListener(this));
		almostTwentyRadio
				.setOnClickListener(new AgeRange15ClickListener(this));
		almostThirtyRadio
				.setOnClickListener(new AgeRange25ClickListener(this));
		almostBigRadio.setOnClickListener(new AgeRange35ClickListener(this));
		
		addTagButton.setOnClickListener(new EditPerInfoSaveListener(this));

	}

	/**
	 * The LengthFilter caps input at four characters. The positive button hands the same EditText
	 * to AddTagDialogListener, and cancel hands it to HideKeyboardCancelListener.
	 */
	final void showCustomTagDialog() {
		final EditText inputText = new EditText(this);
		inputText.setHint("最多四个字");
		inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("自定义标签");
		builder.setView(inputText);
		builder.setPositiveButton("确定", new AddTagDialogListener(this, inputText));
		builder.setNegativeButton("取消", new HideKeyboardCancelListener(this,
				inputText));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
	
	/**
	 * Reads each checked button's text from allTags at the same index. For example, checked
	 * buttons 0 and 2 give "高富帅 超性感", and no checked buttons give "".
	 */
	final String collectTags() {
		String tag = "";
		for (int i = 0; i < tagButtons.size(); i++) {
			if (((ToggleButton) tagButtons.get(i)).isChecked()) {
				tag += (" " + (String) allTags.get(i)); //获取选中的标签
			}
		}
		tag = tag.trim(); //去掉首尾空格
		return tag;
	}
	
	/** 创建加载数据线程 */
	private void startSaveTask() {
		// The thread is handed to showWaitDialog before it starts.
		EditLoadUserThread userJSONThread = new EditLoadUserThread(this);
		showWaitDialog(R.string.common_waiting_please, userJSONThread);
		userJSONThread.start();
	}
	
	/**
	 * PNG is lossless, so the quality argument 100 has no effect. Base64.DEFAULT wraps the output
	 * with line breaks.
	 */
	public String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bitmapBytes = baos.toByteArray();
		return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
	}
	
	/**
	 * The cropped result comes back to onActivityResult under mdode: 2202 after the camera and
	 * 2203 after the album.
	 */
	public void cropImage(Uri uri, int mdode) {
		Intent intent = IntentUtil.getCropIntent(uri);
		startActivityForResult(intent, mdode);
	}
	
	/** 在生日按钮内更新日期id：birthDate */
	@Override
	protected void updateDateText() {
		// Pads month and day to two digits. birthMonth is zero-based, so birthYear 1985,
		// birthMonth 2 and birthDay 7 display as "1985年03月07日", the layout that fillProfile and
		// birthToTimestamp parse.
		birthdayButton.setTextColor(Color.BLACK);
		birthdayButton.setText(new StringBuilder()
			.append(birthYear)
			.append("年")
			.append((birthMonth + 1) < 10 ? "0"
						+ (birthMonth + 1) : Integer.valueOf((birthMonth + 1)))
		.append("月")
		.append((birthDay < 10) ? "0" + birthDay
				: birthDay)
		.append("日"));
	}

	/* (non-Javadoc)
	 * 图片选取的响应 两种（相机获取或图册选取
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		// Cancelled or failed results are ignored for every request code.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			// The chooser's result carries "ButtonType" to say whether to use the camera or the
			// album. External storage must be mounted because the camera photo is written there.
			case 2201: {
				if (!Environment.MEDIA_MOUNTED.equals(Environment
						.getExternalStorageState())) {
					Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
					return;
				}
				Bundle extras = data.getExtras();
				String buttonTypeString = (String) extras.get("ButtonType");
				if ("TAKE_PICTURES".equals(buttonTypeString)) { // 拍照获取图片
					DateFormat format = new DateFormat();
					String nowTimeFormat = format.format("yyyyMMdd_hhmmss",
							Calendar.getInstance(Locale.CHINA)) + ".jpg";
					// The file name comes from the current time, and photoFile records where the
					// camera writes so that request 2204 can find the image afterwards.
					File photosFloder = new File(
							FileUtil.getExternalFolder()
									+ "/content/updatecache/");
					// 生成缓存照片
					photoFile = new File(photosFloder, nowTimeFormat);
					startActivityForResult(IntentUtil.getCameraIntent(photoFile),
							2204);
				} else if ("FROM_ALBUM".equals(buttonTypeString)) { // 从图册获取图片
					startActivityForResult(IntentUtil.getAlbumIntent(),
							2205);
				}
				break;
			}
			// The album crop returns its bitmap in the "data" extra.
			case 2203: {
				Bundle extras = data.getExtras();
				if (extras != null) {
					bitmap = (Bitmap) extras.get("data");
				}
				if (bitmap != null) {
					headerBase64= encodeBitmap(bitmap);
					headerIconView.setImageBitmap(bitmap);
				} else {
					Toast.makeText(this, getString(R.string.pole_release_error_take_pic), Toast.LENGTH_LONG).show();
				}
				break;
			}
			// The camera crop first tries to decode the file at the returned URI's path, then
			// falls back to the "data" extra.
			case 2202: {
				Uri uri = data.getData();
				if (uri != null) {
					bitmap = BitmapFactory.decodeFile(uri.getPath());
				}
				if (bitmap == null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						bitmap = (Bitmap) extras.get("data");
					}
				}
				if (bitmap != null) {
					headerBase64= encodeBitmap(bitmap);
					headerIconView.setImageBitmap(bitmap);
				} else {
					Toast.makeText(this, getString(R.string.pole_release_error_take_pic), Toast.LENGTH_LONG).show();
				}
				break;
			}
			case 2204: {
				// The camera result is read from photoFile rather than from data, which is why
				// photoFile is saved and restored across recreation.
				Uri uri = Uri.fromFile(photoFile);
				if (uri != null) {
					cropImage(uri, 2202);
				}
				break;
			}
			case 2205: {
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						cropImage(uri, 2203);
					}
				}
				break;
			}
			default: {
				Log.d("MemberShipReleaseActivity",
						"Error onActivityResult event! no case selected!");
			}
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The activity may be recreated while the camera app is in front, so the path is saved
		// here and restored in onCreate.
		if (photoFile != null)
			outState.putString("photoFile", photoFile.getAbsolutePath());
	}

	/** Activity Create主程序入口 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restoring photoFile before anything else lets a later 2204 result still find the photo.
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null)
			photoFile = new File(savedInstanceState.getString("photoFile"));
		setContentView(R.layout.yq_editxinxi);
		saveResultDateTime();// 设定标题栏按钮事件
		bindViews();// 绑定控件
		// bindViews has to run first, because it creates allTags and tagButtons, which fillProfile
		// fills in.
		startSaveTask();// 加载数据
		formatDateTime();// 调整界面布局
	}

	/** 创建日期选择弹窗 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Dialog id 1 is the birthday picker, seeded with the current birth fields.
		case 1:
			dialog = new DatePickerDialog(this, dateSetListener3, birthYear,
					birthMonth, birthDay);
			break;
		}
		return dialog;
	}

	/** Activity Dilog弹窗 仅支持onPrepareDialog */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		// Managed dialogs are created once and then reused, so the picker is reset to the current
		// birth fields each time it is shown.
		case 1:
			((DatePickerDialog) dialog).updateDate(birthYear, birthMonth,
					birthDay);
			break;
		}
	}

}
