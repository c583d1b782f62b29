/*
 * Text view that treats every size as raw pixels and multiplies sizes by the screen width over
 * 640. Construction scales the inflated size once, and setDTextSize scales a value passed by the
 * caller. The overridden setTextSize drops whatever unit it is given, so both paths end in pixels.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

public class DTextView extends TextView {
	// Variables
	private float         scaleX, scaleY;
	private static int    screenHeight;
	private static int    screenWidth;
	TypedArray            attributes;

	// Constructor
	public DTextView(Context context) {
		super( context );
		initScale( context );
	}

	public DTextView(Context context, AttributeSet attrs) {
		super( context,attrs );
		// Styled attributes are obtained only in this constructor, so the field stays null for
		// instances built with the other two.
		attributes = context.obtainStyledAttributes( attrs, R.styleable.Def );
		initScale( context );
	}

	public DTextView(Context context, AttributeSet attrs, int defStyle) {
		super( context, attrs, defStyle );
		initScale( context );
	}

	// Functionality - update text size
	private void updateTextSize(float fontSizeDp) {

		setTextSize( TypedValue.COMPLEX_UNIT_PX, fontSizeDp * scaleX );

	}

	// Functionality - init scale
	private void initScale( Context context ) {

		screenHeight = GolfHousekeeper.displayMetrics.heightPixels;
		screenWidth = GolfHousekeeper.displayMetrics.widthPixels;

		scaleX = (float) screenWidth / (float) 640;
		scaleY = (float) screenHeight / (float) 960;
		updateTextSize( this.getTextSize() );

	}

	/**
	 * The argument is the size before scaling. For example, 20 on a 1280 px wide screen becomes 20
	 * × 2 = 40 px.
	 */
	public void setDTextSize(float fontSize) {
		updateTextSize( fontSize );
	}

	// 忽略传入的单位，始终按像素设置字号
	@Override
	public void setTextSize(int unit, float size) {
		// Every setTextSize(unit, size) call ends up here as pixels, including calls that ask for
		// sp or dip.
		super.setTextSize( TypedValue.COMPLEX_UNIT_PX, size );
	}
}
