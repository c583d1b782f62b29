/*
 * Static data-access helpers over the SQLite database in GolfHousekeeper.database, which map
 * entity classes to tables through TableMapper. Most entry points first call ensureTable, which
 * runs a class's create statement until it succeeds once per process and records the class in a
 * shared set. Reads fetch every mapped column and build each result through the class's
 * no-argument constructor. Writes turn an entity into ContentValues, and updates match rows on its
 * identity field. Batch methods run inside a single transaction.
 */
package com.fenrenix.golf.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.BaseEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BaseDao {

    /**
     * Only ensureTable adds to this set. batchInsert works on a copy, so a table it creates is not
     * recorded here.
     */
    private static Set createdTables = new HashSet();
    private static final String logTag = BaseDao.class.getSimpleName();

    /**
     * insertOrThrow throws SQLException on failure instead of returning -1. In that case identity
     * is left unchanged and nothing is returned.
     */
    protected static long insert(BaseEntity object) {
        ensureTable(object.getClass());
        ContentValues cv = new ContentValues();
        TableMapper.toContentValues(object, cv);
        object.identity = GolfHousekeeper.database.insertOrThrow(TableMapper.getTableName(object.getClass()), null, cv);
        return object.identity;
    }

    /**
     * Returns the open cursor over all mapped columns; the caller must close it.
     */
    public static Cursor query(Class clazz, boolean distinct, String whereClause, String[] whereArgs, String groupBy, String having, String orderBy, String limit) {
        ensureTable(clazz);
        String tableName = TableMapper.getTableName(clazz);
        String[] columns = TableMapper.getColumnNames(clazz);
        return GolfHousekeeper.database.query(distinct, tableName, columns, whereClause, whereArgs, groupBy, having, orderBy, limit);
    }

    /**
     * Returns a new instance filled from the first matching row, or null when no row matches.
     * Further matches are ignored.
     */
    public static Object findOne(Class clazz, String whereClause, String[] whereArgs) {
        Object ret = null;
        ensureTable(clazz);
        String tableName = TableMapper.getTableName(clazz);
        String[] columns = TableMapper.getColumnNames(clazz);

        Cursor cursor = GolfHousekeeper.database.query(tableName, columns, whereClause, whereArgs, null, null, null);
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            try {
                // The class needs an accessible no-argument constructor. A failure is only logged:
                // ret stays null, or holds a partly filled instance if fromCursor threw.
                ret = clazz.newInstance();
                TableMapper.fromCursor(ret, cursor);
            }
            catch (Exception e) {
                Log.e(BaseDao.class.getSimpleName(), e.getLocalizedMessage(), e);
            }
        }
        cursor.close();
        return ret;
    }

    public static List findAll(Class clazz) {
        ensureTable(clazz);

        String tableName = TableMapper.getTableName(clazz);
        String[] columns = TableMapper.getColumnNames(clazz);

        Cursor cursor = GolfHousekeeper.database.query(tableName, columns, null, null, null, null, null);
        return cursorToList(clazz, cursor);
    }

    /**
     * Builds one instance per row, in cursor order. A row that cannot be built or filled is logged
     * and skipped, so the list can be shorter than the row count. An empty cursor gives an empty
     * list.
     */
    private static List cursorToList(Class clazz, Cursor cursor) {
        List list = new ArrayList();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    Object obj = clazz.newInstance();
                    TableMapper.fromCursor(obj, cursor);
                    list.add(obj);
                }
                catch (Exception e) {
                    Log.e(BaseDao.class.getSimpleName(), e.getLocalizedMessage(), e);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        return list;
    }

    private static Set copyCreatedTables() {
        Set sets = new HashSet();
        // The loop body is empty; each element is copied in the update clause.
        for (Iterator it = createdTables.iterator(); it.hasNext(); sets.add(it.next())) ;

        return sets;
    }

    protected static void deleteWhere(BaseEntity obj, String whereClause, String[] whereArgs) {
        ensureTable(obj.getClass());
        GolfHousekeeper.database.delete(TableMapper.getTableName(obj.getClass()), whereClause, whereArgs);
    }

    /**
     * Inserts every entity in one transaction. Either all rows are committed or none are, and
     * false is returned if any step throws. It creates the table itself inside the transaction,
     * not through ensureTable, and records that only in a local copy that is dropped on return.
     * Each row goes to the table of the entity's own class, not necessarily the table of clazz.
     */
    public static boolean batchInsert(List list, Class clazz) {
        Set newCreatedTables = copyCreatedTables();
        boolean result = true;
        GolfHousekeeper.database.beginTransaction();
        try {
            if (!newCreatedTables.contains(clazz)) {
                String createSQL = TableMapper.buildCreateTableSql(clazz);
                GolfHousekeeper.database.execSQL(createSQL);
                newCreatedTables.add(clazz);
            }
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                BaseEntity ob = (BaseEntity) it.next();
                ContentValues cv = new ContentValues();
                TableMapper.toContentValues(ob, cv);
                // identity is set as each row is inserted. After a rollback, earlier entities
                // still hold the ids of rows that were undone.
                ob.identity = GolfHousekeeper.database.insertOrThrow(TableMapper.getTableName(ob.getClass()), null, cv);
            }

            // An exception skips this call, so endTransaction rolls back instead of committing.
            GolfHousekeeper.database.setTransactionSuccessful();
        }
        catch (Exception e) {
            Log.e(logTag, "batch Insert By Transaction Failed! ", e);
            newCreatedTables.remove(clazz);
            result = false;
        }
        finally {
            GolfHousekeeper.database.endTransaction();
        }
        return result;
    }

    /**
     * Writes all mapped values over the row whose identity column equals the entity's identity.
     * Returns the number of rows changed, for example 0 when identity is 7 and no row 7 exists.
     */
    protected static int update(BaseEntity object) {
        ensureTable(object.getClass());
        ContentValues cv = new ContentValues();
        TableMapper.toContentValues(object, cv);
        return GolfHousekeeper.database.update(TableMapper.getTableName(object.getClass()), cv, "identity=?", new String[]{String.valueOf(object.identity)});
    }

    public static List queryList(Class clazz, boolean distinct, String whereClause, String[] whereArgs, String groupBy, String having, String orderBy, String limit) {
        ensureTable(clazz);
        String tableName = TableMapper.getTableName(clazz);
        String[] columns = TableMapper.getColumnNames(clazz);
        Cursor cursor = GolfHousekeeper.database.query(distinct, tableName, columns, whereClause, whereArgs, groupBy, having, orderBy, limit);
        return cursorToList(clazz, cursor);
    }

    /**
     * A class is recorded only after its create statement succeeds. A failed create is logged, not
     * rethrown, so the caller goes on and the next call tries again.
     */
    static void ensureTable(Class clazz) {
        if (createdTables.contains(clazz)) {
            return;
        }
        try {
            String createSQL = TableMapper.buildCreateTableSql(clazz);
            Log.d(logTag, "SQL:" + createSQL);
            GolfHousekeeper.database.execSQL(createSQL);
            createdTables.add(clazz);
        }
        catch (SQLException e) {
            Log.e(logTag, "Create Database Failed! ", e);
        }
    }

    /**
     * Updates each entity by identity in one transaction. If any update throws, everything rolls
     * back and false is returned. The update counts are ignored, so an entity with no matching row
     * still counts as success.
     */
    public static boolean batchUpdate(List list, Class clazz) {
        ensureTable(clazz);
        boolean result = true;
        GolfHousekeeper.database.beginTransaction();
        try {
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                BaseEntity ob = (BaseEntity) it.next();
                // This is an exact class comparison, so a subclass instance is skipped and logged
                // without failing the batch.
                if (ob.getClass() != clazz) {
                    Log.d(logTag, "Entity class not match continue next entity! Target class: " + clazz + " -- " + "Error class:" + ob.getClass());
                } else {
                    ContentValues cv = new ContentValues();
                    TableMapper.toContentValues(ob, cv);
                    GolfHousekeeper.database.update(TableMapper.getTableName(ob.getClass()), cv, "identity=?", new String[]{String.valueOf(ob.identity)});
                }
            }
            GolfHousekeeper.database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e(logTag, "Batch Insert By Transaction Failed! ", e);
            result = false;
        } finally {
            GolfHousekeeper.database.endTransaction();
        }
        return result;
    }
}
