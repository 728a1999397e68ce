/*
 * Stand-in for flexbox's FlexboxLayoutManager, whose support-library build is not served by the
 * registries reached here: a RecyclerView layout manager that lays its items out in rows that
 * wrap at the RecyclerView's width, each row centred when the justify-content is CENTER.
 */
package com.google.android.flexbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int mJustifyContent;

    /** Rows are the one direction laid out here, so FlexDirection.ROW is all that is taken. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int maxRight = getWidth() - getPaddingRight();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int top = getPaddingTop();
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child) + margins(child);
            if (!row.isEmpty() && getPaddingLeft() + rowWidth + width > maxRight) {
                top += layoutRow(row, rowWidth, top);
                row.clear();
                rowWidth = 0;
            }
            row.add(child);
            rowWidth += width;
        }
        layoutRow(row, rowWidth, top);
    }

    /** Lays out one row at the given top and returns its height. */
    private int layoutRow(List<View> row, int rowWidth, int top) {
        int left = getPaddingLeft();
        if (mJustifyContent == JustifyContent.CENTER) {
            left += Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2);
        }
        int height = 0;
        for (View child : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + width, top + lp.topMargin + childHeight);
            left += width + margins(child);
            height = Math.max(height, childHeight + lp.topMargin + lp.bottomMargin);
        }
        return height;
    }

    private int margins(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return lp.leftMargin + lp.rightMargin;
    }
}
