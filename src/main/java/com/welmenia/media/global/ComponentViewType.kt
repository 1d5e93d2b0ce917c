/*
 * Maps component and list-item display styles to integer codes, kept as compile-time constants in
 * one object so layout selection can branch on a number. COMPONENT_UNDEFINED, -1, is the only
 * negative code, so it can mark a component that matched none of the others.
 */
package com.welmenia.media.global

/**
 * Every value in this object is distinct, so each code can be told apart by value alone, and a new
 * code needs a number not yet used. The codes fall into loose bands: 1 to 31 for page components,
 * 111 to 125 for list item layouts with 116 unused, 126 to 130 for further components, 1000 to
 * 1002 for video layouts, and 2000 to 2005 for service-center labels. COMPONENT_APPLY is the
 * exception: it is 19 although it is grouped with those labels.
 */
object ComponentViewType {

    /**
     * 未定义组件
     */
    const val COMPONENT_UNDEFINED = -1

    /**
     * 水印布局
     */
    const val COMPONENT_LAYER = 18

    /**
     * 广告条组件
     */
    const val COMPONENT_BANNER = 1

    /**
     * 功能组件（金刚位）
     */
    const val COMPONENT_KING_KONG_SITE = 2

    /**
     * 腰斩组件
     */
    const val COMPONENT_WAIST_SEAL = 14

    /**
     * 直播组件（访谈直播）
     */
    const val COMPONENT_INTERACTION_LIVE = 5

    /**
     * 动态直播
     */
    const val COMPONENT_DYNAMIC_LIVE = 31

    /**
     * 走马灯
     */
    const val COMPONENT_MARQUEE = 8

    /**
     * 动态子频道导航组件
     */
    const val COMPONENT_DYNAMIC_NAV = 128

    /**
     * 组件
     */
    const val COMPONENT_GROUP = 12

    /**
     * 政务问政
     */
    const val COMPONENT_GOVERNMENT_VOICE = 11

    /**
     * 头条
     */
    const val COMPONENT_HEADLINE_NEWS = 127

    /**
     * 热点视频组件
     */
    const val COMPONENT_HOT_VIDEO = 126

    /**
     * 轮播组件(背景图片)
     */
    const val COMPONENT_CAROUSEL_BACKGROUND = 20

    /**
     * 置顶资讯
     */
    const val COMPONENT_TOP_NEWS = 24

    /**
     * 视频网格
     */
    const val COMPONENT_VIDEO_GRID = 1000

    /**
     * 视频水平
     */
    const val COMPONENT_VIDEO_HORIZONTAL = 1001

    /**
     * 视频纵向瀑布流
     */
    const val COMPONENT_VIDEO_STAGGERED = 1002

    /**
     * 瀑布流
     */
    const val COMPONENT_WATERFALL_FLOW_GRID = 27

    /**
     * 瀑布流头
     */
    const val COMPONENT_WATERFALL_FLOW_HEADER = 25

    /**
     * 瀑布流底
     */
    const val COMPONENT_WATERFALL_FLOW_STAGGERED = 26

    /**
     * 有限瀑布流
     */
    const val COMPONENT_FINITY_WATERFALL_FLOW = 30

    /**
     * 横向瀑布流
     */
    const val COMPONENT_SOCIAL_HORIZONTAL = 28

    /**
     * 纵向瀑布流
     */
    const val COMPONENT_SOCIAL_STAGGERED = 29


    /**
     * 政务服务中心组件展示类型
     */

    //固定标签类型
    const val COMPONENT_SOCIAL_LABEL = 2001

    //运营标签类型（在线申请）
    const val COMPONENT_APPLY = 19

    //运营标签类型（滚动类标签）
    const val COMPONENT_APPLY_MARQUEE = 2003

    //运营标签类型（图表类标签）
    const val COMPONENT_APPLY_CHART = 2004

    //运营标签类型（导航展示类标签）
    const val COMPONENT_APPLY_TAB = 2005

    //头部标签
    const val COMPONENT_HEADER = 2000

    //尾部标签
    const val COMPONENT_FOOTER = 2002

    /**
     * 投票组件
     */
    const val COMPONENT_VOTE_TWO = 129

    /**
     * 投票组件（minTickets数字）
     */
    const val COMPONENT_VOTE_MORE = 130

    /**
     * 稿件列表项
     */

    // 左图右文
    const val COMPONENT_LIST_LEFT_IMAGE_RIGHT_TEXT = 111

    //右图左文
    const val COMPONENT_LIST_RIGHT_IMAGE_LEFT_TEXT = 112

    //上文下图
    const val COMPONENT_LIST_BOTTOM_IMAGE_TOP_TEXT = 113

    //上图下文
    const val COMPONENT_LIST_TOP_IMAGE_BOTTOM_TEXT = 114

    //三图
    const val COMPONENT_LIST_IMAGE = 115

    //纯文
    const val COMPONENT_LIST_TEXT = 117

    //专题
    const val COMPONENT_LIST_TOPIC = 118

    //横向视频
    const val COMPONENT_LIST_VIDEO_HORIZONTAL = 119

    //头条
    const val COMPONENT_LIST_HEADLINES = 120

    //上图下文（图在文字内部）
    const val COMPONENT_LIST_IMAGE_INSIDE_TEXT = 121

    //上文下视频
    const val COMPONENT_LIST_TOP_TEXT_BOTTOM_VIDEO = 122

    //上视频下文
    const val COMPONENT_LIST_TOP_VIDEO_BOTTOM_TEXT = 123

    //上报
    const val COMPONENT_LIST_REPORT = 124

    //聊政
    const val COMPONENT_LIST_SOCIAL = 125
}
