/*
 * Abstract FrameLayout base for one bottom-navigation Tab; subclasses decide how it looks.
 * NavigationController drives it through setChecked whenever the selection or theme changes, and
 * through setMessageNumber and setHasMessage. The title and drawable setters are for the code that
 * builds the Tab.
 */
package com.welmenia.media.navigation.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 底部导航的单个 Tab
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param isAdaptTheme 当前选中的是适配深色主题的 Tab
     */
    public abstract void setChecked(boolean checked, boolean isAdaptTheme);

    public abstract void setMessageNumber(int number);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setTitle(String title);

    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setSelectedDrawable(Drawable drawable);

    public abstract String getTitle();
}
