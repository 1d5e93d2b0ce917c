/*
 * Preset PictureSelectionModel settings and LocalMedia path helpers: display paths prefer path
 * over realPath, upload paths the reverse, and both fall back to an empty string.
 */
package com.welmenia.media.widget.picture

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.entity.LocalMedia

/** 选择数量上限 */
private const val MAX_SELECT_NUM = 9

/**
 * 相册通用设置：最多选 9 个
 */
fun PictureSelectionModel.defaultSettings(): PictureSelectionModel = maxSelectNum(MAX_SELECT_NUM)

/**
 * 裁剪(头像等)只选一张
 */
fun PictureSelectionModel.cropSettings(): PictureSelectionModel = maxSelectNum(1)

/** 预览界面样式，沿用选择器自身样式 */
fun PictureSelectionModel.pictureStyle(): PictureSelectionModel = this

/** 可直接显示或播放的路径 */
fun LocalMedia.getSelectFilePath(): String = path ?: realPath ?: ""

/** 文件系统中的绝对路径，用于上传 */
fun LocalMedia.realAbsolutePath(): String = realPath ?: path ?: ""

/** 列表中显示选中媒体的缩略图 */
fun showMediaThumbnail(media: LocalMedia, imageView: ImageView) {
    // Loads the display path, not realAbsolutePath, center-cropped into the view.
    Glide.with(imageView).load(media.getSelectFilePath()).centerCrop().into(imageView)
}
