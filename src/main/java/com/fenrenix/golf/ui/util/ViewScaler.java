/*
 * Registered as a pre-draw listener, it acts on the first frame where needsMeasure passes. A tag
 * on the view, not removal of the listener, keeps later passes from scaling again.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.aldevel.golf.R;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DisplayUtil;

/**
 * Scales a view's size, padding and margins once by the global scale ratio.
 */
public class ViewScaler implements ViewTreeObserver.OnPreDrawListener {
	
	private View targetView;
	
	public ViewScaler(View targetView) {
		this.targetView = targetView;
	}
	
	/**
	 * Returns false for a null view, missing layout params or a view already tagged as handled;
	 * otherwise it returns true when any of the current width, the current height, a padding or a
	 * margin is positive.
	 */
	private boolean needsMeasure(View view) {
		if (view == null || view.getLayoutParams() == null)
			return false;
		
		// The flag lives on the view, so it also stops a second ViewScaler attached to the same
		// view.
		Object tag = view.getTag(R.id.tag_has_measure);
		if (tag != null && ((Boolean)tag).booleanValue()) {
			return false;
		}
		
		return (view.getWidth() <= 0 && view.getHeight() <= 0
				&& view.getPaddingTop() <= 0
				&& view.getPaddingBottom() <= 0
				&& view.getPaddingLeft() <= 0
				&& view.getPaddingRight() <= 0
				&& (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
				|| (((ViewGroup.MarginLayoutParams)view.getLayoutParams()).topMargin <= 0 
				&& ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).bottomMargin <= 0
				&& ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).rightMargin <= 0
				&& ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).leftMargin <= 0))) ? false : true;
	}

	@Override
	public boolean onPreDraw() {
		if (needsMeasure(targetView)) {
			// Tagged before scaling, so the pre-draw pass that follows requestLayout below finds
			// the view already handled.
			targetView.setTag(R.id.tag_has_measure, true);
			
			// Only explicit pixel sizes are scaled; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
			// not positive and stay unchanged. The larger of current and declared width is used:
			// declared 100, current 0 and scale 1.5 give 150.
			if (targetView.getLayoutParams().width > 0) {
				int originalWidth = targetView.getWidth() > targetView.getLayoutParams().width ? targetView.getWidth() : targetView.getLayoutParams().width;
				targetView.getLayoutParams().width = DisplayUtil.toInt(originalWidth * GolfHousekeeper.screenScale);
			}
			
			if (targetView.getLayoutParams().height > 0) {
				int originalHeight = targetView.getHeight() > targetView.getLayoutParams().height ? targetView.getHeight() : targetView.getLayoutParams().height;
				targetView.getLayoutParams().height = DisplayUtil.toInt(originalHeight * GolfHousekeeper.screenScale);
			}
			
			if (targetView.getPaddingLeft() > 0) {
				int paddingLeft = DisplayUtil.toInt(targetView.getPaddingLeft() * GolfHousekeeper.screenScale);
				// Each setPadding rereads the other three sides, so sides already scaled above are
				// kept.
				targetView.setPadding(paddingLeft, targetView.getPaddingTop(), targetView.getPaddingRight(), targetView.getPaddingBottom());
			}
			if (targetView.getPaddingTop() > 0) {
				int paddingTop = DisplayUtil.toInt(targetView.getPaddingTop() * GolfHousekeeper.screenScale);
				targetView.setPadding(targetView.getPaddingLeft(), paddingTop, targetView.getPaddingRight(), targetView.getPaddingBottom());
			}
			if (targetView.getPaddingRight() > 0) {
				int paddingRight = DisplayUtil.toInt(targetView.getPaddingRight() * GolfHousekeeper.screenScale);
				targetView.setPadding(targetView.getPaddingLeft(), targetView.getPaddingTop(), paddingRight, targetView.getPaddingBottom());
			}
			if (targetView.getPaddingBottom() > 0) {
				int paddingBottom = DisplayUtil.toInt(targetView.getPaddingBottom() * GolfHousekeeper.screenScale);
				targetView.setPadding(targetView.getPaddingLeft(), targetView.getPaddingTop(), targetView.getPaddingRight(), paddingBottom);
			}
			
			// Margins are changed in place on the params object, which does not by itself trigger
			// a layout.
			if (targetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)targetView.getLayoutParams();
				if (layoutParams.leftMargin > 0) {
					layoutParams.leftMargin = DisplayUtil.toInt(layoutParams.leftMargin * GolfHousekeeper.screenScale);
				}
				if (layoutParams.topMargin > 0) {
					layoutParams.topMargin = DisplayUtil.toInt(layoutParams.topMargin * GolfHousekeeper.screenScale);
				}
				if (layoutParams.rightMargin > 0) {
					layoutParams.rightMargin = DisplayUtil.toInt(layoutParams.rightMargin * GolfHousekeeper.screenScale);
				}
				if (layoutParams.bottomMargin > 0) {
					layoutParams.bottomMargin = DisplayUtil.toInt(layoutParams.bottomMargin * GolfHousekeeper.screenScale);
				}
			}
			// Needed because the size and margin fields were written directly into the existing
			// layout params.
			targetView.requestLayout();
		}
		
		// True lets this frame draw; the new sizes take effect on the next layout pass.
		return true;		
	}

}
