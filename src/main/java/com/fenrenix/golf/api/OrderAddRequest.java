/*
 * Books a site for the logged-in member, sending the site id, player count, date and price (as
 * aPrice) with the auth token. parseResponse fills either message with the text form of msg, or
 * orderId, offDuty and currentTime from a msg object. Callers read those public fields and
 * getOrderId once the response has been parsed.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAddRequest extends BaseRequest
{
    
    /**
     * Set only when msg is present but not a JSON object.
     */
    public String  message;
    public int     offDuty;
    public long    currentTime;
    private String auth;
    private String siteId;
    private int    num;
    private long   date;
    private int    price;
    
    private final String orderIdKey = "orderId";
    
    private String       orderId;
    
    public OrderAddRequest(String siteId, int num, long date, int price)
    {
        auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        
        if (auth == null || auth.length() == 0)
        {
            // 没有登录不能获取数据
            return;
        }
        
        this.siteId = siteId;
        this.num = num;
        this.date = date;
        this.price = price;
    }
    
    @Override
    protected String getUrl()
    {
        return GolfHousekeeper.protocolHost + "/api/order_add";
    }
    
    @Override
    protected void parseResponse(JSONObject json)
    {
        
        if (json != null && !json.isNull("msg"))
        {
            JSONObject msg = json.optJSONObject("msg");
            
            // optJSONObject returns null when msg holds a string or another non-object value, so
            // this branch keeps that text instead; an object response leaves message unset.
            if (msg == null)
            {
                message = json.optString("msg");
            }
            else
            {
                // Missing keys fall back to the empty string for orderId and to 0 for offDuty and
                // currentTime.
                orderId = msg.optString(orderIdKey);
                offDuty = msg.optInt("offDuty");
                currentTime = msg.optLong("currentTime");
            }
        }
    }
    
    @Override
    protected JSONObject buildParams() throws JSONException
    {
        JSONObject json = new JSONObject();
        
        json.put("auth", auth);
        json.put("siteId", siteId);
        json.put("num", num);
        json.put("date", date);
        json.put("aPrice", price);
        
        return json;
    }
    
    public String getOrderId()
    {
        return orderId;
    }
    
}
