/*
 * Feeds image addresses to a NineGridView. Each cell loads through loadImage after
 * PathUtils.absolutePath turns the item into a full path.
 */
package com.welmenia.media.style.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.ninegridview.NineGridViewAdapter
import com.welmenia.media.style.R
import com.welmenia.media.utils.PathUtils

/**
 * 九宫格图片适配器，数据为图片地址
 */
class NineGridImageAdapter(context: Context, data: List<String>) :
    NineGridViewAdapter<String>(context, data) {

    override fun onDisplayImage(context: Context, imageView: ImageView, item: String?) {
        // The same pic_placeholder_4_3 image is used while loading and on failure. A null item is
        // still passed to absolutePath.
        imageView.loadImage(
            PathUtils.absolutePath(item),
            R.mipmap.pic_placeholder_4_3,
            R.mipmap.pic_placeholder_4_3
        )
    }
}
