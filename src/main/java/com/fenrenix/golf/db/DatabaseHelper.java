/*
 * Creates and upgrades the SQLite schema from the entity classes listed in tableClasses, turning
 * each one into a CREATE TABLE statement through TableMapper. An upgrade drops every listed table,
 * clears the file cache, recreates the tables and then resets GolfHousekeeper's temporary flags.
 * As a result, no stored row survives a version change.
 */
package com.fenrenix.golf.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CityInfo;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.ConsumeRecordInfo;
import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.entity.Dictionary;
import com.fenrenix.golf.entity.Favorite;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.MyDatingGame;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.RankInfo;
import com.fenrenix.golf.entity.ResultInfo;
import com.fenrenix.golf.entity.Seckill;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.StreamUtil;

import java.io.Closeable;

public class DatabaseHelper extends SQLiteOpenHelper {

    private final String logTag = DatabaseHelper.class.getSimpleName();

    /**
     * @discuss 在此处添加需要用到的Table
     */
    public static Class[] tableClasses = {
            SiteDetail.class,
            Commodity.class,
            OrderInfo.class,
            MemberInfo.class,
            ConsumeRecordInfo.class,
            RankInfo.class,
            ResultInfo.class,
            Favorite.class,
            CityInfo.class,
            Dictionary.class,
            Seckill.class,
            DatingGame.class ,
            MyDatingGame.class,

    };

    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    private void createTables(SQLiteDatabase db) {

        try {
            db.beginTransaction();

            for (Class tableClass : tableClasses) {
                db.execSQL(TableMapper.buildCreateTableSql(tableClass));
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception sql) {

            Log.e(logTag, "Create Database Failed! ", sql);
        } finally {

            StreamUtil.closeQuietly((Closeable) null);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        try {
            Log.i(logTag, "-------------onUpgrade-------------");

            // Each drop is attempted separately, so one failing table does not stop the others;
            // the tables are then all recreated empty.
            for (Class clazz : tableClasses) {
                try {
                    db.execSQL("DROP TABLE  IF EXISTS " + TableMapper.getTableName(clazz));
                } catch (SQLException sql) {
                    Log.e(logTag, "Drop Database Table Failed! ", sql);
                }
            }

            //clear cache
            FileUtil.clearCache();

            createTables(db);

            GolfHousekeeper.clearTempFlagAfterUpgrade();

        } catch (Exception e) {
            Log.e(logTag, "Update Database Failed! ", e);
        }
    }

}
