package com.welmenia.media.widget.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    /** 再次点击已选中的 Tab */
    fun onTabReselect(position: Int)
}
