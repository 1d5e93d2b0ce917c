package com.welmenia.media.video.model

/**
 * 当前视频之后的两条视频：内容id 与 所在组件内容id
 */
data class BeforeAndAfter(
    val afterFirstJumpId: String?,
    val afterFirstNodeComponentContentId: String?,
    val afterSecondJumpId: String?,
    val afterSecondNodeComponentContentId: String?
)
