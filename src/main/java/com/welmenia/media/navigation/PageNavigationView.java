/*
 * A horizontal LinearLayout that holds the bottom Tabs and the two listeners NavigationController
 * calls. A CustomBuilder from newBuilder collects the Tabs and options. build then replaces all
 * child views with those Tabs and hands them, with the options, to a new NavigationController.
 */
package com.welmenia.media.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welmenia.media.navigation.item.BaseTabItem;
import com.welmenia.media.navigation.listener.OnDisableAtPositionClickListener;
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏，Tab 等分宽度横向排列
 */
public class PageNavigationView extends LinearLayout {
    /**
     * Package-private so that NavigationController reads them directly. A null value means no
     * callback is made.
     */
    OnTabItemSelectedListener tabSelectedListener;
    OnDisableAtPositionClickListener disableClickListener;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomBuilder newBuilder() {
        return new CustomBuilder();
    }

    public void setTabSelectedListener(OnTabItemSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setOnDisableAtPositionClickListener(OnDisableAtPositionClickListener listener) {
        disableClickListener = listener;
    }

    /**
     * An inner class, so build adds the Tabs to the view that created this builder.
     */
    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();
        /**
         * -1 matches no Tab position, since positions start at 0.
         */
        private int disablePosition = -1;
        private int refreshPosition = -1;
        private boolean selectedRefreshAll;

        public CustomBuilder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /** 该位置的 Tab 不可选中，点击回调 OnDisableAtPositionClickListener */
        public CustomBuilder disableItemAtPosition(int position) {
            disablePosition = position;
            return this;
        }

        /** 选中该位置时 Tab 以适配主题显示 */
        public CustomBuilder refreshAtPosition(int position) {
            refreshPosition = position;
            return this;
        }

        /** 主题变化时刷新全部 Tab */
        public CustomBuilder enableSelectedRefreshAll() {
            selectedRefreshAll = true;
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            for (BaseTabItem item : items) {
                // A width of 0 with weight 1 gives each Tab an equal share of the bar; four Tabs
                // each get a quarter.
                addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            // The controller receives the builder's own list, not a copy.
            return new NavigationController(PageNavigationView.this, items,
                    disablePosition, refreshPosition, selectedRefreshAll);
        }
    }
}
