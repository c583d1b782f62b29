/*
 * Builds entities from JSON or sets their fields directly and checks the numbers derived from
 * them. Price text is rounded to whole units, and text that does not parse, empty text or a
 * missing key reads as 0. Commodity checks a date window, and the court distance shows "--" until
 * the user's location is in preferences.
 */
package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.SiteDetail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The number rules (DisplayUtil) that the list and detail screens show through the entities.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

	@Test
	public void siteNumbersFallBackToZeroAndPricesRound() throws Exception {
		SiteDetail site = SiteDetail.fromJson(new JSONObject("{\"rPrice\":\"350.6\",\"oPrice\":\"abc\",\"recommend\":\"\",\"num\":\"3\"}"));

		// 350.6 becomes 351, not 350, so the price is rounded rather than cut off.
		assertEquals(351, site.getrPrice());
		assertEquals(0, site.getoPrice());
		assertEquals(0, site.recommend);
		assertEquals(3, site.num);
		assertEquals(0, site.commentNum);
	}

	@Test
	public void commodityWithoutDatesIsNeverWithin() {
		Commodity commodity = new Commodity();
		commodity.sDate = "100";
		commodity.eDate = "200";
		// 150000 counts as inside 100 to 200, so the argument is not compared with the stored
		// dates as it is.
		assertTrue(commodity.isWithinTheDate(150000L));

		commodity.sDate = "";
		commodity.eDate = "";
		assertFalse(commodity.isWithinTheDate(0L));
	}

	@Test
	public void courtDistanceNeedsTheUsersLocation() {
		OrderInfo order = new OrderInfo();
		order.orderLoc = "[39.90,116.40]";
		assertEquals("--", order.getCourtDistance());

		// The location is stored as text under these keys in GolfHousekeeper.preferences; commit
		// writes it before the next line reads it.
		GolfHousekeeper.preferences.edit()
				.putString("Location_Latitude", "39.92")
				.putString("Location_Longitude", "116.40").commit();
		// about 2.2 km, shown rounded to whole kilometres
		assertEquals("2", order.getCourtDistance());
	}
}
