/*
 * Shows the device's phone contacts for the user to pick from. onCreate sets the title with back
 * and save buttons, finds the list view, registers the title views, and starts a
 * ContactLoadThread. loadContacts queries every phone row from the contacts provider. For each row
 * it builds one ContactInfo and posts a progress message to the handler field.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.entity.ContactInfo;
import com.fenrenix.golf.ui.adapter.ContactChooseAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ChoosesFriendsActivity extends BaseActivity {
	static final String TAG = ChoosesFriendsActivity.class.getSimpleName();

	ListView contactListView;
	ContactChooseAdapter friendsAdapter;

	List selectedContacts;
	List contacts;

	/**
	 * Message codes. loadContacts posts msgProgress; the other three are not sent by this file's
	 * code.
	 */
	private final int msgInit = 50001;
	private final int msgStep1 = 50002;
	private final int msgProgress = 50003;
	private final int msgDone = 50004;

	// ==========action===========//
	Handler handler = new ChoosesFriendsHandler(this);

	// ==========UI================//
	/**
	 * 注册需要适配的控件
	 */
	private void formatDateTime() {
		this.addPreDrawListeners(new int[] {R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button});
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		TextView title = (TextView) super.findViewById(R.id.common_title_text);
		title.setMaxEms(7);
		title.setText(getResources().getString(R.string.choosesFriendsTitleStr));

		// 设置返回按钮的文本和页面点击事件
		setLeftButton(getResources().getString(R.string.common_back_button), new ChoosesFriendsBackListener(this));
		// 设置右侧按钮的文本和页面点击事件
		setRightButton(getResources().getString(R.string.common_save_button), new ChoosesFriendsConfirmListener(
				this));
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		contactListView = (ListView) this.findViewById(R.id.choosesListView);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

	}

	// =============Query===============//
	/**
	 * 加載聯系人
	 */
	final List loadContacts() {
		List localContacts = null;
		Log.d(TAG, "Time Start:" + System.currentTimeMillis());

		// The order here fixes the column indexes read below: 0 name, 1 number, 2 photo id, 3
		// contact id.
		String[] PHONES_LOCATION = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,
				Phone.CONTACT_ID };

		ContentResolver cr = getContentResolver();
		Cursor cursor = cr.query(Phone.CONTENT_URI, PHONES_LOCATION, null, null, null);
		if (cursor != null) {
			int count = cursor.getCount();
			/**
			 * 联系人
			 */
			localContacts = new ArrayList(count);
			Log.d(TAG, "Time step1:" + System.currentTimeMillis());

			int i = 0;
			// A message goes out before each row is processed, with arg1 as the row count and arg2
			// as the 1-based position. For 3 rows the messages carry (3,1), (3,2), (3,3).
			while (cursor.moveToNext()) {
				i++;

				Message msg = new Message();
				msg.what = msgProgress;
				msg.arg1 = count;
				msg.arg2 = i;
				handler.sendMessage(msg);

				// Extract the name.
				ContactInfo contact = new ContactInfo();
				String phone = cursor.getString(1);
				String name = cursor.getString(0);
				Long contactid = cursor.getLong(3);
				Long photoid = cursor.getLong(2); // 联系人头像ID

				// 查寻头像，如果有
				Bitmap contactPhoto = null;
				// 如果photoid 大于0 表示联系人有头像
				if (photoid > 0) {
					Uri uri = ContentUris
							.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid);
					InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(cr, uri);
					contactPhoto = BitmapFactory.decodeStream(input);
				}
				// 信息赋值
				contact.contactName = name;
				contact.contactPhone = new ArrayList();
				contact.contactPhone.add(phone);
				if (contactPhoto != null) {
					contact.contactImage = contactPhoto;
				}
				localContacts.add(contact);
			}
			// The cursor is closed only on the path where the query returned one.
			cursor.close();
		}
		Log.d(TAG, "Time step2:" + System.currentTimeMillis());
		return localContacts;
	}

	// =============Override===============//
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_chooses_friends);

		initTitle();
		// 元素初始化
		initViews();
		// 注册控件
		formatDateTime();
		// 数据
		initData();

		// 读取本地通信录
		ContactLoadThread thread = new ContactLoadThread(this);
		thread.start();
	}
}
