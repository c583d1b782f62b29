/*
 * Checks the request failure path when no server runs. After StubServer.stop,
 * VersionRequest.execute ends with status 9004 and the failed-network message resource. The @After
 * stop leaves no server running for later tests.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;

import com.aldevel.golf.R;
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
	public void noServerGivesTheNetworkMessage() {
		// Stops the server at the start so no server left from an earlier test can answer.
		StubServer.stop();
		VersionRequest request = new VersionRequest();
		request.execute();
		assertEquals(9004, request.status);
		assertEquals(R.string.error_msg_net_fail, request.getErrorMsgResId());
	}
}
