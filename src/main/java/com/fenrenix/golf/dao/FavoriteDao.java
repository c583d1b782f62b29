/*
 * Only empties the Favorite table. It runs DELETE directly without ensureTable, so it throws if
 * that table was never created.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.Favorite;

public class FavoriteDao extends BaseDao {

    private static final String tag = FavoriteDao.class.getSimpleName();

    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(Favorite.class));
        String sql = "DELETE FROM " + TableMapper.getTableName(Favorite.class);
        GolfHousekeeper.database.execSQL(sql);
    }
}
