/*
 * MyDatingGame access: full wipe, insert, and an open cursor over rows with a non-negative date.
 */
package com.fenrenix.golf.dao;

import android.database.Cursor;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.MyDatingGame;

public class MyDatingGameDao extends BaseDao {

    /**
     * The log tag reuses DatingGameDao's simple name.
     */
    private static final String tag = DatingGameDao.class.getSimpleName();

    public static void clearAll() {
        String sql = "DELETE FROM " + TableMapper.getTableName(MyDatingGame.class);
        GolfHousekeeper.database.execSQL(sql);
    }

    public static void save(MyDatingGame datingGame) {
        insert(datingGame);
    }

    public static Cursor listAll() {
        // Keeps rows where date is at least 0. The caller owns the returned cursor and must close
        // it.
        return query(MyDatingGame.class, false, "date  >= ? ", new String[]{String.valueOf(0L)}, null, null, "", null);
    }
}
