package com.welmenia.media.widget.decoration

/**
 * 卡片展示布局
 * 1、纵向线性布局、中间垂直分割线
 * 2、纵向线性布局、中间水平分割
 * 3、网格布局、中间水平、垂直分割
 */
enum class DividerOrientation {
    /**
     * The enum order follows the layouts in the comment above it.
     */
    VERTICAL, HORIZONTAL, GRID
}
