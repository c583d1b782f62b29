package com.fenrenix.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.fenrenix.golf.dao.CommodityDao;
import com.fenrenix.golf.dao.ConsumeRecordDao;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.dao.SiteDao;
import com.fenrenix.golf.db.DatabaseHelper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.SiteDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The local database as the Application opens it: tables built from the annotated entities, rows
 * mapped by TableMapper, and the DAO lookups that the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	@Test
	public void applicationCreatesEveryTableFromItsEntity() {
		// Table names are gathered into a set first, and the cursor is closed before any
		// assertion, so a failed check never leaves it open.
		Set<String> tables = new HashSet<>();
		Cursor c = GolfHousekeeper.database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
		while (c.moveToNext()) {
			tables.add(c.getString(0));
		}
		c.close();
		// Each assertion message is the expected table name, so a failure names the table that is
		// missing.
		for (Class cls : DatabaseHelper.tableClasses) {
			assertTrue(TableMapper.getTableName(cls), tables.contains(TableMapper.getTableName(cls)));
		}
		// camelCase fields become snake_case columns
		Cursor info = GolfHousekeeper.database.rawQuery("PRAGMA table_info(t_site_detail)", null);
		Set<String> columns = new HashSet<>();
		while (info.moveToNext()) {
			columns.add(info.getString(info.getColumnIndex("name")));
		}
		info.close();
		// The set of columns is the failure message, so a miss prints every column that was found.
		// The siteId field is expected as site_id.
		assertTrue(columns.toString(), columns.contains("r_price") && columns.contains("site_id"));
	}

	@Test
	public void memberIsWrittenAndReadBack() {
		MemberInfo member = new MemberInfo();
		member.auth = "auth-1";
		member.memberNickName = "小王";
		member.memberAge = 35;
		member.memberBirth = 315504000L;
		// The object's identity is compared as it stands after the save against the row that is
		// loaded back by its auth.
		MemberDao.save(member);

		MemberInfo stored = MemberDao.findByAuth("auth-1");
		assertEquals(member.identity, stored.identity);
		assertEquals("小王", stored.memberNickName);
		assertEquals(35, stored.memberAge);
		assertEquals(315504000L, stored.memberBirth);
		// memberPhoneNum was never set, yet it reads back as an empty string, not as null.
		assertEquals("", stored.memberPhoneNum);
		// A count of 1 shows that the save added a single row.
		assertEquals(1, MemberDao.listAll().size());
	}

	@Test
	public void commodityIsFoundByItsId() {
		List<Commodity> commodities = new ArrayList<>();
		for (int i = 7; i <= 8; i++) {
			Commodity commodity = new Commodity();
			commodity.id = i;
			commodity.siteId = "site" + i;
			commodities.add(commodity);
		}
		// Ids 7 and 8 are set by hand, so findById(8) must return the row with that id. Id 9 was
		// never inserted.
		CommodityDao.batchInsert(commodities, Commodity.class);

		assertEquals("site8", CommodityDao.findById(8).siteId);
		assertNull(CommodityDao.findById(9));
	}

	@Test
	public void consumeRecordIsFoundByItsRecordId() {
		for (String cId : new String[] {"c1", "c2"}) {
			ConsumeRecordInfo record = new ConsumeRecordInfo();
			record.cId = cId;
			record.consumeMoney = "money-" + cId;
			ConsumeRecordDao.save(record);
		}

		// c1 and c2 each get their own consumeMoney, so reading "money-c2" shows the lookup picked
		// the right row of the two. c3 was never saved and yields null.
		assertEquals("money-c2", ConsumeRecordDao.findFirst("c2").consumeMoney);
		assertNull(ConsumeRecordDao.findFirst("c3"));
	}

	@Test
	public void batchUpdatedSiteIsSavedLaterToItsOwnRow() {
		List<SiteDetail> sites = new ArrayList<>();
		for (String siteId : new String[] {"s1", "s2"}) {
			SiteDetail site = new SiteDetail();
			site.siteId = siteId;
			sites.add(site);
		}
		SiteDao.batchInsert(sites, SiteDetail.class);

		SiteDetail second = SiteDao.findBySiteId("s2");
		second.distance = 5;
		// s2 is changed through batchUpdate, then changed again and saved on its own. s1 staying
		// at favorite 0 shows that the later save wrote only s2's row.
		SiteDao.batchUpdate(Collections.singletonList(second), SiteDetail.class);
		second.favorite = 1;
		SiteDao.saveSite(second);

		assertEquals(1, SiteDao.findBySiteId("s2").favorite);
		assertEquals(0, SiteDao.findBySiteId("s1").favorite);
	}
}
