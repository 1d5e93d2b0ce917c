/*
 * Receives selection changes, with old set to -1 on the first selection, and repeat taps.
 */
package com.welmenia.media.navigation.listener;

public interface OnTabItemSelectedListener {
    /**
     * @param index 选中的位置
     * @param old   之前选中的位置
     */
    void onSelected(int index, int old);

    /** 重复点击已选中的 Tab */
    void onRepeat(int index);
}
