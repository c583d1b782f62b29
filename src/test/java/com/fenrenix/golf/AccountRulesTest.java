/*
 * Drives the account screens under Robolectric against a stub server and checks the rules they
 * enforce. Each test builds its activity fresh, types into fields, clicks, and reads the latest
 * toast. A plain assertEquals on the toast marks a check made on the device, because the toast
 * already exists when the click returns. waitToast marks an answer that comes back from the
 * server. An empty next-started-activity queue proves a screen stayed where it was.
 */
package com.fenrenix.golf;

import static com.fenrenix.golf.TestSupport.text;
import static com.fenrenix.golf.TestSupport.waitToast;
import static com.fenrenix.golf.AccountJobsTest.click;
import static com.fenrenix.golf.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.SmsRegisterProtocol;
import com.fenrenix.golf.ui.activity.CompleteOldRegidteredActivity;
import com.fenrenix.golf.ui.activity.FindBackKeyActivity;
import com.fenrenix.golf.ui.activity.LoginActivity;
import com.fenrenix.golf.ui.activity.OldRegisteredAcitvity;
import com.fenrenix.golf.ui.activity.RegisteredActivity;
import com.fenrenix.golf.ui.activity.RegisteredToNextActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The rules the account jobs rest on: phone and password checks, the code countdown, wrong answers. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

	@Before
	public void setUp() {
		// Runs before every test, so each server-backed step in a test has the stub running.
		TestSupport.startServer();
	}

	/**
	 * Builds a new RegisteredActivity on each call, so each submission is judged on its own and
	 * the started-activity queue checked afterwards holds only what this submission started; agree
	 * sets the terms checkbox.
	 */
	private static RegisteredActivity submitPhone(String phone, boolean agree) {
		RegisteredActivity reg = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
		type(reg, R.id.et_registered_sms_number, phone);
		((CheckBox) reg.findViewById(R.id.registered_bt_select)).setChecked(agree);
		click(reg, R.id.bt_registered_sure);
		return reg;
	}

	@Test
	public void registrationPhoneChecks() {
		RegisteredActivity reg = submitPhone("13700000001", false);
		// The terms are checked before the number: with the box unticked, even a well-formed
		// number stops at this toast and nothing starts.
		assertEquals("请选择服务条款", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(reg).getNextStartedActivity());

		// Each bad number breaks one format rule: ten digits, twelve digits, a leading 2, or a
		// letter in the last place. All of them must give the same format toast.
		for (String bad : new String[] { "1370000000", "137000000012", "23700000001", "1370000000a" }) {
			reg = submitPhone(bad, true);
			assertEquals("电话号码格式不正确", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(reg).getNextStartedActivity());
		}

		// a number that already has an account gets the server's answer
		reg = submitPhone(TestSupport.MOBILE, true);
		waitToast("该用户已存在");
		assertNull(shadowOf(reg).getNextStartedActivity());
	}

	@Test
	public void loginChecksAndWrongPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_login_phone_number, TestSupport.MOBILE);
		// An empty password is refused on the device. The wrong password typed below needs the
		// server and is awaited instead.
		type(login, R.id.et_login_key, "");
		click(login, R.id.bt_login_logged_in);
		assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());

		type(login, R.id.et_login_key, "wrong1");
		click(login, R.id.bt_login_logged_in);
		waitToast("手机号或密码错误");
		assertNull(shadowOf(login).getNextStartedActivity());
		// A failed login must leave the shared login state unset.
		assertFalse(GolfHousekeeper.isLoggedIn());
	}

	@Test
	public void newUserDetailsAreRequiredAndWrongCodeIsRefused() {
		String mobile = "13700000003";
		// Has a code sent for this number first, so the wrong-code answer comes from a pending
		// code; the test relies on that code not being 0000.
		new SmsRegisterProtocol(mobile).execute();
		RegisteredToNextActivity next = Robolectric.buildActivity(RegisteredToNextActivity.class,
				new Intent().putExtra("mobile", mobile)).setup().get();
		type(next, R.id.et_new_registered_name, "王强");
		type(next, R.id.et_new_registered_nickname, "强子");
		// Name and nickname are filled but the password is not, so the device check for the
		// password fires first.
		click(next, R.id.bt_new_registered_to);
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

		type(next, R.id.et_new_registered_password, "654321");
		type(next, R.id.et_new_verification, "0000");
		click(next, R.id.bt_new_registered_to);
		waitToast("验证码错误");
		assertNull(shadowOf(next).getNextStartedActivity());
	}

	@Test
	public void knownMemberWrongCodeStaysOnTheForm() {
		String mobile = "13900139000";
		new SmsRegisterProtocol(mobile).execute();
		Intent in = new Intent().putExtra("name", "李娜").putExtra("mobileNum", mobile).putExtra("gender", "女士");
		OldRegisteredAcitvity old = Robolectric.buildActivity(OldRegisteredAcitvity.class, in).setup().get();
		type(old, R.id.et_old_registered_verification, "0000");
		type(old, R.id.et_old_rg_to_nickname, "娜娜");
		type(old, R.id.et_old_rg_to_pwd, "888888");
		click(old, R.id.bt_old_registered_sure_to);
		waitToast("验证码错误");
		assertNull(shadowOf(old).getNextStartedActivity());
		// Besides starting nothing, the form must stay open after a wrong code so the user can
		// type again.
		assertFalse(old.isFinishing());
	}

	@Test
	public void resetCodeCountdownAndWrongCode() {
		FindBackKeyActivity find = Robolectric.buildActivity(FindBackKeyActivity.class).setup().get();
		click(find, R.id.bt_findback_send_verification);
		assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());

		type(find, R.id.mobile_num_text, TestSupport.MOBILE);
		click(find, R.id.bt_findback_send_verification);
		waitToast("短信发送成功");
		// After a successful send, the button locks for the countdown.
		assertFalse(find.findViewById(R.id.bt_findback_send_verification).isEnabled());
		// one tick of the 3-minute countdown
		TestSupport.idleUntil(() -> text(find, R.id.bt_findback_send_verification).matches("1(79|80)秒后重发验证码"));

		type(find, R.id.et_find_verification, "0000");
		type(find, R.id.et_findback_pw, "abcdef");
		click(find, R.id.bt_findback_sure);
		waitToast("验证码错误");
		assertFalse(find.isFinishing());
	}

	@Test
	public void resendIsOpenOnceThreeMinutesHavePassed() {
		// Stamps the last send 181 seconds ago, one second past the 180-second window, so the new
		// screen should find the wait over.
		GolfHousekeeper.preferences.edit().putLong("last_sms", System.currentTimeMillis() - 181 * 1000L).commit();
		RegisteredToNextActivity next = Robolectric.buildActivity(RegisteredToNextActivity.class,
				new Intent().putExtra("mobile", "13700000004")).setup().get();
		TestSupport.idleUntil(() -> text(next, R.id.resend_sms).equals("重发验证码"));
		assertTrue(next.findViewById(R.id.resend_sms).isEnabled());

		// a fresh send closes it again and starts the countdown
		GolfHousekeeper.saveLastSmsTime();
		RegisteredToNextActivity again = Robolectric.buildActivity(RegisteredToNextActivity.class,
				new Intent().putExtra("mobile", "13700000004")).setup().get();
		TestSupport.idleUntil(() -> text(again, R.id.resend_sms).endsWith("秒后重发验证码"));
		assertFalse(again.findViewById(R.id.resend_sms).isEnabled());
	}

	@Test
	public void hotlineButtonsDialTheHotline() {
		TelephonyManager tm = (TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Puts the shadow TelephonyManager into the ready SIM state before either screen is built,
		// so both hotline taps run with a usable SIM.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.right_button);
		// The dial intent carries the hotline as a tel: URI, and both screens must dial the same
		// number.
		assertEquals("tel:4008000000", shadowOf(login).getNextStartedActivity().getDataString());

		// the known member's last screen: "客服" dials, the big button logs in
		Intent in = new Intent().putExtra("mobileNum", TestSupport.MOBILE).putExtra("pwd", TestSupport.PASSWORD);
		CompleteOldRegidteredActivity done = Robolectric.buildActivity(CompleteOldRegidteredActivity.class, in).setup().get();
		click(done, R.id.right_button);
		assertEquals("tel:4008000000", shadowOf(done).getNextStartedActivity().getDataString());
	}
}
