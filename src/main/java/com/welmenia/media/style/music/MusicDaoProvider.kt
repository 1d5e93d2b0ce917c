/*
 * Keeps the Application passed to initialize and lazily opens MusicDatabase and its repository on
 * the first read of repository. initialize must run before that read, or the lateinit access
 * throws.
 */
package com.welmenia.media.style.music

import android.app.Application
import com.welmenia.media.style.music.repo.MusicDatabaseRepository
import com.welmenia.media.style.music.repo.MusicRepository

/**
 * 播放列表数据库：启动时登记 Application，首次使用时才打开数据库
 */
object MusicDaoProvider {

    private lateinit var application: Application

    private val database: MusicDatabase by lazy { MusicDatabase.create(application) }

    val repository: MusicRepository by lazy { MusicDatabaseRepository(database) }

    fun initialize(application: Application) {
        this.application = application
    }
}
