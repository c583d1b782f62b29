/*
 * Places child views in lines along a flow direction and wraps to a new line when a child would
 * pass the available length or asks for a break. All placement work happens in onMeasure: it walks
 * the children once, tracks the current line's length and thickness, and stores each child's
 * top-left corner in its LayoutParams. onLayout then only places children at those stored points,
 * so it depends on a measure pass having run first. Vertical flow reuses the same logic by
 * swapping each child's width and height and its two spacings.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenrenix.golf.R;

/**
 * 流式布局：按行排列子视图，放不下或要求换行时换到下一行
 */
public class FlowLayout extends ViewGroup {

	/**
	 * Any orientation value read from attributes other than 0 is treated as vertical flow.
	 */
	private static final int HORIZONTAL = 0;

	/**
	 * Default gaps in pixels, used for a child whose LayoutParams carries no gap of its own.
	 */
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	private int orientation = HORIZONTAL;
	private boolean debugDraw = false;

	public FlowLayout(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private int resolveHorizontalSpacing(LayoutParams layoutParams) {
		// A child's own gap wins unless it holds the NO_SPACING sentinel. A child with 8 in a
		// layout with 4 uses 8, and a child with -1 uses 4.
		return layoutParams.hasHorizontalSpacing() ? layoutParams.horizontalSpacing : horizontalSpacing;
	}

	private int resolveVerticalSpacing(LayoutParams layoutParams) {
		return layoutParams.hasVerticalSpacing() ? layoutParams.verticalSpacing : verticalSpacing;
	}

	private Paint createPaint(int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStrokeWidth(2);
		return paint;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// Values are read by index 0 to 3, so the order of the FlowLayout styleable must match.
		// Recycling in finally releases the array even if a read throws.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		try {
			horizontalSpacing = typedArray.getDimensionPixelSize(0, 0);
			verticalSpacing = typedArray.getDimensionPixelSize(1, 0);
			orientation = typedArray.getInteger(2, HORIZONTAL);
			debugDraw = typedArray.getBoolean(3, false);
		} finally {
			typedArray.recycle();
		}
	}

	/**
	 * 调试模式下绘制子视图的间距和换行标记
	 */
	private void drawDebugMarkers(Canvas canvas, View child) {
		// Paints are rebuilt for every child on every draw while debugDraw is on. hpaint marks a
		// child's own gap, vpaint marks the layout's default gap and breakpaint marks forced
		// breaks.
		if (debugDraw) {
			Paint hpaint = createPaint(0xffffff00);
			Paint vpaint = createPaint(0xff00ff00);
			Paint breakpaint = createPaint(0xffff0000);

			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			// Draws an arrow spanning the gap, from the child's right edge at its vertical middle,
			// with two 4 px head strokes. With right = 100 and spacing 8, the shaft runs from x
			// 100 to 108 and the heads start at 104.
			if (lp.horizontalSpacing > 0) {
				float x = child.getRight();
				float y = child.getTop() + child.getHeight() / 2.0f;
				canvas.drawLine(x, y, x + lp.horizontalSpacing, y, hpaint);
				canvas.drawLine(x + lp.horizontalSpacing - 4.0f, y - 4.0f, x + lp.horizontalSpacing, y, hpaint);
				canvas.drawLine(x + lp.horizontalSpacing - 4.0f, y + 4.0f, x + lp.horizontalSpacing, y, hpaint);
			} else if (horizontalSpacing > 0) {
				float x = child.getRight();
				float y = child.getTop() + child.getHeight() / 2.0f;
				canvas.drawLine(x, y, x + horizontalSpacing, y, vpaint);
				canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, vpaint);
				canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, vpaint);
			}

