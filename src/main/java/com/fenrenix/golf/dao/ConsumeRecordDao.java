/*
 * Consume-record access on the ConsumeRecordInfo table: single lookup, listing all rows or one
 * auth's rows, insert, update by identity, and a full wipe.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.ConsumeRecordInfo;

import java.util.List;

public class ConsumeRecordDao extends BaseDao {
    private static final String tag = ConsumeRecordDao.class.getSimpleName();

    public static ConsumeRecordInfo findFirst(String auth) {
        // The argument is matched against c_id, not auth, and only the first match is returned.
        return (ConsumeRecordInfo) findOne(ConsumeRecordInfo.class, "c_id=?", new String[]{auth});
    }

    public static List listAll() {
        return findAll(ConsumeRecordInfo.class);
    }

    public static void save(ConsumeRecordInfo o) {
        insert(o);
    }

    public static List findByAuth(String auth) {
        // One auth's records, newest date first. A null auth becomes the text "null" through
        // String.valueOf.
        return queryList(ConsumeRecordInfo.class, false, "auth=? ", new String[]{String.valueOf(auth)}, null, null, "date desc", null);
    }

    /**
     * 删除对应表中所有的数据
     */
    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(ConsumeRecordInfo.class));
        // Runs without ensureTable, so it throws if the table was never created.
        String sql = "DELETE FROM " + TableMapper.getTableName(ConsumeRecordInfo.class);
        GolfHousekeeper.database.execSQL(sql);
    }

    public static void modify(ConsumeRecordInfo o) {
        // Matches on identity; the count of changed rows is discarded.
        update(o);
    }
}
