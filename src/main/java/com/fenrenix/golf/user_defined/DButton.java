/*
 * Button whose text size is multiplied once, during construction, by the screen width divided by
 * 640, taken from GolfHousekeeper.displayMetrics. All three constructors call initScale after the
 * superclass has applied any XML text size, so the scaling works on the inflated size.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

import com.fenrenix.golf.GolfHousekeeper;

public class DButton extends Button {
	// Variables
	private float  scaleX, scaleY;
	/**
	 * Static, so each new instance overwrites this value for all instances.
	 */
	private static int    screenHeight;
	private static int    screenWidth;

	// Constructor
	public DButton( Context context ) {
		super( context );
		initScale( context );
	}

	public DButton( Context context, AttributeSet attrs ) {
		super( context, attrs );
		initScale( context );
	}

	public DButton( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		initScale( context );
	}

	// Functionality - update text size
	private void updateTextSize() {

		// This multiplies the current size, so a second call would compound it. At 1080 px wide,
		// scaleX is 1.6875 and 24 px text becomes 40.5 px.
		setTextSize( TypedValue.COMPLEX_UNIT_PX, getTextSize() * scaleX );

	}

	// Functionality - init scale
	private void initScale( Context context ) {

		// GolfHousekeeper.displayMetrics must be set before any DButton is created.
		screenHeight = GolfHousekeeper.displayMetrics.heightPixels;
		screenWidth = GolfHousekeeper.displayMetrics.widthPixels;

		scaleX = (float) screenWidth / (float) 640;
		scaleY = (float) screenHeight / (float) 960;
		updateTextSize();

	}
}
