/*
 * Loads the goods detail behind a seckill id, sending the id and, when a member is logged in, the
 * auth token; parseResponse builds a GoodsDetail from the msg object.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.GoodsDetail;
import com.fenrenix.golf.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SeckillGoodsRequest extends BaseRequest
{
    
    public String      seckillId;
    public GoodsDetail goods;
    
    public SeckillGoodsRequest(String seckillId)
    {
        
        this.seckillId = seckillId;
    }
    
    @Override
    protected String getUrl()
    {
        return GolfHousekeeper.protocolHost + "/api2/seckill_goods";
    }
    
    @Override
    protected void parseResponse(JSONObject json) throws JSONException
    {
        if (json != null && !json.isNull("msg"))
        {
            goods = GoodsDetail.fromJson(json.getJSONObject("msg"));
        }
    }
    
    @Override
    protected JSONObject buildParams() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("seckillId", seckillId);
        
        // Auth is read here when the params are built, not in the constructor, so a login after
        // construction is picked up. A blank or missing token is left out rather than sent empty.
        String auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", null);
        
        if (!StringUtil.isBlank(auth))
        {
            json.put("auth", auth);
        }
        
        return json;
    }
    
    public GoodsDetail getGoods()
    {
        return goods;
    }
    
}
