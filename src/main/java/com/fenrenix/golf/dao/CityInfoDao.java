/*
 * City queries on the CityInfo table: cities ranked by order_index, a distinct listing in a
 * caller-given order, a substring search by name, and a full wipe of the table.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.CityInfo;

import java.util.List;

public class CityInfoDao extends BaseDao {

    private static final String tag = CityInfoDao.class.getSimpleName();

    public static List findByOrderIndex() {
        // Keeps only rows whose order_index is above 0, with the highest index first.
        return queryList(CityInfo.class, false, "order_index > ?", new String[]{String.valueOf("0")}, null, null, "order_index desc", null);
    }

    public static List findDistinctOrdered(String sql) {
        // The argument is used as the ORDER BY clause, not as SQL to run; null leaves the order
        // unspecified.
        return queryList(CityInfo.class, true, null, null, null, null, sql, null);
    }

    public static List searchByName(String name) {
        // "jing" becomes the pattern %jing%, and results are sorted by pinyin. Any % or _ inside
        // name also acts as a wildcard.
        return queryList(CityInfo.class, false, "name like ? ", new String[]{String.valueOf("%" + name + "%")}, null, null, "pinyin", null);
    }

    /**
     * 删除对应表中所有的数据
     */
    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(CityInfo.class));
        // This skips ensureTable, unlike the query helpers, so it throws if the table has not been
        // created yet.
        String sql = "DELETE FROM " + TableMapper.getTableName(CityInfo.class);
        GolfHousekeeper.database.execSQL(sql);
    }
}
