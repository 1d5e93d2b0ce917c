/*
 * Collapses a header by scrolling the layout itself, up to maxScroll, so the sticky bar stops
 * below a title bar or status bar. Children are found by id after inflation. onMeasure sizes the
 * content to fill the space below the sticky bar and computes maxScroll. Every scroll passes
 * through the clamping scrollTo, which also reports progress. Upward nested scrolls from the
 * content are taken until the header is hidden, and downward ones only once the content is at its
 * top.
 */
package com.welmenia.media.style.widget.stickyLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.welmenia.media.style.R;

/**
 * 吸顶布局：自上而下为头部(custom_top_view)、吸顶栏(custom_sticky)、内容(custom_bottom_view)。
 * 上滑先收起头部，吸顶栏停在标题栏下方，之后滑动交给内容。
 */
public class StickyLayout extends LinearLayout implements NestedScrollingParent2 {

    private View topView;
    private View stickyView;
    private View contentView;
    private View titleBarView;
    private boolean immersion;
    private OnScrollListener scrollListener;
    private int maxScroll;
    private float lastY;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public boolean isImmersion() {
        return immersion;
    }

    /**
     * 沉浸式时吸顶位置让出状态栏
     */
    public void setImmersion(boolean immersion) {
        this.immersion = immersion;
        requestLayout();
    }

    /**
     * 悬浮在上方的标题栏，吸顶栏停在它的下面
     */
    public void setTitleBarView(View titleBarView) {
        this.titleBarView = titleBarView;
        requestLayout();
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.custom_top_view);
        stickyView = findViewById(R.id.custom_sticky);
        contentView = findViewById(R.id.custom_bottom_view);
    }

    private int stickyOffset() {
        // A title bar takes precedence; immersion only matters when there is none.
        if (titleBarView != null) return titleBarView.getMeasuredHeight();
        return immersion ? BarUtils.getStatusBarHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView == null) return;
        int offset = stickyOffset();
        int sticky = stickyView == null ? 0 : stickyView.getMeasuredHeight();
        // Example: a layout 2000 px tall with a 100 px sticky bar and a 150 px offset gives
        // content of 1750. A 600 px header then gives maxScroll 450 and a measured height of 2450,
        // so at full scroll the sticky bar sits at 600 - 450 = 150, right under the offset.
        int contentHeight = Math.max(0, getMeasuredHeight() - sticky - offset);
        // The layout params are updated so the next super.onMeasure also measures the content at
        // this height.
        contentView.getLayoutParams().height = contentHeight;
        contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        int top = topView == null ? 0 : topView.getMeasuredHeight();
        maxScroll = Math.max(0, top - offset);
        setMeasuredDimension(getMeasuredWidth(), top + sticky + contentHeight);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scrollBy arrives here, so the scroll stays within 0..maxScroll. The listener is
        // called even when the position is unchanged; for example, 225 of 450 reports 0.5.
        int target = Math.max(0, Math.min(y, maxScroll));
        if (target != getScrollY()) super.scrollTo(x, target);
        if (scrollListener != null) {
            scrollListener.onScroll(maxScroll == 0 ? 0f : (float) getScrollY() / maxScroll);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Accepts any vertical nested scroll, for touch and fling alike.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        boolean hideTop = dy > 0 && getScrollY() < maxScroll;
        // Expanding waits until the content can scroll no further up, so the list returns to its
        // top first.
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Only the distance actually scrolled is consumed. At scroll 400 with dy 100 the clamp
            // allows 50, and the remaining 50 goes to the child.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claiming the down event lets drags that start on the header keep arriving.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta, which collapses the header.
                scrollBy(0, (int) (lastY - event.getY()));
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
