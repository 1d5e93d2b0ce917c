/*
 * Lets DslTabLayout read and set the current page of a paging view without knowing its type.
 */
package com.tornerex.dsltablayout

/**
 * 把 DslTabLayout 的选中同步到翻页控件
 */
interface ViewPagerDelegate {
    fun onGetCurrentItem(): Int

    /**
     * 只有用户点击选项卡时才翻页，其余选中来自翻页本身
     */
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
