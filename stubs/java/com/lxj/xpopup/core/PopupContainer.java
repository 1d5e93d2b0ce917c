// Stand-in for the size-limited containers of XPopup 2.x (not served by the registry).
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds a popup's impl view and keeps it within the popup's max width and height. */
class PopupContainer extends FrameLayout {
    int maxWidth;
    int maxHeight;

    PopupContainer(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
        return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
    }
}
