/*
 * Edit text whose text size is scaled once during construction by the screen width divided by 640.
 * The width comes from GolfHousekeeper.displayMetrics, which must be non-null before any instance
 * is created.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;

public class DFontSizeEditText extends EditText {
	// Variables
	private float         scaleX, scaleY;
	/**
	 * Shared by all instances and rewritten by each constructor.
	 */
	private static int    screenHeight;
	private static int    screenWidth;

	// Constructor
	public DFontSizeEditText( Context context ) {
		super( context );
		initScale( context );
	}

	public DFontSizeEditText( Context context, AttributeSet attrs ) {
		super( context, attrs );
		initScale( context );
	}

	public DFontSizeEditText( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		initScale( context );
	}

	// Functionality - update text size
	private void updateTextSize() {

		// Scales the size the superclass constructor set. For example, a 720 px width gives 1.125,
		// which turns 32 px into 36 px.
		setTextSize( TypedValue.COMPLEX_UNIT_PX, getTextSize() * scaleX );

	}

	// Functionality - init scale
	private void initScale( Context context ) {

		screenHeight = GolfHousekeeper.displayMetrics.heightPixels;
		screenWidth = GolfHousekeeper.displayMetrics.widthPixels;

		scaleX = (float) screenWidth / (float) 640;
		scaleY = (float) screenHeight / (float) 960;
		updateTextSize();

	}
}
