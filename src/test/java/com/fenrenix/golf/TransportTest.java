package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldevel.golf.R;
import com.fenrenix.golf.api.LoginRequest;
import com.fenrenix.golf.api.VersionRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * The app's transport: BaseRequest sends deflated JSON through HttpHelper and ZipUtil, and the
 * server's code (or the local network code) ends in status and picks the message shown.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

	@After
	public void stopServer() {
		StubServer.stop();
	}

	@Test
	public void serverCodeReachesStatusAndItsMessage() {
		TestSupport.startServer();
		LoginRequest wrong = new LoginRequest(TestSupport.MOBILE, "wrong-password");
		wrong.execute();
		assertEquals(403, wrong.status);
		assertEquals(R.string.error_msg_mobile_pwd, wrong.getErrorMsgResId());

		LoginRequest right = new LoginRequest(TestSupport.MOBILE, TestSupport.PASSWORD);
		right.execute();
		assertTrue(right.isSuccess());
		assertTrue(GolfHousekeeper.isLoggedIn());
	}

	@Test
	public void getWithoutParamsIsAnsweredToo() {
		TestSupport.startServer();
		VersionRequest request = new VersionRequest();
		request.execute();
		assertTrue(request.isSuccess());
		assertEquals(3.0f, request.version, 0f);
	}

	@Test
	public void noServerGivesTheNetworkMessage() {
		StubServer.stop();
		VersionRequest request = new VersionRequest();
		request.execute();
		assertEquals(9004, request.status);
		assertEquals(R.string.error_msg_net_fail, request.getErrorMsgResId());
	}
}
