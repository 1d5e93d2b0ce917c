/*
 * Holds the string keys that name each kind of page component as compile-time constants in one
 * object, so code that reads a component's type can compare against these values instead of
 * literal strings. Because they are const val, Kotlin copies each value into every call site at
 * compile time, so changing one means rebuilding every module that uses it.
 */
package com.welmenia.media.global

/**
 * Several names do not match their values: COMPONENT_LAYER holds "component_suspended_layer",
 * COMPONENT_SOCIAL holds "component_social_contact", COMPONENT_FINITY_WATERFALL_FLOW holds
 * "component_finite_waterfall_flow" and COMPONENT_APPLY holds "component_consult_governance". Any
 * comparison must therefore use the value, not a string built from the constant's name. Every
 * value here is distinct.
 */
object ComponentCode {

    /**
     * 水印布局
     */
    const val COMPONENT_LAYER = "component_suspended_layer"

    /**
     * 腰斩组件
     */
    const val COMPONENT_WAIST_SEAL = "component_waist_seal"

    /**
     * 广告条组件
     */
    const val COMPONENT_BANNER = "component_banner"

    /**
     * 功能组件（金刚位）
     */
    const val COMPONENT_KING_KONG_SITE = "component_king_kong_site"

    /**
     * 服务中心标签组件
     */
    const val COMPONENT_SOCIAL = "component_social_contact"

    /**
     * 直播组件（访谈直播）
     */
    const val COMPONENT_INTERACTION_LIVE = "component_interaction_live"

    /**
     * 直播组件（电台电视）
     */
    const val COMPONENT_TV_RADIO_LIVE = "component_tv_radio_live"

    /**
     * 直播组件（动态直播）
     */
    const val COMPONENT_DYNAMIC_LIVE = "component_dynamic_live"

    /**
     * 走马灯
     */
    const val COMPONENT_MARQUEE = "component_marquee"

    /**
     * 底部导航图标
     */
    const val COMPONENT_BOTTOM_NAVIGATE = "component_bottom_navigate"

    /**
     * 动态子频道导航组件
     */
    const val COMPONENT_DYNAMIC_NAV = "component_dynamic_nav"

    /**
     * 组件
     */
    const val COMPONENT_GROUP = "component_group"

    /**
     * 政务问政
     */
    const val COMPONENT_GOVERNMENT_VOICE = "component_government_voice"

    /**
     * 视频组件
     */
    const val COMPONENT_VIDEO = "component_video"

    /**
     * 热点视频组件
     */
    const val COMPONENT_HOT_VIDEO = "component_hot_video"

    /**
     * 头条
     */
    const val COMPONENT_HEADLINE_NEWS = "component_headline_news"

    /**
     * 投票组件
     */
    const val COMPONENT_VOTE = "component_vote"

    /**
     * 导航
     */
    const val COMPONENT_NAVIGATION = "component_navigation"

    /**
     * 轮播组件(背景图片)
     */
    const val COMPONENT_CAROUSEL_BACKGROUND = "component_carousel_background"

    /**
     * 置顶资讯
     */
    const val COMPONENT_TOP_NEWS = "component_top_news"

    /**
     * 无限内容组件
     */
    const val COMPONENT_INFINITY_CONTENT = "component_infinity_content"

    /**
     * 有限内容组件
     */
    const val COMPONENT_FINITY_CONTENT = "component_finity_content"

    /**
     * 有限联动内容组件
     */
    const val COMPONENT_FINITY_LINKAGE_CONTENT = "component_finity_linkage_content"

    /**
     * 无限联动内容组件
     */
    const val COMPONENT_INFINITY_LINKAGE_CONTENT = "component_infinity_linkage_content"

    /**
     * 无限瀑布流
     */
    const val COMPONENT_INFINITE_WATERFALL_FLOW = "component_infinite_waterfall_flow"

    /**
     * 有限瀑布流
     */
    const val COMPONENT_FINITY_WATERFALL_FLOW = "component_finite_waterfall_flow"

    /**
     * 有限推荐组件
     */
    const val COMPONENT_FINITY_RECOMMEND = "component_finity_recommend"

    /**
     * 申办计划->申办要求（applyDemand）
     */
    const val COMPONENT_APPLY = "component_consult_governance"
}
