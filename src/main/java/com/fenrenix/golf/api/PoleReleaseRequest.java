/*
 * Posts a pole release entry (describe, name, phone, price and images) with the stored login
 * token, and sets success according to whether the reply's code is 200.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.PoleRelease;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pole release 请求
 */
public class PoleReleaseRequest extends BaseRequest {
 private PoleRelease poleRelease;
 
 public boolean     success;
 private String     authToken;
 
 public PoleReleaseRequest(PoleRelease poleRelease) {
   authToken = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
   // Without a stored token, poleRelease stays null, so buildParams fails on its first field
   // access and execute records 9001 without sending anything.
   if (authToken != null && authToken.length() != 0) {
    this.poleRelease = poleRelease;
  }
 }

 @Override
 protected String getUrl() {
   return GolfHousekeeper.protocolHost + "/api4/pole_release";
 }

 @Override
 protected void parseResponse(JSONObject msg) {
   try {
      Log.e("TAG", ""+msg);
      
     // A missing or non-numeric code is swallowed by the catch, leaving success at its previous
     // value, which is false on a new object.
     if (Integer.parseInt(msg.getString("code")) == 200) {
       success = true;
     } else {
       success = false;
     }
   } catch (Exception e) {
   }
   
 }

 @Override
 protected JSONObject buildParams() throws JSONException {
   JSONObject result = new JSONObject();
   result.put("auth", authToken);
   result.put("describe",poleRelease.describe);
   result.put("name",poleRelease.name);
   result.put("phone",poleRelease.phone);
   result.put("price",poleRelease.price);
   result.put("images",poleRelease.images);
   return result;
   
 }
}
