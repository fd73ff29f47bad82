/*
 * Places visible children in rows from left to right and starts a new row when the next child
 * would run past the inner width, with a 6dp gap between children and between rows. onMeasure and
 * onLayout run the same wrapping loop, so the two must stay in step: measure sets each child's
 * size and this view's box, and layout then positions the children from those measured sizes. GONE
 * children take no place and add no gap.
 */
package com.ixrizo.community.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (tags) out left to right and wraps them onto new lines.
 */
public class FlowLayout extends ViewGroup {
    /**
     * 6dp converted to pixels, used both as the horizontal gap and as the gap between rows.
     */
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts this view's padding from the given specs before measuring the
            // child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 check keeps a child wider than the row on a row of its own instead of
            // wrapping before it onto an empty row. Example with inner width 300 and spacing 12: a
            // 200-wide child sits at x 0 and moves x to 212; then 212 + 150 > 300, so a 150-wide
            // child wraps.
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // Subtracting spacing drops the trailing gap after the last child, so usedWidth is the
            // true width of the widest row.
            usedWidth = Math.max(usedWidth, x - spacing);
            lineHeight = Math.max(lineHeight, h);
        }
        // Under EXACTLY the parent's width is kept; otherwise the width is the widest row plus
        // horizontal padding.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        // The top of the last row plus that row's tallest child gives the content height, which
        // resolveSize then fits to the parent's height spec.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final bounds, so the wrap points match measuring as long as the laid-out width
        // equals the measured width.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            // Offsets count from the padding corner, and rows are top-aligned, so a shorter child
            // sits at the top of a taller row.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
