/*
 * Member access on the MemberInfo table: lookup by auth, listing all rows, insert, and update by
 * identity.
 */
package com.fenrenix.golf.dao;

import com.fenrenix.golf.entity.MemberInfo;

import java.util.List;

public class MemberDao extends BaseDao {
    private static final String tag = MemberDao.class.getSimpleName();

    public static MemberInfo findByAuth(String auth) {
        // Returns the first row whose auth matches, or null; a null auth is bound as the text
        // "null".
        return (MemberInfo) findOne(MemberInfo.class, "auth=?", new String[]{String.valueOf(auth)});
    }

    public static List listAll() {
        return findAll(MemberInfo.class);
    }

    public static void save(MemberInfo mi) {
        insert(mi);
    }

    public static void modify(MemberInfo o) {
        update(o);
    }
}
