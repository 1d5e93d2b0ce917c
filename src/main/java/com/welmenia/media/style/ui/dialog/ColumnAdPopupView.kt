/*
 * Loads a column's popup ad and shows it centered. showColumnPopup wraps the API flow.
 * ColumnAdPopupView shows the image, jumps through AdJumpRunnable when the image is tapped, and
 * closes on the close button.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.utils.PathUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull

/**
 * 栏目弹窗广告，无广告或请求失败时不发射
 */
internal fun showColumnPopup(columnId: String): Flow<ColumnPopupModel> =
    DefaultApi.getPopupByNodeId(columnId).catch { }.filterNotNull()

/**
 * 栏目弹窗广告：点击图片跳转，点击关闭按钮关闭
 */
class ColumnAdPopupView(context: Context, private val model: ColumnPopupModel) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_column_ad

    override fun onCreate() {
        super.onCreate()
        findViewById<android.widget.ImageView>(R.id.iv_ad).apply {
            // The image address is turned into a full path before loading.
            loadImage(PathUtils.absolutePath(model.imgUrl))
            throttleClick {
                // The jump runnable is handed to dismissWith, so it is tied to the popup's
                // dismissal rather than run directly.
                dismissWith(AdJumpRunnable(model, context))
            }
        }
        findViewById<android.view.View>(R.id.iv_close).throttleClick { dismiss() }
    }
}
