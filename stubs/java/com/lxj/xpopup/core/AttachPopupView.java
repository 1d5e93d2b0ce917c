// Stand-in for XPopup 2.x com.lxj.xpopup.core.AttachPopupView (not served by the registry).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup laid out beside its anchor: the atView, else the last touch point. It goes below the
 * anchor unless only the space above fits, and lines up with the anchor's nearer screen side.
 */
public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new PopupContainer(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public BasePopupView show() {
        if (popupInfo != null && XPopup.longClickPoint != null) {
            popupInfo.touchPoint = XPopup.longClickPoint;
            XPopup.longClickPoint = null;
        }
        return super.show();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = anchorRect();
        if (anchor == null) return;
        View content = attachPopupContainer;
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        PopupPosition position = popupInfo.popupPosition;
        int x;
        int y;
        if (position == PopupPosition.Left || position == PopupPosition.Right) {
            x = position == PopupPosition.Left ? anchor.left - w - popupInfo.offsetX : anchor.right + popupInfo.offsetX;
            y = anchor.centerY() - h / 2 + popupInfo.offsetY;
        } else {
            boolean above = position == PopupPosition.Top
                    || (position == null && anchor.bottom + h + popupInfo.offsetY > getHeight() && anchor.top - h >= 0);
            y = above ? anchor.top - h - popupInfo.offsetY : anchor.bottom + popupInfo.offsetY;
            if (popupInfo.isCenterHorizontal) {
                x = anchor.centerX() - w / 2 + popupInfo.offsetX;
            } else if (anchor.centerX() > getWidth() / 2) {
                x = anchor.right - w - popupInfo.offsetX;
            } else {
                x = anchor.left + popupInfo.offsetX;
            }
        }
        x = Math.max(0, Math.min(x, getWidth() - w));
        y = Math.max(0, Math.min(y, getHeight() - h));
        content.layout(x, y, x + w, y + h);
    }

    /** The anchor in this view's coordinates; null keeps the content where FrameLayout put it. */
    private Rect anchorRect() {
        if (popupInfo == null) return null;
        Rect rect;
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationOnScreen(location);
            rect = new Rect(location[0], location[1],
                    location[0] + popupInfo.atView.getWidth(), location[1] + popupInfo.atView.getHeight());
        } else if (popupInfo.touchPoint != null) {
            PointF point = popupInfo.touchPoint;
            rect = new Rect((int) point.x, (int) point.y, (int) point.x, (int) point.y);
        } else {
            return null;
        }
        int[] self = new int[2];
        getLocationOnScreen(self);
        rect.offset(-self[0], -self[1]);
        return rect;
    }
}
