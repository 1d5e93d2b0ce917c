package com.welmenia.media.enums

/**
 * 直播间item类型
 */
object LiveRoomItemViewType {
    /**
     * 消息item  纯文本
     */
    const val TEXT = 1

    /**
     * 消息item 文字+视频
     */
    const val VIDEO = 2

    /**
     * 消息item 文字+多图片
     */
    const val IMAGE_MULTI = 3

    /**
     * 消息item 文字+单图
     */
    const val IMAGE_SINGLE = 4
}
