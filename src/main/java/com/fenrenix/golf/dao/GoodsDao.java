/*
 * Goods access: list every row, insert one, or empty the table.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.Goods;

import java.util.List;

public class GoodsDao extends BaseDao {

    private static final String tag = GoodsDao.class.getSimpleName();

    public static List listAll() {
        // Every row, with the highest id first; no filter is applied.
        return queryList(Goods.class, false, null, null, null, null, "id desc", null);
    }

    public static void save(Goods goods) {
        insert(goods);
    }

    /**
     * 删除对应表中所有的数据
     */
    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(Goods.class));
        // Runs without ensureTable, so it throws if the table does not exist yet.
        String sql = "DELETE FROM " + TableMapper.getTableName(Goods.class);
        GolfHousekeeper.database.execSQL(sql);
    }
}
