/*
 * Adds rounded-corner clipping on top of RatioImageView, so one view both fixes its proportion and
 * rounds its corners. The radius comes from the imgRadius attribute or from setRadius. It affects
 * only drawing, never measurement.
 */
package com.welmenia.media.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.welmenia.media.basiclib.R;

/**
 * 圆角并可按比例显示的 ImageView
 */
public class RoundCornerImageView extends RatioImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * In pixels. Zero or a negative value turns clipping off.
     */
    private float radius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        radius = a.getDimension(R.styleable.RoundCornerImageView_imgRadius, 0f);
        a.recycle();
    }

    public float getRadius() {
        return radius;
    }

    /** 圆角半径(px) */
    public void setRadius(float radius) {
        this.radius = radius;
        // Only a redraw is needed, because the radius does not change the measured size.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no positive radius there is nothing to round, so the canvas save and the clip are
        // skipped.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The rect is rebuilt from the current size every frame, so a resize needs no extra
        // bookkeeping.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
