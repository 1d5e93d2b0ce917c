// Stand-in for XPopup 2.x com.lxj.xpopup.core.PopupInfo (not served by the registry).
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.List;

/** The options an XPopup.Builder collects and a popup reads when it is shown. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    /**
     * No popup class here reads hasBlurBg, so no blurred backdrop is drawn, as XPopup does when it
     * is true.
     */
    public boolean hasBlurBg = false;
    public View atView;
    public PointF touchPoint;
    public PopupAnimation popupAnimation;
    public PopupAnimator customAnimator;
    public int maxWidth;
    public int maxHeight;
    public boolean autoOpenSoftInput = false;
    public XPopupCallback xPopupCallback;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean autoFocusEditText = true;
    public boolean isDarkTheme = false;
    public boolean enableDrag = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean isCoverSoftInput = false;
    public PopupPosition popupPosition;
    public boolean hasStatusBarShadow = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int navigationBarColor = 0;
    public boolean isLightNavigationBar = false;
    public boolean isLightStatusBar = false;
    public int statusBarBgColor = 0;
    public boolean isViewMode = false;
    public boolean isDestroyOnDismiss = false;
    public boolean isClickThrough = false;
    public boolean isTouchThrough = false;
    public boolean enableShowWhenAppBackground = false;
    public boolean isThreeDrag = false;
    public boolean positionByWindowCenter = false;
    public boolean keepScreenOn = false;
    public float borderRadius = 15;
    public int shadowBgColor = 0;
    public int animationDuration = -1;
    public final List<View> notDismissWhenTouchInView = new ArrayList<>();
}
