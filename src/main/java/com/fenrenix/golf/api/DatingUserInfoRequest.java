/*
 * Fetches the logged-in user's profile with the stored Member-Login-Auth value and copies the
 * reply's msg fields into a User read through getUser. Only a reply whose code string parses to
 * 200 fills it.
 */
package com.fenrenix.golf.api;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.User;

import org.json.JSONException;
import org.json.JSONObject;

public class DatingUserInfoRequest extends BaseRequest {
	public static final String TAG22 = DatingUserInfoRequest.class.getSimpleName();
	/**
	 * Created up front, so getUser never returns null, even before a reply.
	 */
	private User user = new User();
	private String auth;

	public DatingUserInfoRequest() {
		auth = GolfHousekeeper.preferences.getString("Member-Login-Auth", "");
		if (auth != null && auth.length() == 0) {

		}
	}

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/Gapi/user_info";
	}

	@Override
	protected void parseResponse(final JSONObject jsonObject) throws JSONException {
		Log.e(TAG22, jsonObject.toString());

		if (Integer.parseInt(jsonObject.getString("code")) == 200) {

			JSONObject From1 = jsonObject.getJSONObject("msg");

			user.setName(From1.getString("name"));
			user.setNick(From1.getString("nick"));
			// birth and almost are read as ints, while gender is parsed from a string. A missing
			// key throws after the earlier setters have already run.
			user.setBirth(From1.getInt("birth"));
			user.setJob(From1.getString("job"));
			user.setAlmost(From1.getInt("almost"));
			user.setTag(From1.getString("tag"));
			user.setMore(From1.getString("more"));
			user.setGender(Integer.parseInt(From1.getString("gender")));
			user.setIcon(From1.getString("icon"));			
		}

	}

	@Override
	protected JSONObject buildParams() throws JSONException {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("apptype", "");
		return params;
	}

	public User getUser() {
		return user;
	}

}
