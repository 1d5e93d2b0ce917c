/*
 * Clips the image to a rounded rectangle that fills the view and can stroke a border following the
 * same corners. Radius, border width and color come from XML. Width and color can be changed
 * later, and each change triggers a redraw. onDraw reuses one RectF, Path and Paint, and changes
 * the RectF in place for the border.
 */
package com.welmenia.media.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.welmenia.media.basiclib.R;

/**
 * 圆角矩形带描边的 ImageView
 */
public class RoundRectImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /**
     * In pixels. It defaults to 8dp converted with the display density, for example 24px at
     * density 3.
     */
    private float radius;
    /**
     * In pixels. Zero turns the border off.
     */
    private float borderWidth;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectImageView);
        radius = a.getDimension(R.styleable.RoundRectImageView_imgRadius,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        borderWidth = a.getDimension(R.styleable.RoundRectImageView_borderSize, 0f);
        borderPaint.setColor(a.getColor(R.styleable.RoundRectImageView_borderTint, Color.WHITE));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** 描边宽度(dp)，0 为不描边 */
    public void setBorderWidth(int widthDp) {
        // Unlike the XML attribute, which arrives already in pixels, this argument is in dp: 2 at
        // density 3 becomes 6px.
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect must be reset every frame, because the border step below insets it.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the view. With borderSize 4 the rect shrinks by 2 on each side.
            rect.inset(half, half);
            borderPaint.setStrokeWidth(borderWidth);
            // Shrinking the corner radius by the same half keeps the stroke parallel to the
            // clipped corner: radius 24 with width 4 gives 22. Math.max stops the radius going
            // negative when the border is wider than twice the radius.
            canvas.drawRoundRect(rect, Math.max(0, radius - half), Math.max(0, radius - half), borderPaint);
        }
    }
}
