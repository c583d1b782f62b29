/*
 * Gives the map and weather buttons of order rows a pressed look by swapping their background
 * drawable on touch. For each row, the adapter keeps the resting drawable id in
 * mapButtonResIds/weatherButtonResIds and the button views in mapButtonImages/weatherButtonImages.
 * Those arrays must be filled for a row before its buttons are touched. The listener returns
 * false, so the touch is not consumed and the click listener still fires.
 */
package com.fenrenix.golf.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.aldevel.golf.R;

class OrderTouchListener implements View.OnTouchListener {

	final OrderListAdapter adapter;
	
	OrderTouchListener(final OrderListAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Returns the resting drawable id recorded for this row's button, or -1 for any other view id;
	 * -1 matches no case below and changes nothing.
	 */
	private int getButtonDrawable(final View v, final int position) {
		int resid = -1;

		switch (v.getId()) {
			case R.id.orderMapButton:
				resid = adapter.mapButtonResIds[position];
				break;
			case R.id.orderWeatherButton:
				resid = adapter.weatherButtonResIds[position];
				break;
		}
		
		return resid;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int position = Integer.parseInt(v.getTag().toString());
		int resid = getButtonDrawable(v, position);
		
		// Only DOWN and UP are handled; other actions, cancel included, leave the background as it
		// is.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				switch (resid) {
					case R.drawable.order_map_button_up:
						adapter.mapButtonImages[position].setBackgroundResource(R.drawable.order_map_button_down);
						break;
					case R.drawable.order_weather_button_up:
						adapter.weatherButtonImages[position].setBackgroundResource(R.drawable.order_weather_button_down);
						break;
					case R.drawable.order_map_button_used_24_hours_up:
						adapter.mapButtonImages[position].setBackgroundResource(R.drawable.order_map_button_used_24_hours_down);
						break;
					case R.drawable.order_weather_button_used_24_hours_up:
						adapter.weatherButtonImages[position].setBackgroundResource(R.drawable.order_weather_button_used_24_hours_down);
						break;
					case R.drawable.order_map_button_used_up:
						adapter.mapButtonImages[position].setBackgroundResource(R.drawable.order_map_button_used_down);
						break;
					case R.drawable.order_weather_button_used_up:
						adapter.weatherButtonImages[position].setBackgroundResource(R.drawable.order_weather_button_used_down);
						break;
				}
				break;
			// Up restores the recorded resting drawable rather than reversing the current
			// background, so each of the three resting variants comes back as it was.
			case MotionEvent.ACTION_UP:
				switch (resid) {
					case R.drawable.order_map_button_up:
						adapter.mapButtonImages[position].setBackgroundResource(R.drawable.order_map_button_up);
						break;
					case R.drawable.order_weather_button_up:
						adapter.weatherButtonImages[position].setBackgroundResource(R.drawable.order_weather_button_up);
						break;
					case R.drawable.order_map_button_used_24_hours_up:
						adapter.mapButtonImages[position].setBackgroundResource(R.drawable.order_map_button_used_24_hours_up);
						break;
					case R.drawable.order_weather_button_used_24_hours_up:
						adapter.weatherButtonImages[position].setBackgroundResource(R.drawable.order_weather_button_used_24_hours_up);
						break;
					case R.drawable.order_map_button_used_up:
						adapter.mapButtonImages[position].setBackgroundResource(R.drawable.order_map_button_used_up);
						break;
					case R.drawable.order_weather_button_used_up:
						adapter.weatherButtonImages[position].setBackgroundResource(R.drawable.order_weather_button_used_up);
						break;
				}
				break;
		}
		
		return false;
	}

}
