/*
 * Seckill access: list every row, insert one, or empty the table.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.Seckill;

import java.util.List;

public class SeckillDao extends BaseDao {

    private static final String tag = SeckillDao.class.getSimpleName();

    public static List listAll() {
        // Every row, with the highest id first; no filter is applied.
        return queryList(Seckill.class, false, null, null, null, null, "id desc", null);
    }

    public static void save(Seckill seckill) {
        insert(seckill);
    }

    /**
     * 删除对应表中所有的数据
     */
    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(Seckill.class));
        // Runs without ensureTable, so it throws if the table does not exist yet.
        String sql = "DELETE FROM " + TableMapper.getTableName(Seckill.class);
        GolfHousekeeper.database.execSQL(sql);
    }
}
