/*
 * Rank access on the RankInfo table: lookup by rank_id, insert, update by identity, and a site's
 * rows sorted by date or by user_rank, plus a full wipe.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.RankInfo;

import java.util.List;

public class RankDao extends BaseDao {

    private static final String tag = RankDao.class.getSimpleName();

    public static RankInfo findByRankId(String rankId) {
        // Returns the first row with this rank_id, or null; a null rankId is bound as the text
        // "null".
        return (RankInfo) findOne(RankInfo.class, "rank_id=?", new String[]{String.valueOf(rankId)});
    }

    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(RankInfo.class));
        String sql = "DELETE FROM " + TableMapper.getTableName(RankInfo.class);
        GolfHousekeeper.database.execSQL(sql);
    }

    public static void save(RankInfo entity) {
        insert(entity);
    }

    public static List findBySiteOrderByDate(String siteId) {
        // One site's rows, with the newest date first.
        return queryList(RankInfo.class, false, "site_id=? ", new String[]{String.valueOf(siteId)}, null, null, "date desc", null);
    }

    public static void modify(RankInfo o) {
        update(o);
    }

    public static List findBySiteOrderByRank(String siteId) {
        // One site's rows, with the highest user_rank first.
        return queryList(RankInfo.class, false, "site_id=? ", new String[]{String.valueOf(siteId)}, null, null, "user_rank desc", null);
    }
}
