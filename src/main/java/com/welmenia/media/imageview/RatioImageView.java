/*
 * Forces the view's height to follow its measured width at a fixed proportion, chosen either from
 * a preset type or from an explicit width:height pair. Both routes go through applyRatio, which
 * stores the pair and requests a new layout only when the pair changes. onMeasure then turns an
 * exact or bounded width into an exact height.
 */
package com.welmenia.media.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.welmenia.media.basiclib.R;

/**
 * 按宽高比决定高度的 ImageView
 * ratioType: 0 不限制, 1 为 16:9, 2 为 3:4, 3 为 4:3, 4 为 1:1
 */
public class RatioImageView extends AppCompatImageView {
    /**
     * These are read from the ratioType attribute as plain ints. Any other value falls to the
     * default branch and clears the ratio.
     */
    public static final int RATIO_NONE = 0;
    public static final int RATIO_16_9 = 1;
    public static final int RATIO_3_4 = 2;
    public static final int RATIO_4_3 = 3;
    public static final int RATIO_1_1 = 4;

    private int ratioType = RATIO_NONE;
    /**
     * Zero in either field means no ratio is enforced.
     */
    private float ratioWidth;
    private float ratioHeight;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        float w = a.getFloat(R.styleable.RatioImageView_ratioWidth, 0f);
        float h = a.getFloat(R.styleable.RatioImageView_ratioHeight, 0f);
        int type = a.getInt(R.styleable.RatioImageView_ratioType, RATIO_NONE);
        a.recycle();
        // A positive explicit pair wins over ratioType, so ratioWidth 2 with ratioHeight 1 ignores
        // any type set alongside it.
        if (w > 0 && h > 0) {
            setRatio(w, h);
        } else {
            setRatioType(type);
        }
    }

    public int getRatioType() {
        return ratioType;
    }

    /**
     * The type is stored as given even when unknown, while the ratio for an unknown type resets to
     * 0:0. RATIO_3_4 yields a portrait box that is taller than it is wide.
     */
    public void setRatioType(int type) {
        ratioType = type;
        switch (type) {
            case RATIO_16_9:
                applyRatio(16f, 9f);
                break;
            case RATIO_3_4:
                applyRatio(3f, 4f);
                break;
            case RATIO_4_3:
                applyRatio(4f, 3f);
                break;
            case RATIO_1_1:
                applyRatio(1f, 1f);
                break;
            default:
                applyRatio(0f, 0f);
                break;
        }
    }

    /** 自定义宽高比，如 16, 9 */
    public void setRatio(float width, float height) {
        // A custom pair clears the preset type, so getRatioType reports RATIO_NONE even though a
        // ratio applies.
        ratioType = RATIO_NONE;
        applyRatio(width, height);
    }

    private void applyRatio(float width, float height) {
        // Skipping equal values avoids a redundant layout pass when the same ratio is set again.
        if (width != ratioWidth || height != ratioHeight) {
            ratioWidth = width;
            ratioHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives no size to scale from, so that case uses normal measurement.
        if (ratioWidth > 0 && ratioHeight > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, 1080px wide at 16:9 gives round(1080 * 9 / 16) = round(607.5) = 608px
            // high.
            int height = Math.round(width * ratioHeight / ratioWidth);
            // Both specs are passed as EXACTLY, so any height constraint from the parent is
            // replaced by the computed height.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
