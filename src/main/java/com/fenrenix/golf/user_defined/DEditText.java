/*
 * Edit text that scales its text size by the screen width over 640 during construction and hides
 * its hint while it has focus. When it gains focus, the hint is moved into the view's tag and
 * cleared. When it loses focus, the tag is copied back as the hint.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.fenrenix.golf.GolfHousekeeper;

public class DEditText extends EditText {
	// Variables
	private float         scaleX, scaleY;
	private static int    screenHeight;
	private static int    screenWidth;

	// Constructor
	public DEditText(Context context) {
		super( context );
		initScale( context );
	}

	public DEditText(Context context, AttributeSet attrs) {
		super( context, attrs );
		initScale( context );
	}

	public DEditText(Context context, AttributeSet attrs, int defStyle) {
		super( context, attrs, defStyle );
		initScale( context );
	}

	// Functionality - update text size
	private void updateTextSize() {

		// Scales the size that the superclass constructor already applied; a 640 px wide screen
		// leaves it unchanged.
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

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged( focused, direction, previouslyFocusedRect );
		// The tag doubles as storage for the hint, so any value set with setTag is overwritten on
		// focus or shown as hint text after blur.
		if ( !focused ) {
			// If the view loses focus without ever having stored a hint, the tag is null and the
			// hint is left as it is.
			if ( this.getTag() != null ) {
				this.setHint( this.getTag().toString() );
			}
		} else {
			if ( this.getHint() != null ) {
				this.setTag( this.getHint().toString() );
				this.setHint( "" );
			}
		}
	}
}
