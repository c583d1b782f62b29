/*
 * Fetches the logged-in member's account statement and mirrors it into the local consume record
 * table. The constructor reads the auth token from preferences, and buildParams sends it. Given
 * the response JSON, parseResponse first clears the stored records. It then saves or updates one
 * ConsumeRecordInfo per detail entry, stamping each with the account-wide balance, charge and
 * spent totals.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.dao.ConsumeRecordDao;
import com.fenrenix.golf.entity.ConsumeRecordInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountListRequest extends BaseRequest
{
    private String auth;
    
    private List records;
    
    private ConsumeRecordInfo record;
    
    public AccountListRequest()
    {
        // A missing preference gives the empty string, and that value is still sent by
        // buildParams.
        auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
        
        if (auth == null || auth.length() == 0)
        {
            // 没有登录不能获取数据
            return;
        }
    }
    
    @Override
    protected String getUrl()
    {
        return GolfHousekeeper.protocolHost + "/api/account_list";
    }
    
    @Override
    protected void parseResponse(JSONObject json) throws JSONException {
    	
    	// When ConsumeRecordDao.listAll returns a non-empty list, every stored consume
    	// record is cleared before the response is read, so an empty or missing detail list leaves
    	// the table empty.
    	List recordS = ConsumeRecordDao.listAll();

		if(recordS != null && recordS.size()>0)
			ConsumeRecordDao.clearAll();
		
    	if(json!=null){
    		JSONObject msg = json.optJSONObject("msg");
    		if (msg == null) {
    			return;
    		}
    		 // 当前余额
            int currBalance = msg.optInt("balance");
            // 可用额
            int balance = msg.optInt("charge");
            // 消费
            int total = msg.optInt("spent");
            
	    	// isNull is true both for a missing key and for JSON null, so either case skips the
	    	// list; getJSONArray throws JSONException if detail holds something other than an
	    	// array.
	    	if (!msg.isNull("detail")) {
	    		JSONArray detail = msg.getJSONArray("detail");

	            // An empty detail array returns here, leaving records null and the table already
	            // cleared.
	            if (detail == null || detail.length() == 0)
	            {
	                return;
	            }
	            
	            records = new ArrayList();
	            for (int i = 0; i < detail.length(); i++)
	            {
	                record = ConsumeRecordInfo.fromJson(detail.getJSONObject(i));
	                
	                // The three totals come from msg, not from the detail entry, so every record
	                // in one response carries the same values; optInt gives 0 for a missing key.
	                record.currBalance = currBalance;
	                record.balance = balance;
	                record.total = total;
	                
	                // Matching on cId keeps one row per server record: an unknown cId is inserted,
	                // and a known one takes the stored identity so modify overwrites that row
	                // instead of adding another.
	                ConsumeRecordInfo _record = ConsumeRecordDao.findFirst(record.cId);
                    if (_record == null) {
                    	ConsumeRecordDao.save(record);
                    } else {
                    	record.identity = _record.identity;
                    	ConsumeRecordDao.modify((record));
                    }
	                
	                records.add(record);
	            }
	    	}
    	}
    }
    
    @Override
    protected JSONObject buildParams() throws JSONException
    {
        JSONObject json = new JSONObject();
        
        json.put("auth", auth);
       
        return json;
    }
}
