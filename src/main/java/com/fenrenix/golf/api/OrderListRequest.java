/*
 * Fetches a page of the member's orders and mirrors it in the local order table. The constructor
 * reads auth and the paging values start and num. parseResponse clears every stored order, then
 * saves or updates one OrderInfo per msg entry, each linked to the local member found by the same
 * auth. getOrders returns the list built, or null if none was built.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.MemberDao;
import com.fenrenix.golf.dao.OrderDao;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListRequest extends BaseRequest
{
    private String auth;
    
    private int    start;
    private int    num;
    
    private List   orders;
    
    public OrderListRequest(int start, int num)
    {
        auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        
        if (auth == null || auth.length() == 0)
        {
            // 没有登录不能获取数据
            return;
        }
        
        this.start = start;
        this.num = num;
    }
    
    @Override
    protected String getUrl()
    {
        return GolfHousekeeper.protocolHost + "/api/order_list";
    }
    
    @Override
    protected void parseResponse(JSONObject json) throws JSONException
    {
        // Clearing happens before the response is inspected, so a null or empty response still
        // leaves the table empty, and only the latest page is kept locally.
        List orderS = OrderDao.listAll();
        if (orderS != null && orderS.size() > 0)
        {
            OrderDao.clearAll();
        }
        
        if (json != null && !json.isNull("msg"))
        {
            
            // getJSONArray throws JSONException when msg is not an array, and by then the table
            // has already been cleared.
            JSONArray arrays = json.getJSONArray("msg");
            
            if (arrays == null || arrays.length() == 0)
            {
                return;
            }
            orders = new ArrayList();
            
            // 查询该定单的所属会员
            MemberInfo member = MemberDao.findByAuth(auth);
            
            for (int i = 0; i < arrays.length(); i++)
            {
                OrderInfo order =
                                  OrderInfo.fromJSON(arrays.getJSONObject(i),
                                                     member);
                
                // orderNum is the match key: a known order reuses the stored identity so modify
                // updates that row, and a new one is inserted.
                OrderInfo _order = OrderDao.findByOrderNum(order.orderNum);
                
                if (_order == null)
                {
                    OrderDao.save(order);
                }
                else
                {
                    order.identity = _order.identity;
                    OrderDao.modify(order);
                }
                
                orders.add(order);
            }
        }
    }
    
    @Override
    protected JSONObject buildParams() throws JSONException
    {
        JSONObject json = new JSONObject();
        
        json.put("auth", auth);
        json.put("start", start);
        json.put("num", num);
        
        return json;
    }
    
    public List getOrders()
    {
        return orders;
    }
}
