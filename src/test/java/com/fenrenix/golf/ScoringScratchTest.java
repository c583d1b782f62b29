package com.fenrenix.golf;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import com.fenrenix.golf.ui.activity.ScoringControlActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoringScratchTest {
	@Test
	public void t() throws Exception {
		TestSupport.startServer();
		ScoringControlActivity control = ScoringJobsTest.startRound("老王");
		for (int k = 0; k < 3; k++) {
			System.out.println("SEL before " + k);
			ScoringJobsTest.hole(control, 9);
			for (int i = 0; i < 20; i++) { Thread.sleep(30); TestSupport.idleUntil(() -> true); }
			Intent in;
			while ((in = shadowOf(control).getNextStartedActivity()) != null) System.out.println("STARTED " + in);
		}
		stub.server.StubServer.stop();
	}
}