			// The same kind of arrow, pointing down from the bottom edge across the vertical gap.
			if (lp.verticalSpacing > 0) {
				float x = child.getLeft() + child.getWidth() / 2.0f;
				float y = child.getBottom();
				canvas.drawLine(x, y, x, y + lp.verticalSpacing, hpaint);
				canvas.drawLine(x - 4.0f, y + lp.verticalSpacing - 4.0f, x, y + lp.verticalSpacing, hpaint);
				canvas.drawLine(x + 4.0f, y + lp.verticalSpacing - 4.0f, x, y + lp.verticalSpacing, hpaint);
			} else if (verticalSpacing > 0) {
				float x = child.getLeft() + child.getWidth() / 2.0f;
				float y = child.getBottom();
				canvas.drawLine(x, y, x, y + verticalSpacing, vpaint);
				canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, vpaint);
				canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, vpaint);
			}

			// A 12 px tick marks a forced break: across the left edge for horizontal flow, or
			// across the top edge for vertical flow.
			if (lp.breakLine) {
				if (orientation == HORIZONTAL) {
					float x = child.getLeft();
					float y = child.getTop() + child.getHeight() / 2.0f;
					canvas.drawLine(x, y - 6.0f, x, y + 6.0f, breakpaint);
				} else {
					float x = child.getLeft() + child.getWidth() / 2.0f;
					float y = child.getTop();
					canvas.drawLine(x - 6.0f, y, x + 6.0f, y, breakpaint);
				}
			}
		}
	}

	protected LayoutParams createDefaultLayoutParams() {
		return new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public LayoutParams createLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	protected LayoutParams createLayoutParams(android.view.ViewGroup.LayoutParams p) {
		// Params converted from another type keep only width and height, with both spacings unset
		// and breakLine false.
		return new LayoutParams(p);
	}

	protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
		// Rejecting other params types makes the framework convert them through
		// generateLayoutParams(p), which keeps the casts in onMeasure and onLayout valid.
		return p instanceof LayoutParams;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		// Markers are drawn after the child, so they appear on top of it.
		drawDebugMarkers(canvas, child);
		return result;
	}

	protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}

	public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return createLayoutParams(attrs);
	}

	protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
		return createLayoutParams(p);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();

			// Positions already include padding because onMeasure added it.
			child.layout(lp.posX, lp.posY, lp.posX + child.getMeasuredWidth(), lp.posY + child.getMeasuredHeight());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Available sizes exclude padding; child positions add it back.
		int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
		int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// The size for flow direction
		int flowSize = (orientation == HORIZONTAL) ? widthSize : heightSize;
		// The "flow" values follow the line direction: width for horizontal, height for vertical.
		int flowMode = (orientation == HORIZONTAL) ? widthMode : heightMode;

		// Thickness of the current line, with and without spacing
		int lineThicknessWithSpacing = 0;
		int lineThickness = 0;
		// Length of the current line including the trailing spacing
		int lineLengthWithSpacing = 0;
		// Offset of the current line across the flow direction
		int prevLinePosition = 0;

		// The maximum line length seen
		int controlMaxLength = 0;
		// The total thickness of all lines so far
		int controlMaxThickness = 0;

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				// Calculate size spec for child
				if (widthMode == MeasureSpec.EXACTLY) {
					// EXACTLY is relaxed to AT_MOST so children wrap their content and don't fill
					// the whole size. Once relaxed, the mode stays relaxed for every later child.
					widthMode = MeasureSpec.AT_MOST;
				}
				if (heightMode == MeasureSpec.EXACTLY) {
					heightMode = MeasureSpec.AT_MOST;
				}

				// Each child is measured against the full inner size, not the space left on the
				// line.
				int spec1 = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
				int spec2 = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
				child.measure(spec1, spec2);

				LayoutParams lp = (LayoutParams) child.getLayoutParams();

				int horizontalSpacing = resolveHorizontalSpacing(lp);
				int verticalSpacing = resolveVerticalSpacing(lp);

				int w = child.getMeasuredWidth();
				int h = child.getMeasuredHeight();

				int lw = 0;
				int lh = 0;
				// After this swap, lw and lh are the length and thickness along and across the
				// line. The spacings are swapped too, so the rest of the code does not depend on
				// orientation.
				if (orientation == HORIZONTAL) {
					lw = w;
					lh = h;
				} else {
					lw = h;
					lh = w;
					// Must swap the spacing around too
					int tmp = verticalSpacing;
					verticalSpacing = horizontalSpacing;
					horizontalSpacing = tmp;
				}

				// lineLengthWithSpacing is where the next child may start. Children 50 and 60 wide
				// with a 10 px gap give 50+10+60+10 = 130, so a 40 px child would end at 170.
				int lineLength = lineLengthWithSpacing + lw;
				lineLengthWithSpacing = lineLength + horizontalSpacing;

				// Wrap to a new line on a forced break, or when the child does not fit
				if (lp.breakLine || (flowMode != MeasureSpec.UNSPECIFIED && lineLength > flowSize)) {
					// The new line starts past the previous line's thickest child and its gap. For
					// the first child this adds 0, so a first child that is too wide stays on the
					// first line. With UNSPECIFIED flow, only breakLine causes a wrap.
					prevLinePosition = prevLinePosition + lineThicknessWithSpacing;
					lineThickness = lh;
					lineThicknessWithSpacing = lh + verticalSpacing;
					lineLength = lw;
					lineLengthWithSpacing = lw + horizontalSpacing;
				}
				// Keep track of the thickest child on this line
				lineThicknessWithSpacing = Math.max(lineThicknessWithSpacing, lh + verticalSpacing);
				// Thickness of the line grows to the thickest child placed on it so far.
				lineThickness = Math.max(lineThickness, lh);

				int childX = 0;
				int childY = 0;

				if (orientation == HORIZONTAL) {
					// The child starts where the line now ends minus its own length. In the 170
					// example, that is 130.
					childX = getPaddingLeft() + (lineLength - lw);
					childY = getPaddingTop() + prevLinePosition;
				} else {
					childX = getPaddingLeft() + prevLinePosition;
					// In vertical flow h equals lw, so this matches the horizontal formula.
					childY = getPaddingTop() + (lineLength - h);
				}

				lp.setPosition(childX, childY);

				// The widest line sets the wanted length. That length excludes the last child's
				// trailing gap.
				controlMaxLength = Math.max(controlMaxLength, lineLength);
				// This is overwritten for each child, so after the loop it is the last line's
				// offset plus its thickness, without that line's trailing gap.
				controlMaxThickness = prevLinePosition + lineThickness;
			}
		}

		int width;
		int height;
		if (orientation == HORIZONTAL) {
			width = controlMaxLength + getPaddingLeft() + getPaddingRight();
			height = controlMaxThickness + getPaddingTop() + getPaddingBottom();
		} else {
			// In vertical flow, width holds the length along the column, so the vertical paddings
			// are added to it. The swap below turns it back into a height.
			width = controlMaxLength + getPaddingTop() + getPaddingBottom();
			height = controlMaxThickness + getPaddingLeft() + getPaddingRight();
		}

		if (orientation == HORIZONTAL) {
			// resolveSize returns the spec size for EXACTLY, the smaller of wanted and spec size
			// for AT_MOST, and the wanted size for UNSPECIFIED.
			setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
		} else {
			setMeasuredDimension(resolveSize(height, widthMeasureSpec), resolveSize(width, heightMeasureSpec));
		}

	}

	/**
	 * Holds each child's optional gaps, its forced break flag, and the corner that onMeasure
	 * computes.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		/**
		 * A gap that resolves to exactly -1 px would be read as unset.
		 */
		private static int NO_SPACING = -1;

		int horizontalSpacing = NO_SPACING;
		int verticalSpacing = NO_SPACING;
		boolean breakLine = false;
		int posX;
		int posY;

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			readAttributes(context, attrs);
		}

		public LayoutParams(android.view.ViewGroup.LayoutParams lp) {
			super(lp);
		}

		private void readAttributes(Context context, AttributeSet attrs) {
			TypedArray typedArray =
					context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
			try {
				// Index 0 is breakLine, 1 is the horizontal gap and 2 is the vertical gap.
				horizontalSpacing = typedArray.getDimensionPixelSize(1, NO_SPACING);
				verticalSpacing = typedArray.getDimensionPixelSize(2, NO_SPACING);
				breakLine = typedArray.getBoolean(0, false);
			} finally {
				typedArray.recycle();
			}
		}

		public void setPosition(int x, int y) {
			// Written by onMeasure and read by onLayout. The values stay stale until the next
			// measure pass.
			posX = x;
			posY = y;
		}

		public boolean hasHorizontalSpacing() {
			return horizontalSpacing != NO_SPACING;
		}

		public boolean hasVerticalSpacing() {
			return verticalSpacing != NO_SPACING;
		}
	}
}
