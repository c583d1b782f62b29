/*
 * Loads the flash-sale list and its goods, replacing the local Seckill and Goods tables with the
 * reply. buildParams adds the stored location when it is usable. parseResponse reads msg.data,
 * msg.goods and msg.date, clears both tables, then saves each entry converted by
 * JsonUtils.fromJson.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.GoodsDao;
import com.fenrenix.golf.dao.SeckillDao;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.Seckill;
import com.fenrenix.golf.util.DisplayUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秒杀商品/服务列表协议
 */
public class SeckillListProtocol extends BaseRequest {

    public final static String TAG = SeckillListProtocol.class.getSimpleName();

    @Override
    protected String getUrl() {
        return GolfHousekeeper.protocolHost + "/api2/seckill_list";
    }

    @Override
    protected JSONObject buildParams() throws JSONException {
        JSONObject paramsJsonObject = new JSONObject();
        //设置当前定位坐标
        String latitude = GolfHousekeeper.preferences.getString("Location_Latitude", null);
        String longitude = GolfHousekeeper.preferences.getString("Location_Longitude", null);
        // -1.0 is passed as the default for both coordinates, and loc is sent only when both are
        // positive; "31.2" and "121.5" give "31.2,121.5".
        Double lat = DisplayUtil.parseDouble(latitude, -1.0);
        Double lon = DisplayUtil.parseDouble(longitude, -1.0);
        if (lat > 0 && lon > 0)
            paramsJsonObject.put("loc", lat + "," + lon);
        return paramsJsonObject;
    }

    /**
     * Taken from msg.date; optLong gives 0 when it is absent.
     */
    public long date;//返回时间

    @Override
    protected void parseResponse(JSONObject rspJsonObject)
            throws JSONException {
        // getJSONObject throws JSONException when msg is missing or not an object, before either
        // table is cleared.
        JSONObject data = rspJsonObject.getJSONObject("msg");
        JSONArray seckills=data.optJSONArray("data");
        JSONArray goods = data.optJSONArray("goods");
        date = data.optLong("date");
        // Both tables are cleared even when data or goods is absent, so such a reply leaves them
        // empty.
        SeckillDao.clearAll();
        GoodsDao.clearAll();
        if (seckills != null) {
            for(int i=0;i<seckills.length();i++)
            {
                Seckill seckill=(Seckill)JsonUtils.fromJson(seckills.get(i).toString(),Seckill.class);
                SeckillDao.save(seckill);
            }
        }
        if (goods != null) {
            for(int i = 0;i<goods.length();i++)
            {
                Goods good = (Goods) JsonUtils.fromJson(goods.get(i).toString(),Goods.class);
                GoodsDao.save(good);
                Log.e("GoodsDao",""+GoodsDao.listAll());
            }
        }
    }
}
