/*
 * Reserves space for dividers between RecyclerView items, and onDraw paints the drawable into that
 * space beneath the items. Both use dividerSize: an explicit size if set, otherwise the drawable's
 * intrinsic size. A list gets a divider after every item but the last, plus optional ones before
 * the first and after the last. A grid, chosen either by orientation GRID or by a grid layout
 * manager, has its spacing set by setGridOffsets, with optional extra space above the first row
 * and below the last.
 */
package com.welmenia.media.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表分割线：线性列表按滑动方向在项之间画线，GRID 时横竖都有间隔
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    /**
     * Only GRID changes behaviour, since list direction is read from the layout manager.
     */
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    private boolean startVisible;
    private boolean endVisible;
    private boolean includeVisible;
    /**
     * Zero means no explicit size, so the drawable's intrinsic size is used.
     */
    private int size;
    private int marginStart;
    private int marginEnd;
    private Drawable drawable;

    public DefaultDecoration(Context context) {
        this.context = context;
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean getStartVisible() {
        return startVisible;
    }

    /** 第一项之前是否有分割线 */
    public void setStartVisible(boolean startVisible) {
        this.startVisible = startVisible;
    }

    public boolean getEndVisible() {
        return endVisible;
    }

    /** 最后一项之后是否有分割线 */
    public void setEndVisible(boolean endVisible) {
        this.endVisible = endVisible;
    }

    public boolean getIncludeVisible() {
        return includeVisible;
    }

    /** 网格四周是否有间隔 */
    public void setIncludeVisible(boolean includeVisible) {
        this.includeVisible = includeVisible;
    }

    /** 分割线宽度，dp 为 false 时单位 px */
    public void setDivider(int width, boolean dp) {
        size = dp ? toPx(width) : width;
    }

    public void setDrawable(@DrawableRes int drawableRes) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
    }

    /** 分割线两端缩进(px) */
    public void setMargin(int start, int end) {
        setMargin(start, end, false);
    }

    public void setMargin(int start, int end, boolean dp) {
        marginStart = dp ? toPx(start) : start;
        marginEnd = dp ? toPx(end) : end;
    }

    private int toPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Vertical lists stack dividers vertically, so they take the drawable's height, and horizontal
     * lists take its width. A drawable without an intrinsic size falls back to 1px, and with
     * neither a size nor a drawable no space is reserved.
     */
    private int dividerSize(boolean vertical) {
        if (size > 0) {
            return size;
        }
        if (null != drawable) {
            int intrinsic = vertical ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
            return intrinsic > 0 ? intrinsic : 1;
        }
        return 0;
    }

    private boolean isGrid(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return orientation == DividerOrientation.GRID || lm instanceof GridLayoutManager
                || lm instanceof StaggeredGridLayoutManager;
    }

    /**
     * Layout managers that are not a LinearLayoutManager count as vertical; GridLayoutManager
     * extends it, so its own orientation is used.
     */
    private static boolean isVerticalList(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        // A GRID orientation over a plain LinearLayoutManager therefore lays out as one column.
        return 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        boolean vertical = isVerticalList(parent);
        int divider = dividerSize(vertical);
        if (isGrid(parent)) {
            int span = spanCount(parent);
            SpaceItemDecorationKt.setGridOffsets(outRect, view, position, span, divider, divider, includeVisible, divider);
            // First position of the last row, assuming each item takes one span: 10 items in 3
            // spans give 9 - 0 = 9, and 9 items give 8 - 2 = 6.
            int lastRowStart = count - 1 - (count - 1) % span;
            if (startVisible && position < span) {
                outRect.top = divider;
            }
            if (endVisible && position >= lastRowStart) {
                outRect.bottom = divider;
            }
            return;
        }
        // In a list, only the first item can get space before it. For example, with 5 items and
        // endVisible false, positions 0-3 get space after and position 4 gets none.
        int before = position == 0 && startVisible ? divider : 0;
        int after = position < count - 1 || endVisible ? divider : 0;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a drawable nothing is painted, though space set with setDivider is still
        // reserved.
        if (null == drawable) {
            return;
        }
        boolean vertical = isVerticalList(parent);
        boolean grid = isGrid(parent);
        int divider = dividerSize(vertical);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (grid || vertical) {
                // In a grid, every item gets a line below it regardless of endVisible; in a
                // vertical list, the last item gets one only with endVisible. Lines span the
                // child's width minus the margins.
                if (position < count - 1 || endVisible || grid) {
                    drawable.setBounds(left + marginStart, bottom, right - marginEnd, bottom + divider);
                    drawable.draw(canvas);
                }
                if (position == 0 && startVisible) {
                    drawable.setBounds(left + marginStart, top - divider, right - marginEnd, top);
                    drawable.draw(canvas);
                }
            }
            // Vertical lines on the right edge use the same thickness as horizontal ones and apply
            // the margins at top and bottom.
            if (grid || !vertical) {
                if (position < count - 1 || endVisible || grid) {
                    drawable.setBounds(right, top + marginStart, right + divider, bottom - marginEnd);
                    drawable.draw(canvas);
                }
            }
        }
    }
}
