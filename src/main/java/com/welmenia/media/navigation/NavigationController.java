/*
 * Holds the selection of a bottom navigation bar and keeps its Tabs, an optional ViewPager2 and
 * the PageNavigationView listeners in step. Tab clicks go through onItemClick. A disabled position
 * goes to the disable listener, a repeat tap goes to onRepeat, and any other tap goes to
 * setSelect. setSelect redraws the affected Tabs, moves the pager and reports onSelected. The
 * pager's page callback also calls setSelect. Because selected is updated before the pager moves,
 * that callback finds the index already selected and returns, so the two never loop. Listeners are
 * read from the view at each call, so they can be set at any time.
 */
package com.welmenia.media.navigation;

import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.navigation.item.BaseTabItem;

import java.util.List;

/**
 * 底部导航控制器，由 PageNavigationView.CustomBuilder 创建
 */
public class NavigationController {
    private final PageNavigationView navigationView;
    private final List<BaseTabItem> items;
    private final int disablePosition;
    private final int refreshPosition;
    private final boolean selectedRefreshAll;
    /**
     * Stays -1 until the first accepted setSelect, so the first onSelected receives -1 as old.
     */
    private int selected = -1;
    private ViewPager2 viewPager;

    NavigationController(PageNavigationView navigationView, List<BaseTabItem> items,
                         int disablePosition, int refreshPosition, boolean selectedRefreshAll) {
        this.navigationView = navigationView;
        this.items = items;
        this.disablePosition = disablePosition;
        this.refreshPosition = refreshPosition;
        this.selectedRefreshAll = selectedRefreshAll;
        // Each Tab gets a click listener bound to its own index and starts unchecked, without
        // theme adaptation.
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            BaseTabItem item = items.get(i);
            item.setOnClickListener(v -> onItemClick(index));
            item.setChecked(false, false);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public int getSelected() {
        return selected;
    }

    public void setSelect(int index) {
        setSelect(index, true);
    }

    /**
     * @param listener 是否回调选中监听
     */
    public void setSelect(int index, boolean listener) {
        // Out-of-range and disabled positions are ignored, including pages reached by swiping the
        // pager, and the Tab selection stays where it was.
        if (index < 0 || index >= items.size() || index == disablePosition) {
            return;
        }
        int old = selected;
        if (index == old) {
            return;
        }
        selected = index;
        // With refreshPosition 2, moving from 0 to 2 gives adaptTheme true and themeChanged true.
        // Moving from 2 to 1 gives adaptTheme false, but themeChanged is still true because the
        // old Tab was the themed one. Without selectedRefreshAll only the new and old Tabs are
        // redrawn; with it, every Tab is redrawn. On the first call old is -1, which equals the
        // default refreshPosition, so themeChanged is true then too.
        boolean adaptTheme = index == refreshPosition;
        boolean themeChanged = old == refreshPosition || adaptTheme;
        for (int i = 0; i < items.size(); i++) {
            if (i == index || i == old || (selectedRefreshAll && themeChanged)) {
                items.get(i).setChecked(i == index, adaptTheme);
            }
        }
        if (null != viewPager && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        if (listener && null != navigationView.tabSelectedListener) {
            navigationView.tabSelectedListener.onSelected(index, old);
        }
    }

    /** 页面切换时同步选中 Tab，点击 Tab 时切换页面 */
    public void setupWithViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        if (null == viewPager) {
            return;
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position, true);
            }
        });
        // A selection made before the pager was attached is applied to the pager without
        // animation.
        if (selected >= 0) {
            viewPager.setCurrentItem(selected, false);
        }
    }

    public void setMessageNumber(int index, int number) {
        items.get(index).setMessageNumber(number);
    }

    public void setHasMessage(int index, boolean hasMessage) {
        items.get(index).setHasMessage(hasMessage);
    }

    private void onItemClick(int index) {
        if (index == disablePosition) {
            if (null != navigationView.disableClickListener) {
                navigationView.disableClickListener.onClick(index);
            }
        } else if (index == selected) {
            if (null != navigationView.tabSelectedListener) {
                navigationView.tabSelectedListener.onRepeat(index);
            }
        } else {
            setSelect(index, true);
        }
    }
}
