/*
 * Handles a time picked in a TimePickerDialog on a BaseActivity: a time that passes isDaytimeHour
 * is applied according to the activity's mode, and otherwise a one-off warning dialog is shown.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DensityUtil;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final BaseActivity activity;
	
	TimeSetListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		if(activity.isDaytimeHour(hourOfDay)){
			// 1003: reload sites with the new time, 1001: only update the time text
			if (activity.mode == 1003) {
				// Keeps the stored date and replaces only hour and minute; other modes ignore the
				// pick.
				activity.applyDateTime(false, activity.year, activity.month, activity.day, hourOfDay, minute);		
			} else if (activity.mode == 1001) {
				activity.hour = hourOfDay;
				activity.minute = minute;
				activity.updateTimeText();
			}
		}else{
			// timeSetEnabled is set once the warning is shown, so later rejected picks show
			// nothing while it stays true.
			if(!activity.timeSetEnabled){
				AlertDialog.Builder customDialog = new AlertDialog.Builder(activity.getRootActivity());  
				TextView textView = new TextView(activity.getRootActivity());  
				textView.setText("请在5:00am-20:00pm之间选择");  
				// Sizes scale with GolfHousekeeper.screenScale: at 1.5 the text is 60 px and the
				// title height is dp2px(150).
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, GolfHousekeeper.screenScale * 40);  
				textView.setGravity(Gravity.CENTER);
				textView.setHeight(DensityUtil.dp2px(100*GolfHousekeeper.screenScale));
				customDialog.setCustomTitle(textView);  
				customDialog.setCancelable(false);
				customDialog.setPositiveButton("确定",new DialogDismissListener(this));  
				AlertDialog dig = customDialog.create();  
				dig.show(); 
				activity.timeSetEnabled = true;
			}
		}
		
	}

}
