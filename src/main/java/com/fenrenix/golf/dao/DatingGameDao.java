/*
 * DatingGame access: a raw filtered cursor, lookup by _id, insert, delete-then-insert replacement,
 * full wipe, and the newest change_at value.
 */
package com.fenrenix.golf.dao;

import android.database.Cursor;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.DatingGame;

import java.util.List;

public class DatingGameDao extends BaseDao {

    private static final String tag = DatingGameDao.class.getSimpleName();

    public static Cursor queryWhere(String whereClause, String[] whereArgs) {
        // The returned cursor stays open, and the caller must close it. The empty orderBy applies
        // no ordering.
        return query(DatingGame.class, false, whereClause, whereArgs, null, null, "", null);
    }

    public static DatingGame findById(String id) {
        return (DatingGame) findOne(DatingGame.class, "_id=?", new String[]{id});
    }

    public static void clearAll() {
        String sql = "DELETE FROM " + TableMapper.getTableName(DatingGame.class);
        GolfHousekeeper.database.execSQL(sql);
    }

    public static void save(DatingGame datingGame) {
        insert(datingGame);
    }

    /**
     * The delete and the insert run outside a transaction. If the insert throws, the old row is
     * already gone.
     */
    public static void replace(DatingGame datingGame, DatingGame newDatingGame) {
        deleteWhere(datingGame, "_id=?", new String[]{datingGame.get_id()});
        insert(newDatingGame);
    }

    public static long findLatestChangeAt() {
        // The limit "1" with change_at DESC fetches only the row with the largest change_at.
        List result = queryList(DatingGame.class, false, null, null, null, null, "change_at DESC", "1");
        if (result != null && result.size() > 0) {
            return ((DatingGame) result.get(0)).getChangeAt();
        } else {
            // On an empty table the fixed value 400 is returned instead of a stored change_at.
            return 400;
        }
    }
}
