// Stand-in for XPopup 2.x com.lxj.xpopup.core.PositionPopupView (not served by the registry).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A popup placed at offsetX/offsetY from the top left corner, or centred horizontally. */
public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new PopupContainer(context);
        addView(positionPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (popupInfo == null) return;
        View content = positionPopupContainer;
        int x = popupInfo.isCenterHorizontal ? (getWidth() - content.getMeasuredWidth()) / 2 : popupInfo.offsetX;
        int y = popupInfo.offsetY;
        content.layout(x, y, x + content.getMeasuredWidth(), y + content.getMeasuredHeight());
    }
}
