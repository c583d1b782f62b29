/*
 * Applies course results on the UI thread for message 11. It hides the wait dialog and shows the
 * saved result city, or the nearby label when no city is saved. A non-empty list is passed to the
 * activity's gallery. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;

import java.util.List;

/**
 * 球场信息的任务返回结果
 */
class ReserveCourtResultHandler extends Handler {
		
		final ReserveCourtActivity activity;
		
		ReserveCourtResultHandler(ReserveCourtActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 11:
				
				activity.dismissWaitDialog();
				
				String cityStr = GolfHousekeeper.preferences.getString("Result_City", activity.getResources().getString(R.string.nearby_str));
				activity.cityText.setText(cityStr);
				
				List list = (List) msg.obj;
				
				// The city label is already updated at this point, so an empty or missing list
				// leaves the label changed but the gallery unchanged.
				if(list == null || list.size() == 0){
					return;
				}
				
				activity.setGalleryList(list);
				
				break;
			
			}
			
		}
	}
