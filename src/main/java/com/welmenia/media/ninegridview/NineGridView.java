/*
 * Shows up to maxSize image views from a NineGridViewAdapter. setAdapter rebuilds the children,
 * onMeasure chooses the columns, rows and cell size, and onLayout places children row by row from
 * the columns and measured sizes that onMeasure stored. The click listener is looked up on each
 * click, so it can be set before or after the adapter.
 */
package com.welmenia.media.ninegridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welmenia.media.basiclib.R;

/**
 * 九宫格图片：1 张按单图尺寸显示，4 张两列，其余三列，最多 maxSize 张
 */
public class NineGridView extends ViewGroup {

    public interface OnImageClickListener {
        void onImageClick(int position, View ivImage);
    }

    private int gridSpacing;
    private int maxSize;
    private int singleImageWidth;
    private int singleImageHeight;
    /**
     * Set by onMeasure and read by onLayout; cellSize is only updated in the grid branch.
     */
    private int columns;
    private int rows;
    private int cellSize;
    private NineGridViewAdapter<?> adapter;
    private OnImageClickListener onImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        gridSpacing = a.getDimensionPixelSize(R.styleable.NineGridView_ngv_gridSpacing,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        // When the attributes are absent, spacing defaults to 4dp converted to pixels and the
        // image cap to 9.
        maxSize = a.getInt(R.styleable.NineGridView_ngv_maxSize, 9);
        a.recycle();
    }

    public NineGridViewAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(NineGridViewAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        // A null adapter just empties the grid; 12 items with maxSize 9 get only 9 views.
        int count = null == adapter ? 0 : Math.min(adapter.getCount(), maxSize);
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (null != onImageClickListener) {
                    onImageClickListener.onImageClick(position, v);
                }
            });
            addView(imageView);
            display(adapter, imageView, i);
        }
        requestLayout();
    }

    /**
     * Generic helper that captures T from the wildcard adapter, so the result of getItem can be
     * passed back to onDisplayImage.
     */
    private <T> void display(NineGridViewAdapter<T> adapter, ImageView imageView, int position) {
        adapter.onDisplayImage(getContext(), imageView, adapter.getItem(position));
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        onImageClickListener = listener;
    }

    /** 只有一张图时的显示尺寸(px) */
    public void setSingleImageSize(int width, int height) {
        singleImageWidth = width;
        singleImageHeight = height;
        requestLayout();
    }

    public void setGridSpacing(int spacing) {
        gridSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        // The single-image size applies only when both dimensions are positive; otherwise a lone
        // image is measured as a grid cell.
        if (count == 1 && singleImageWidth > 0 && singleImageHeight > 0) {
            columns = 1;
            rows = 1;
            int w = Math.min(singleImageWidth, available);
            // Keeps the aspect ratio when the width is capped: 800x600 with 400px available
            // becomes 400x300.
            int h = singleImageHeight * w / singleImageWidth;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 0) {
            columns = count == 4 ? 2 : 3;
            rows = (count + columns - 1) / columns;
            // Cells are always a third of the width minus two gaps, even with two columns. With
            // 330px available and 6px spacing, cells are 106px, and four images leave the third
            // column empty.
            cellSize = (available - gridSpacing * 2) / 3;
            int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // Example: 5 images in 3 columns give 2 rows, so the height is two cells plus one gap.
            height = cellSize * rows + gridSpacing * (rows - 1);
        }
        // An empty grid measures zero height, padding included.
        setMeasuredDimension(width, count == 0 ? 0 : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Example: in three columns, child 4 sits at column 1, row 1, offset one cell and one
            // gap from the padding in both directions.
            int left = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + gridSpacing);
            int top = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + gridSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
