/*
 * Drives the account screens end to end under Robolectric. Each test builds an activity, fills
 * fields and clicks, then follows the intent the screen started into the next activity, while API
 * requests go to the server TestSupport starts before each test. Outcomes are checked on screen,
 * in toasts and dialogs, in preferences and the member table, and by asking the server again with
 * a fresh request. waitDialog and TestSupport.idleUntil poll until asynchronous work shows its
 * result.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.TestSupport.text;
import static com.fenrenix.golf.TestSupport.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.LoginRequest;
import com.fenrenix.golf.api.SmsRegisterProtocol;
import com.fenrenix.golf.api.UserInfoRequest;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.ui.activity.ChangPhoneActivity;
import com.fenrenix.golf.ui.activity.ChangeKeyActivity;
import com.fenrenix.golf.ui.activity.ChoosesFriendsActivity;
import com.fenrenix.golf.ui.activity.CompleteOldRegidteredActivity;
import com.fenrenix.golf.ui.activity.CompleteRegidteredActivity;
import com.fenrenix.golf.ui.activity.EditPersonalInformationActivity;
import com.fenrenix.golf.ui.activity.FindBackKeyActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.MemberLoginInfo;
import com.fenrenix.golf.ui.activity.MemberToTakePicActivity;
import com.fenrenix.golf.ui.activity.NewVerificationRegisteredActivity;
import com.fenrenix.golf.ui.activity.OldRegisteredAcitvity;
import com.fenrenix.golf.ui.activity.OldRegisteredToNextActivity;
import com.fenrenix.golf.ui.activity.PersonalInformationActivity;
import com.fenrenix.golf.ui.activity.RecommendToFriendsActivity;
import com.fenrenix.golf.ui.activity.RegisteredActivity;
import com.fenrenix.golf.ui.activity.RegisteredToNextActivity;
import com.fenrenix.golf.ui.activity.TabActivity;
import com.fenrenix.golf.ui.activity.UserServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The account jobs, each through the screens as the app joins them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	@Before
	public void setUp() {
		// Runs before every test, so a test that stops the server still leaves the next one a
		// running server.
		TestSupport.startServer();
	}

	/**
	 * Sets the text directly rather than through key events; text watchers still run, which the
	 * invite test relies on when a typed number changes the add button.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		// performClick returns true only when a click listener ran, so this also fails when the
		// view has no handler.
		assertTrue(a.findViewById(id).performClick());
	}

	/** The simple dialog that the screens show after a save ("提示" with one message). */
	static void waitDialog(String message) {
		// Waits until the most recent dialog is showing and holds a text view exactly equal to the
		// message; an earlier dialog does not count.
		TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& containsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message));
	}

	/**
	 * Depth-first search of the view tree for a TextView whose text equals s exactly; a partial
	 * match is not found.
	 */
	static boolean containsText(View v, String s) {
		if (v instanceof TextView && s.equals(((TextView) v).getText().toString()))
			return true;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				if (containsText(((android.view.ViewGroup) v).getChildAt(i), s))
					return true;
		return false;
	}

	@Test
	public void logInRemembersPasswordAndOpensTabs() {
		// setup runs the activity through create, start and resume, so the screen is fully shown
		// before anything is typed.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_login_phone_number, TestSupport.MOBILE);
		type(login, R.id.et_login_key, TestSupport.PASSWORD);
		click(login, R.id.bt_login_logged_in);

		// The started intent must name the tab screen, and the login screen must be finishing, so
		// Back does not return to it.
		Intent next = TestSupport.nextStarted(login);
		assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertTrue(GolfHousekeeper.isLoggedIn());
		// the member was fetched with UserInfoRequest after the login
		assertNotNull(MemberDao.findByAuth(GolfHousekeeper.preferences.getString("Member-Login-Auth", "")));

		// remember password (on by default): the next login screen comes filled in
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(TestSupport.MOBILE, text(again, R.id.et_login_phone_number));
		assertEquals(TestSupport.PASSWORD, text(again, R.id.et_login_key));
	}

	@Test
	public void browseWithoutLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.bt_login_to_shopping);
		assertEquals(TabActivity.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
		// The default of -1 proves the screen wrote the tab index, and 0 is the first tab.
		assertEquals(0, GolfHousekeeper.preferences.getInt("TAB_HOST_INDEX", -1));
		assertFalse(GolfHousekeeper.isLoggedIn());
	}

	@Test
	public void registerNewUserThenLogIn() {
		// The server does not know this number as a member, so the confirm step leads to the
		// new-user details screen rather than the known-member screen.
		String mobile = "13700000001";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.bt_login_to_registered);
		RegisteredActivity reg = TestSupport.open(TestSupport.nextStarted(login));

		// the terms open in their own screen
		click(reg, R.id.tv_registered_service);
		UserServiceActivity terms = TestSupport.open(TestSupport.nextStarted(reg));
		assertEquals("用户条款服务", text(terms, R.id.common_title_text));

		type(reg, R.id.et_registered_sms_number, mobile);
		((CheckBox) reg.findViewById(R.id.registered_bt_select)).setChecked(true);
		click(reg, R.id.bt_registered_sure);
		Intent toNext = TestSupport.nextStarted(reg);
		assertEquals(RegisteredToNextActivity.class.getName(), toNext.getComponent().getClassName());

		RegisteredToNextActivity next = TestSupport.open(toNext);
		assertEquals(mobile, text(next, R.id.tv_new_regisgered_number));
		type(next, R.id.et_new_registered_name, "王强");
		type(next, R.id.et_new_registered_nickname, "强子");
		type(next, R.id.et_new_registered_password, "654321");
		// lastSmsCode gives the text the server last sent to this number, here the code sent after
		// the confirm step.
		type(next, R.id.et_new_verification, StubServer.lastSmsCode(mobile));
		click(next, R.id.bt_new_registered_to);

		CompleteRegidteredActivity done = TestSupport.open(TestSupport.nextStarted(next));
		assertEquals("王强", text(done, R.id.tv_registered_name));
		assertEquals(mobile, text(done, R.id.tv_complete_rg_number));
		click(done, R.id.bt_complete_rg_sure);
		Intent back = TestSupport.nextStarted(done);
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		// The login screen is reopened with isLogin set, and the new user is already logged in.
		assertTrue(back.getBooleanExtra("isLogin", false));
		assertTrue(GolfHousekeeper.isLoggedIn());
	}

	@Test
	public void registerKnownMemberThenLogIn() {
		String mobile = "13900139000"; // a club member the server knows, not yet an app user
		RegisteredActivity reg = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
		type(reg, R.id.et_registered_sms_number, mobile);
		((CheckBox) reg.findViewById(R.id.registered_bt_select)).setChecked(true);
		click(reg, R.id.bt_registered_sure);
		Intent toOld = TestSupport.nextStarted(reg);
		assertEquals(OldRegisteredAcitvity.class.getName(), toOld.getComponent().getClassName());

		OldRegisteredAcitvity old = TestSupport.open(toOld);
		// The member's name and title come from the server's record, not from anything typed.
		assertEquals("李娜", text(old, R.id.tv_old_registered_name));
		assertEquals("女士", text(old, R.id.tv_old_rg_gender));
		assertEquals(mobile, text(old, R.id.tv_registered_old_iphone));
		type(old, R.id.et_old_registered_verification, StubServer.lastSmsCode(mobile));
		type(old, R.id.et_old_rg_to_nickname, "娜娜");
		type(old, R.id.et_old_rg_to_pwd, "888888");
		click(old, R.id.bt_old_registered_sure_to);

		CompleteOldRegidteredActivity done = TestSupport.open(TestSupport.nextStarted(old));
		assertEquals(mobile, text(done, R.id.tv_old_complete_rg_number));
		// The finish screen shows the chosen password back to the user.
		assertEquals("888888", text(done, R.id.tv_complete_rg_password_number));
		click(done, R.id.bt_old_complete_registered_main);
		Intent back = TestSupport.nextStarted(done);
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(back.getBooleanExtra("isLogin", false));
	}

	@Test
	public void hostStartedRegistrationSteps() {
		// NewVerificationRegisteredActivity: the code and number go on to the details step
		String mobile = "13700000002";
		// Has the server send a code to this number before the screen opens.
		new SmsRegisterProtocol(mobile).execute();
		NewVerificationRegisteredActivity verify = Robolectric.buildActivity(NewVerificationRegisteredActivity.class,
				new Intent().putExtra("phone", mobile)).setup().get();
		type(verify, R.id.et_new_verification, "1234");
		click(verify, R.id.bt_new_verification_sure);
		RegisteredToNextActivity next = TestSupport.open(TestSupport.nextStarted(verify));
		assertEquals(mobile, text(next, R.id.tv_new_regisgered_number));

		// OldRegisteredToNextActivity: a known member finishes with nickname and password
		String member = "13900139000";
		new SmsRegisterProtocol(member).execute();
		// The member details and code arrive as intent extras, so this screen can be opened on its
		// own.
		Intent in = new Intent().putExtra("name", "李娜").putExtra("mobileNum", member).putExtra("gender", "女士")
				.putExtra("code", StubServer.lastSmsCode(member));
		OldRegisteredToNextActivity old = Robolectric.buildActivity(OldRegisteredToNextActivity.class, in).setup().get();
		assertEquals(member, text(old, R.id.tv_old_rg_to_number));
		type(old, R.id.et_old_rg_to_nickname, "娜娜");
		type(old, R.id.et_old_rg_to_pwd, "888888");
		click(old, R.id.bt_old_rg_to_rg);
		CompleteOldRegidteredActivity done = TestSupport.open(TestSupport.nextStarted(old));
		assertEquals(member, text(done, R.id.tv_old_complete_rg_number));
	}

	@Test
	public void resetForgottenPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.get_back_pwd_btn);
		FindBackKeyActivity find = TestSupport.open(TestSupport.nextStarted(login));
		type(find, R.id.mobile_num_text, TestSupport.MOBILE);
		click(find, R.id.bt_findback_send_verification);
		// The code exists once the success toast shows, so lastSmsCode is read only after it.
		waitToast("短信发送成功");

		type(find, R.id.et_find_verification, StubServer.lastSmsCode(TestSupport.MOBILE));
		type(find, R.id.et_findback_pw, "abcdef");
		click(find, R.id.bt_findback_sure);
		waitToast("密码已找回");
		// The screen closes itself after a successful reset.
		assertTrue(find.isFinishing());

		LoginRequest req = new LoginRequest(TestSupport.MOBILE, "abcdef");
		req.execute();
		// Logging in with the new password proves the server stored it, beyond what the screen
		// reported.
		assertTrue(req.isSuccess());
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // as the start runs
	public void accountInfoNameAvatarPhoneAndPassword() {
		TestSupport.login();
		// Loads the member before the screen opens; the wait then holds until the screen shows the
		// member's number.
		new UserInfoRequest().execute();
		MemberLoginInfo info = Robolectric.buildActivity(MemberLoginInfo.class).setup().get();
		TestSupport.idleUntil(() -> text(info, R.id.btn_member_number).equals(TestSupport.MOBILE));

		// name: tap to edit, save with the title button
		click(info, R.id.btn_member_name);
		// Tapping the name row reveals its edit field.
		assertEquals(View.VISIBLE, info.findViewById(R.id.btn_member_name_edit).getVisibility());
		type(info, R.id.btn_member_name_edit, "张大伟");
		click(info, R.id.right_button);
		waitDialog("提交成功");
		// A fresh request reads the name back from the server rather than from the screen.
		UserInfoRequest check = new UserInfoRequest();
		check.execute();
		assertEquals("张大伟", check.getMember().name);

		// avatar: the picture screen, then album and crop, then the upload
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(info, R.id.head_photo_layout);
		Intent pick = TestSupport.nextStarted(info);
		assertEquals(MemberToTakePicActivity.class.getName(), pick.getComponent().getClassName());
		// Each receiveResult plays back the result of the intent the screen just started, and the
		// screen's reply is the next started intent: the picture screen's choice leads to the
		// album, the album's content URI to the crop, and the crop's bitmap to the upload.
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("ButtonType", "FROM_ALBUM"));
		Intent album = TestSupport.nextStarted(info);
		shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = TestSupport.nextStarted(info);
		// This 40 by 40 bitmap, returned as the crop's data extra, is what the screen uploads.
		Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		waitToast("头像传成功");
		android.graphics.drawable.Drawable shown = ((android.widget.ImageView) info.findViewById(R.id.member_photo)).getDrawable();
		// After the upload the photo view holds a bitmap, so the new picture is shown as well.
		assertNotNull(((android.graphics.drawable.BitmapDrawable) shown).getBitmap());

		// change phone and change password rows
		click(info, R.id.btn_member_number);
		Intent phone = TestSupport.nextStarted(info);
		assertEquals(ChangPhoneActivity.class.getName(), phone.getComponent().getClassName());
		ChangPhoneActivity change = TestSupport.open(phone);
		// The left title button closes the change-phone screen.
		click(change, R.id.left_button);
		assertTrue(change.isFinishing());
		click(info, R.id.btn_pwd_modify_title);
		assertEquals(ChangeKeyActivity.class.getName(), TestSupport.nextStarted(info).getComponent().getClassName());

		// a name that the server never gets is not reported as saved
		StubServer.stop();
		click(info, R.id.btn_member_name);
		type(info, R.id.btn_member_name_edit, "张小伟");
		click(info, R.id.right_button);
		// Without a server the save ends in a failure toast instead of the success dialog.
		waitToast("提交失败");
	}

	@Test
	public void editProfileSavesToServer() {
		TestSupport.login();
		EditPersonalInformationActivity edit = Robolectric.buildActivity(EditPersonalInformationActivity.class).setup().get();
		// Waits until the screen has loaded the member and shows the number.
		TestSupport.idleUntil(() -> text(edit, R.id.personalConsumePhoneNum).equals(TestSupport.MOBILE));

		click(edit, R.id.personalConsumeNickName);
		assertEquals(View.VISIBLE, edit.findViewById(R.id.personalConsumeNickNameEdit).getVisibility());
		type(edit, R.id.personalConsumeNickNameEdit, "张总");
		click(edit, R.id.personalConsumeSexLayout);
		android.widget.ListView sexes = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// Clicks row 1 of the sex dialog's list using a view built from its adapter, then confirms
		// with the positive button.
		sexes.performItemClick(sexes.getAdapter().getView(1, null, sexes), 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending work so the picked value is on screen before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("女", text(edit, R.id.personalConsumeSex));
		click(edit, R.id.right_button);
		waitDialog("保存成功");

		UserInfoRequest check = new UserInfoRequest();
		check.execute();
		// Read back from the server to prove the save reached it.
		assertEquals("张总", check.getMember().memberNickName);
	}

	@Test
	public void twinProfileScreenSavesToServer() {
		TestSupport.login();
		// The second profile screen goes through the same load, edit, save and server read-back
		// steps, this time with the area field.
		PersonalInformationActivity edit = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
		TestSupport.idleUntil(() -> text(edit, R.id.personalConsumePhoneNum).equals(TestSupport.MOBILE));

		click(edit, R.id.personalConsumeArea);
		type(edit, R.id.personalConsumeAreaEdit, "上海");
		click(edit, R.id.right_button);
		waitDialog("保存成功");

		UserInfoRequest check = new UserInfoRequest();
		check.execute();
		assertEquals("上海", check.getMember().memberArea);
	}

	/** The phone's contacts as the contacts provider answers ChoosesFriendsActivity's query. */
	public static class Contacts extends android.content.ContentProvider {
		@Override public boolean onCreate() { return true; }
		/**
		 * Answers every query with the same single row, whatever the URI or selection; the row has
		 * four values, so the query's projection must have four columns for MatrixCursor to accept
		 * it.
		 */
		@Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
			c.addRow(new Object[] { "刘洋", "13600000002", 0L, 1L });
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, android.content.ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void inviteFriendsBySms() {
		TestSupport.login();
		// Registered under the contacts authority, so the picker's query reaches this provider.
		Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
		org.robolectric.android.controller.ActivityController<RecommendToFriendsActivity> controller =
				Robolectric.buildActivity(RecommendToFriendsActivity.class).setup();
		RecommendToFriendsActivity rec = controller.get();

		// empty field: the button opens the contact picker; pick one contact and save
		click(rec, R.id.add_friends_btn);
		ChoosesFriendsActivity choose = TestSupport.open(TestSupport.nextStarted(rec));
		ListView contacts = (ListView) choose.findViewById(R.id.choosesListView);
		// Waits for the contact list to load its single row.
		TestSupport.idleUntil(() -> contacts.getChildCount() == 1);
		// The picker selects a contact when the row's inner layout is clicked.
		assertTrue(contacts.getChildAt(0).findViewById(R.id.choosesLayout).performClick());
		click(choose, R.id.right_button);
		assertTrue(choose.isFinishing());
		// Pausing and resuming the invite screen, as returning from the picker does, makes it show
		// the chosen contact as a chip.
		controller.pause().resume();
		LinearLayout chips = (LinearLayout) rec.findViewById(R.id.selected_friends_Layout);
		assertTrue(containsText(chips, "刘洋"));

		// a typed number turns the button into "add", which makes a chip
		type(rec, R.id.mobile_num_enter_edit, "13600000001");
		// A non-empty number field marks the button as selected, switching it from opening the
		// picker to adding the typed number.
		assertTrue(rec.findViewById(R.id.add_friends_btn).isSelected());
		click(rec, R.id.add_friends_btn);
		assertTrue(containsText(chips, "13600000001"));
		assertFalse(rec.findViewById(R.id.add_friends_btn).isSelected());

		click(rec, R.id.send_btn);
		waitToast("发送成功");
		// Sending finishes the screen after the success toast.
		assertTrue(rec.isFinishing());
		// each number got the member's invite in the SMS outbox
		for (String mobile : new String[] { "13600000002", "13600000001" })
			assertEquals("老张邀你一起用高尔夫管家订场、约球、记分，一起来打球吧！", StubServer.lastSmsCode(mobile));
	}
}
