/*
 * Looks up commodities by id, and finds commodities that have not ended yet and overlap a given
 * day. It also empties the whole table.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.util.DateUtil;

import java.util.Date;
import java.util.List;

public class CommodityDao extends BaseDao {

    private static final String tag = CommodityDao.class.getSimpleName();

    public static Commodity findById(long id) {
        return (Commodity) findOne(Commodity.class, "id=?", new String[]{String.valueOf(id)});
    }

    public static List findAvailable(String cityNo, String dabbleDate) {
        Date date = new Date();
        // All three bounds are whole epoch seconds; dividing milliseconds by 1000 drops the
        // fraction.
        long currentSec = date.getTime() / 1000;
        date = DateUtil.parseDayStart(dabbleDate);
        long startSec = date.getTime() / 1000;
        date = DateUtil.parseTomorrow(dabbleDate);
        // The date from parseTomorrow is turned into seconds, formatted through
        // formatMinuteFromSeconds, then parsed back with parseDayStart to get endSec.
        date = DateUtil.parseDayStart(DateUtil.formatMinuteFromSeconds(date.getTime() / 1000));
        long endSec = date.getTime() / 1000;
        // A row is kept when e_date is after both now and startSec, and s_date is before endSec.
        // Grouping by site_id returns one row per site. The empty orderBy adds no ORDER BY clause.
        return queryList(Commodity.class, false, "e_date > ? and e_date > ? and s_date < ?", new String[]{String.valueOf(currentSec), String.valueOf(startSec), String.valueOf(endSec)}, "site_id", null, "", null);
    }

    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(Commodity.class));
        String sql = "DELETE FROM " + TableMapper.getTableName(Commodity.class);
        GolfHousekeeper.database.execSQL(sql);
    }
}
