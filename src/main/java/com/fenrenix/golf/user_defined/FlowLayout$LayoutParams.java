package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fenrenix.golf.R;

public class FlowLayout$LayoutParams extends ViewGroup.LayoutParams {
    /**
     * -1 means unset, so the layout's spacing applies. A per-child spacing of exactly -1px cannot
     * be expressed.
     */
    private static int NO_SPACING = -1;

    int horizontalSpacing = NO_SPACING;
    int verticalSpacing = NO_SPACING;
    boolean breakLine = false;
    /**
     * Written by FlowLayout.onMeasure and read by onLayout, so they are valid only after a measure
     * pass.
     */
    int posX;
    int posY;

    public FlowLayout$LayoutParams(int w, int h) {
        super(w, h);
    }

    public FlowLayout$LayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Copies only width and height. Spacing stays unset and breakLine stays false.
     */
    public FlowLayout$LayoutParams(android.view.ViewGroup.LayoutParams lp) {
        super(lp);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
        try {
            // Index 0 is breakLine, 1 horizontal spacing, 2 vertical spacing. This must match
            // R.styleable.FlowLayout_LayoutParams.
            horizontalSpacing = typedArray.getDimensionPixelSize(1, NO_SPACING);
            verticalSpacing = typedArray.getDimensionPixelSize(2, NO_SPACING);
            breakLine = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
    }

    public void setPosition(int x, int y) {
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
