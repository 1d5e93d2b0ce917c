package com.welmenia.media.music.model

import com.welmenia.media.style.model.InteractiveModel

/**
 * 音频及其互动信息（点赞、收藏、浏览）
 */
data class MusicRelatedModel(
    val music: MusicDetailModel,
    val interactive: InteractiveModel,
)
