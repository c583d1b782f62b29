package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.ResultInfo;

import java.util.List;

/**
 * Result access on the ResultInfo table: a de-duplicated listing by time and a full wipe.
 */
public class ResultDao extends BaseDao {

    private static final String tag = ResultDao.class.getSimpleName();

    public static List listAll() {
        // With distinct set, rows identical in every mapped column appear once. The newest
        // date_time comes first.
        return queryList(ResultInfo.class, true, null, null, null, null, "date_time desc", null);
    }

    /**
     * 删除对应表中所有的数据
     */
    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(ResultInfo.class));
        // Runs without ensureTable, so it throws if the table was never created.
        String sql = "DELETE FROM " + TableMapper.getTableName(ResultInfo.class);
        GolfHousekeeper.database.execSQL(sql);
    }
}
