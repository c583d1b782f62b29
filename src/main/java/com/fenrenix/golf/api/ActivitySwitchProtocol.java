/*
 * Asks the server whether the promotion activity is switched on and exposes the answer in the
 * public enabled flag, which parseResponse sets from the reply's msg.
 */
package com.fenrenix.golf.api;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

/**
 * 促销活动开关状态协议
 */
public class ActivitySwitchProtocol extends BaseRequest {

	//----------------------------------------声明周期--------------------------------------//

	@Override
	protected String getUrl() {
		return GolfHousekeeper.protocolHost + "/api/activity_switch";
	}

	@Override
	protected JSONObject buildParams() {
		return null;
	}

	/**
	 * Starts false and is only ever set to true, so a missing, non-numeric or any other msg leaves
	 * it false.
	 */
	public boolean enabled = false;

	@Override
	protected void parseResponse(JSONObject rspJsonObject) {
		if (rspJsonObject != null && !rspJsonObject.isNull("msg")) {
			try {
				int result = Integer.parseInt(rspJsonObject.getString("msg"));
				if (1 == result)
					enabled = true;
			} catch (Exception e) {
			}
		}
	}
}
