package com.welmenia.media.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A-Z 与 #，按下或滑动到新字母时回调
 */
public class CharIndexView extends View {

    public interface OnCharIndexChangedListener {
        void onCharIndexChanged(char currentIndex);

        void onCharIndexSelected(String currentIndex);
    }

    private static final char[] CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.parseColor("#2483D9");
    private int current = -1;
    private OnCharIndexChangedListener listener;

    public CharIndexView(Context context) {
        this(context, null);
    }

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) CHARS.length;
        float offset = (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < CHARS.length; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawText(String.valueOf(CHARS[i]), getWidth() / 2f,
                    getPaddingTop() + cell * (i + 0.5f) - offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) CHARS.length;
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(CHARS.length - 1, index));
                if (index != current) {
                    current = index;
                    invalidate();
                    if (null != listener) {
                        listener.onCharIndexChanged(CHARS[index]);
                        listener.onCharIndexSelected(String.valueOf(CHARS[index]));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
