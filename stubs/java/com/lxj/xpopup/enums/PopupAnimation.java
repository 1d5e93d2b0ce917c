// Stand-in for XPopup 2.x com.lxj.xpopup.enums.PopupAnimation (not served by the registry).
package com.lxj.xpopup.enums;

/**
 * XPopup's enum has many more values.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom,
    NoAnimation
}
