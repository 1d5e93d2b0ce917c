package com.welmenia.media.platform.model

/**
 * 话题
 */
data class PlatformLabel(val id: String, val title: String?)
