/*
 * Turns bl_ layout attributes, or direct Builder calls, into a background Drawable. fromAttributes
 * reads the styled attributes, copies each one that is set into a Builder and calls build. If
 * checked or unchecked drawables were given, build returns a StateListDrawable. Otherwise it
 * returns a GradientDrawable set up with shape, corners, fill, stroke and padding. Nullable
 * Integer fields mark fills that were never set.
 */
package com.welmenia.media.background.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.welmenia.media.basiclib.R;

/**
 * 代码或 bl_ 属性生成背景 Drawable
 */
public class DrawableCreator {

    public enum Shape {
        Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL);

        final int value;

        Shape(int value) {
            this.value = value;
        }
    }

    /**
     * 从布局 bl_ 属性生成背景，未设置任何属性时返回 null
     */
    public static Drawable fromAttributes(Context context, AttributeSet attrs) {
        if (null == attrs) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.background);
        try {
            // getIndexCount is zero when the layout sets none of the background styleable's
            // attributes, and the null result lets the view keep its own background.
            if (a.getIndexCount() == 0) {
                return null;
            }
            Builder builder = new Builder();
            // The value 1 selects an oval, and any other value or no value keeps the rectangle.
            if (a.getInt(R.styleable.background_bl_shape, 0) == 1) {
                builder.setShape(Shape.Oval);
            }
            // Each corner falls back to the shared radius, which defaults to 0, so
            // setCornersRadius always runs and radii is never null after attribute parsing.
            float radius = a.getDimension(R.styleable.background_bl_corners_radius, 0f);
            builder.setCornersRadius(
                    a.getDimension(R.styleable.background_bl_corners_bottomLeftRadius, radius),
                    a.getDimension(R.styleable.background_bl_corners_bottomRightRadius, radius),
                    a.getDimension(R.styleable.background_bl_corners_topLeftRadius, radius),
                    a.getDimension(R.styleable.background_bl_corners_topRightRadius, radius));
            if (a.hasValue(R.styleable.background_bl_solid_color)) {
                builder.setSolidColor(a.getColor(R.styleable.background_bl_solid_color, 0));
            }
            if (a.hasValue(R.styleable.background_bl_pressed_solid_color)) {
                // Without bl_solid_color, the unpressed fill falls back to colour 0.
                builder.setPressedSolidColor(a.getColor(R.styleable.background_bl_pressed_solid_color, 0),
                        a.getColor(R.styleable.background_bl_solid_color, 0));
            }
            // Stroke width defaults to 0, which build treats as no stroke, so a stroke colour
            // alone draws nothing.
            builder.setStrokeWidth(a.getDimension(R.styleable.background_bl_stroke_width, 0f));
            builder.setStrokeColor(a.getColor(R.styleable.background_bl_stroke_color, 0));
            // A gradient is set up only when a start colour is given, and a missing end colour
            // defaults to 0.
            if (a.hasValue(R.styleable.background_bl_gradient_startColor)) {
                builder.setGradientColor(a.getColor(R.styleable.background_bl_gradient_startColor, 0),
                        a.getColor(R.styleable.background_bl_gradient_endColor, 0));
                builder.setGradientAngle(a.getInt(R.styleable.background_bl_gradient_angle, 0));
            }
            return builder.build();
        } finally {
            // Runs on every exit, including the early null return, so the TypedArray is always
            // recycled.
            a.recycle();
        }
    }

    public static class Builder {
        private Shape shape = Shape.Rectangle;
        private float[] radii;
        private Integer solidColor;
        private Integer pressedSolidColor;
        private Integer unPressedSolidColor;
        private float strokeWidth;
        private int strokeColor;
        private int[] gradientColors;
        private int gradientAngle;
        private Drawable checkedDrawable;
        private Drawable unCheckedDrawable;
        private Rect padding;

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            return setCornersRadius(radius, radius, radius, radius);
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            // Reorders the corners into the eight values setCornerRadii expects: an x and y radius
            // each for top-left, top-right, bottom-right and bottom-left. For example, bottomLeft
            // 4, bottomRight 8, topLeft 0 and topRight 2 give {0,0,2,2,8,8,4,4}.
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        /** 按下与未按下时的填充色 */
        public Builder setPressedSolidColor(int pressedColor, int unPressedColor) {
            pressedSolidColor = pressedColor;
            unPressedSolidColor = unPressedColor;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        /** 线性渐变，默认从左到右 */
        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        /** 渐变角度，45 的倍数，0 为从左到右，90 为从下到上 */
        public Builder setGradientAngle(int angle) {
            gradientAngle = angle;
            return this;
        }

        /** 背景的内边距（px），Android 10 起生效 */
        public Builder setPadding(float left, float top, float right, float bottom) {
            padding = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
            return this;
        }

        public Builder setCheckedDrawable(Drawable drawable) {
            checkedDrawable = drawable;
            return this;
        }

        public Builder setUnCheckedDrawable(Drawable drawable) {
            unCheckedDrawable = drawable;
            return this;
        }

        public Drawable build() {
            // A checked or unchecked drawable takes over completely, and every shape, colour,
            // stroke and padding setting is ignored.
            if (null != checkedDrawable || null != unCheckedDrawable) {
                StateListDrawable states = new StateListDrawable();
                if (null != checkedDrawable) {
                    states.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
                }
                // Added after the checked state because StateListDrawable uses the first entry
                // that matches, and the empty state set matches everything; if it were added
                // first, the checked drawable would never show.
                if (null != unCheckedDrawable) {
                    states.addState(new int[]{}, unCheckedDrawable);
                }
                return states;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape.value);
            // Corner radii apply to rectangles only, so an oval ignores them.
            if (null != radii && shape == Shape.Rectangle) {
                drawable.setCornerRadii(radii);
            }
            // Fill priority: a gradient wins over pressed colours, and pressed colours win over a
            // solid colour.
            if (null != gradientColors) {
                drawable.setOrientation(orientation(gradientAngle));
                drawable.setColors(gradientColors);
            } else if (null != pressedSolidColor) {
                // The pressed entry must come before the empty default entry, because
                // ColorStateList returns the colour of the first state spec that matches.
                drawable.setColor(new ColorStateList(
                        new int[][]{{android.R.attr.state_pressed}, {}},
                        new int[]{pressedSolidColor, unPressedSolidColor}));
            } else if (null != solidColor) {
                drawable.setColor(solidColor);
            }
            // The width is rounded to whole pixels, so 1.5 becomes 2.
            if (strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            // GradientDrawable.setPadding exists only from API 29, so on older devices the stored
            // padding is not applied.
            if (null != padding && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.setPadding(padding.left, padding.top, padding.right, padding.bottom);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            // Normalises the angle into the range 0..359 so that negative angles work: -90 becomes
            // 270, which gives TOP_BOTTOM. Angles that are not multiples of 45, and 0 or 360, fall
            // to LEFT_RIGHT.
            switch (((angle % 360) + 360) % 360) {
                case 45:
                    return GradientDrawable.Orientation.BL_TR;
                case 90:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135:
                    return GradientDrawable.Orientation.BR_TL;
                case 180:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225:
                    return GradientDrawable.Orientation.TR_BL;
                case 270:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
