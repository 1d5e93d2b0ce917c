/*
 * Called with the position of a disabled Tab when it is tapped. That Tab is never selected.
 */
package com.welmenia.media.navigation.listener;

/**
 * 点击了不可选中的 Tab
 */
public interface OnDisableAtPositionClickListener {
    void onClick(int position);
}
