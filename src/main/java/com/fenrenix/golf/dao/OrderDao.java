/*
 * Order access on the OrderInfo table, filtered by order_state values, plus lookup by order
 * number, insert, update by identity, and a full wipe.
 */
package com.fenrenix.golf.dao;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.TableMapper;
import com.fenrenix.golf.entity.OrderInfo;

import java.util.List;

public class OrderDao extends BaseDao {

    private static final String tag = OrderDao.class.getSimpleName();

    public static OrderInfo findByOrderNum(String orderNum) {
        return (OrderInfo) findOne(OrderInfo.class, "order_num=?", new String[]{String.valueOf(orderNum)});
    }

    public static List findByStateTwo() {
        // Orders in state 2, with the newest act_date first.
        return queryList(OrderInfo.class, false, "order_state=? ", new String[]{String.valueOf(2)}, null, null, "act_date desc", null);
    }

    public static List findByState(int orderState, String orderBy) {
        // orderBy is passed through as the ORDER BY text; null or empty means no ordering.
        return queryList(OrderInfo.class, false, "order_state=?", new String[]{String.valueOf(orderState)}, null, null, orderBy, null);
    }

    public static void save(OrderInfo orderInfo) {
        insert(orderInfo);
    }

    public static List findConfirmed() {
        // Orders in state 1, sorted by order_num.
        return queryList(OrderInfo.class, false, "order_state=?", new String[]{String.valueOf(1)}, null, null, "order_num", null);
    }

    public static void modify(OrderInfo o) {
        update(o);
    }

    public static List findByStateAndReserveDate(String date) {
        // State 2 orders whose order_input_reserve_date text equals date exactly, newest act_date
        // first.
        return queryList(OrderInfo.class, false, "order_state=? and order_input_reserve_date=?", new String[]{String.valueOf(2), date}, null, null, "act_date desc", null);
    }

    public static List listAll() {
        return findAll(OrderInfo.class);
    }

    public static List findActive(String orderBy) {
        // Matches states 0, 1, 5, 6, 7, 8 and 9. States 2, 3 and 4, and anything else, are left
        // out.
        return queryList(OrderInfo.class, false, "order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=? or order_state=?", new String[]{"0", "1", "5", "6", "7", "8", "9"}, null, null, orderBy, null);
    }

    /**
     * 删除对应表中所有的数据
     */
    public static void clearAll() {
        Log.d(tag, "Truncate Table " + TableMapper.getTableName(OrderInfo.class));
        // Runs without ensureTable, so it throws if the table was never created.
        String sql = "DELETE FROM " + TableMapper.getTableName(OrderInfo.class);
        GolfHousekeeper.database.execSQL(sql);
    }
}
