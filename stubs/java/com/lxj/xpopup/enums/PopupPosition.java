// Stand-in for XPopup 2.x com.lxj.xpopup.enums.PopupPosition (not served by the registry).
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
