/*
 * A Gallery whose children are turned around the Y axis in proportion to their distance from the
 * centre, capped at 60 degrees. Turning on static transformations makes the framework ask for each
 * child's matrix on every draw.
 */
package com.fenrenix.golf.util.widget.CoverFlow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover Flow: 一个Gallery, 离中心越远的项绕Y轴转得越多
 */
public class CoverFlow extends Gallery {

	private static final int MAX_ROTATION = 60;
	private final Camera camera = new Camera();

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without this flag, getChildStaticTransformation is never called and the items stay flat.
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int center = getWidth() / 2;
		int childCenter = child.getLeft() + child.getWidth() / 2;
		int rotation = 0;
		if (child.getWidth() > 0) {
			// Example: gallery width 480 (centre 240) and a 100 px child at left 340 (centre 390)
			// give (240 - 390) * 60 / 100 = -90, clamped to -60. A centred child gets 0.
			rotation = Math.max(-MAX_ROTATION, Math.min(MAX_ROTATION, (center - childCenter) * MAX_ROTATION / child.getWidth()));
		}
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(rotation);
		camera.getMatrix(matrix);
		camera.restore();
		// Moving the origin to the child's centre before rotating, and back after, turns the child
		// around its own middle rather than its corner.
		matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
		matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		return true;
	}
}
