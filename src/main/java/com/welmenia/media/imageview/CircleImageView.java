/*
 * Clips the drawable to the largest circle that fits the view and can draw a ring on top of it.
 * Border size and color are read from XML attributes once, in the constructor. onDraw reuses one
 * Path and one Paint per instance instead of allocating new ones each frame.
 */
package com.welmenia.media.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welmenia.media.basiclib.R;

/**
 * 圆形 ImageView，可带描边
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Its color defaults to white when borderTint is absent, and its stroke style is set after the
     * attributes are read.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    /**
     * In pixels. Zero, the default, turns the ring off.
     */
    private float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        borderWidth = a.getDimension(R.styleable.CircleImageView_borderSize, 0f);
        borderPaint.setColor(a.getColor(R.styleable.CircleImageView_borderTint, Color.WHITE));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the shorter side, so a 200x100 view gets a circle of radius 50
        // centred at (100, 50).
        float r = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, r, Path.Direction.CW);
        // Saving before the clip and restoring right after confines the circular clip to the
        // image, so it does not leak into later drawing on the shared canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the path radius is pulled in by half the width.
            // With r 50 and borderSize 4 the circle is drawn at 48, and the ring's outer edge
            // lands exactly on 50.
            canvas.drawCircle(cx, cy, r - borderWidth / 2f, borderPaint);
        }
    }
}
