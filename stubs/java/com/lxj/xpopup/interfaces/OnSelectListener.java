// Stand-in for XPopup 2.x com.lxj.xpopup.interfaces.OnSelectListener (not served by the registry).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
