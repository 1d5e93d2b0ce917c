/*
 * Shows the picked images or videos of a publish screen in a three-column grid backed by a
 * GridImageAdapter. The owner calls initView once before use and sets the preview and selection
 * callbacks. Before each pick it sets mCurrentMode, then feeds the result to bindAdapter. It reads
 * the final list through getLocalMedia, and destroy empties the adapter and detaches it.
 */
package com.welmenia.media.platform.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.platform.ui.adapter.GridImageAdapter

/**
 * 发布页已选图片/视频的九宫格，末尾为添加按钮
 */
class ImagePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 最近一次的选择方式：1 拍照，2 录像，3 相册
     */
    var mCurrentMode = 0

    private val mAdapter = GridImageAdapter(context)
    private var onPreviewCallback: ((LocalMedia, Int) -> Unit)? = null

    fun initView() {
        layoutManager = GridLayoutManager(context, 3)
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        isNestedScrollingEnabled = false
        adapter = mAdapter
        // getOrNull ignores positions beyond the data, so such a tap never reaches the preview
        // callback.
        mAdapter.setOnItemClickListener { _, position ->
            mAdapter.getData().getOrNull(position)?.let { onPreviewCallback?.invoke(it, position) }
        }
    }

    fun setOnPreviewCallback(callback: (media: LocalMedia, position: Int) -> Unit) {
        onPreviewCallback = callback
    }

    fun setOnSelectedCallback(callback: () -> Unit) {
        mAdapter.onSelectedCallback = callback
    }

    /**
     * 相册返回的是完整选择，替换原列表；拍照、录像的结果追加在后；取消(空结果)不改变
     */
    fun bindAdapter(result: List<LocalMedia>) {
        if (result.isEmpty()) return
        if (mCurrentMode == 3) {
            mAdapter.setList(result)
        } else {
            // Appends only as many as still fit under MAX_COUNT; when the grid already holds
            // MAX_COUNT - 2 items, only the first 2 of the result are added.
            mAdapter.addList(result.take(GridImageAdapter.MAX_COUNT - mAdapter.getData().size))
        }
    }

    /**
     * Null entries in the adapter data are dropped, so callers get only real media.
     */
    fun getLocalMedia(): List<LocalMedia> = mAdapter.getData().filterNotNull()

    fun destroy() {
        mAdapter.removeAll()
        adapter = null
    }
}
