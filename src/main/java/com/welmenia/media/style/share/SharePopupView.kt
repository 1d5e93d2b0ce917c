/*
 * Builds a bottom popup from a list of item rows. SharePopupView.show configures XPopup and
 * creates the view. onCreate then binds up to two RecyclerViews, one per row, through
 * ThirdPartyBuilder. Every tap reports the row index and item position to the single shared
 * action, then closes the panel.
 */
package com.welmenia.media.style.share

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

/**
 * 底部分享面板：第一行为分享平台，第二行（可选）为屏蔽、拉黑、举报等操作。
 * 点击回调行号 index 与该行内位置 position，随后关闭。
 */
internal class SharePopupView(
    context: Context,
    private val rows: List<List<ThirdPartyBuilder.Item>>,
    private val action: (index: Int, position: Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.style1_dialog_share

    override fun onCreate() {
        popupImplView.setSystemPadding()
        // Only two row views exist, so any row after the second is never shown.
        val recyclerViews = listOf<RecyclerView>(findViewById(R.id.style1_share_row), findViewById(R.id.style1_share_row_extra))
        // The divider shows only when a second row exists.
        findViewById<View>(R.id.style1_share_divider).visibility = if (rows.size > 1) View.VISIBLE else View.GONE
        recyclerViews.forEachIndexed { index, recyclerView ->
            val items = rows.getOrNull(index)
            // A missing or empty row hides its RecyclerView, so an empty rows list leaves only the
            // cancel button.
            recyclerView.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!items.isNullOrEmpty()) {
                ThirdPartyBuilder.Builder()
                    .add(items)
                    .textColor(R.color.app_main_text_color_60.toColorInt())
                    .build()
                    .buildDialogRecyclerView(recyclerView) { position ->
                        action(index, position)
                        // Every item tap closes the panel, after the action has been called.
                        dismiss()
                    }
            }
        }
        findViewById<TextView>(R.id.style1_share_cancel).throttleClick { dismiss() }
    }

    companion object {
        fun show(context: Context, rows: List<List<ThirdPartyBuilder.Item>>, action: (index: Int, position: Int) -> Unit) {
            // The view is destroyed on dismiss, so each call builds a fresh popup. Dragging is
            // off, and the panel does not move up when the keyboard opens.
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(SharePopupView(context, rows, action))
                .show()
        }
    }
}
