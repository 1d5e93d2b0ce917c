/*
 * Gathers the app's storage locations as path strings. Public external folders, the app's own
 * external folders and its internal data folders come from PathUtils, and subfolders are built by
 * appending fixed names to those bases. The constants at the end give file-name prefixes and
 * extensions for other code to use.
 */
package com.welmenia.media.utils

import java.io.File

object StorageUtils {

    fun getDcimPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalDcimPath()
    }

    fun getPicturesPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalPicturesPath()
    }

    fun getDownloadsPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalDownloadsPath()
    }

    fun getDocumentsPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalDocumentsPath()
    }

    /**
     * Base for the Fonts, tbs and apps subfolders below.
     */
    fun getPrivateFilesPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath()
    }

    fun getPrivateFilesPicturesPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalAppPicturesPath()
    }

    fun getPrivateFilesDownloadsPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalAppDownloadPath()
    }

    fun getPrivateFilesDocumentsPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalAppDocumentsPath()
    }

    fun getPrivateFilesMoviesPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalAppMoviesPath()
    }

    fun getPrivateFilesMusicPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalAppMusicPath()
    }

    /**
     * Joined with a literal slash, so a base ending in /files gives /files/Fonts.
     */
    fun getPrivateFilesFontsPath(): String {
        return getPrivateFilesPath() + "/Fonts"
    }

    fun getPrivateFilesTbsPath(): String {
        return getPrivateFilesPath() + "/tbs"
    }

    fun getPrivateFilesUniAppPath(): String {
        return getPrivateFilesPath() + "/apps"
    }

    fun getPrivateCachePath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalAppCachePath()
    }

    /**
     * The fixed name is appended directly to the cache path, with no File.separator between them.
     */
    fun getPrivateCacheRequestPath(): String {
        return com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "fa5a365d558a45e328e47"
    }

    fun getDataFilesPath(): String {
        return com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath()
    }

    fun getDataCachePath(): String {
        return com.blankj.utilcode.util.PathUtils.getInternalAppCachePath()
    }

    /**
     * Joined with File.separator under the internal cache, giving <cache>/image_cache.
     */
    fun getDataImageCachePath(): String {
        return getDataCachePath() + File.separator + PATH_DATA_CACHE_IMAGE
    }

    fun getDataImageManagerDiskCachePath(): String {
        return getDataCachePath() + File.separator + PATH_DATA_CACHE_IMAGE_MANAGER_DISK
    }

    /**
     * Folder names used only by the two image cache getters above.
     */
    private const val PATH_DATA_CACHE_IMAGE = "image_cache"

    private const val PATH_DATA_CACHE_IMAGE_MANAGER_DISK = "image_manager_disk_cache"

    /**
     * Public naming constants; no method in this object uses them.
     */
    const val FILE_PREFIX_FILE = "file_"

    const val FILE_PREFIX_VIDEO = "video_"

    const val FILE_PREFIX_IMAGE = "image_"

    const val FILE_SUFFIX_JPG = ".jpg"

    const val FILE_SUFFIX_JPEG = ".jpeg"

    const val FILE_SUFFIX_PNG = ".png"
}
