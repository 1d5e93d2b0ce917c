package com.welmenia.media.style.music.repo

import com.welmenia.media.style.music.MusicDaoProvider

/**
 * 本地播放列表的存储
 */
fun MusicRepository(): MusicRepository = MusicDaoProvider.repository
