/*
 * Builds bottom-sheet menus and message dialogs with XPopup, and passes loading-indicator calls on
 * to LoadingPopup. Every menu goes through one private builder. It fills a BottomMenuAdapter from
 * the given texts and reports the tapped text and index to a caller block. The picture dialogs
 * turn menu positions into permission requests. Once a permission is granted, they pass a type
 * code to the callback: 1 for photo, 2 for video, 3 for album. Popups are destroyed on dismiss, so
 * each call builds a new one.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.permission.requestPermission
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogBottomMenuBinding
import com.welmenia.media.style.ui.adapter.BottomMenuAdapter
import com.welmenia.media.style.ui.popup.LoadingPopup

object DialogManager {

    /**
     * Returns the popup without showing it, so callers must call show(). There is no title row,
     * and dragging is turned off so the sheet can only close through cancel or an item tap.
     */
    private fun createBottomDialogNullTitle(
        activity: FragmentActivity,
        menuTexts: List<String>,
        menuTextColor: Int,
        block: (content: String, position: Int) -> Unit
    ): BasePopupView {
        return XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : BottomPopupView(activity) {

                override fun getImplLayoutId(): Int = R.layout.dialog_bottom_menu

                override fun onCreate() {
                    // 绑定 ViewBinding
                    val binding = DialogBottomMenuBinding.bind(popupImplView)
                    // Cancel only dismisses the sheet and never calls block, so callers get no
                    // notice that the menu was cancelled.
                    binding.btnCancel.throttleClick {
                        dismiss()
                    }
                    // 初始化 RecyclerView
                    val adapter = BottomMenuAdapter(menuTextColor)
                    binding.recyclerView.adapter = adapter
                    adapter.setList(menuTexts)
                    // The block runs before dismiss. An index with no item is reported as empty
                    // text rather than null.
                    adapter.setOnItemClickListener { _, _, i ->
                        block(adapter.getItemOrNull(i).orEmpty(), i)
                        dismiss()
                    }
                }
            })
    }

    fun showPictureAlbumDialog(
        activity: FragmentActivity,
        callback: (photoType: Int) -> Unit
    ) {
        val items = arrayOf(
            activity.getString(R.string.txt_photograph),
            activity.getString(R.string.txt_select_from_phone_album)
        ).toList()
        // Position 0 asks for camera permission and gives type 1. Position 1 asks for storage and
        // gives type 3. These are the same codes showPictureVideoAlbumDialog uses, so 2 never
        // comes from this dialog.
        createBottomDialogNullTitle(
            activity,
            items,
            R.color.app_main_text_color_90.toColorInt()
        ) { _, pos ->
            when (pos) {
                0 -> requestPermission(
                    activity,
                    "camera",
                ) {
                    // The callback is called only inside onGranted. Nothing here handles a denial,
                    // so the caller hears nothing in that case.
                    onGranted {
                        callback(1)
                    }
                }

                1 -> requestPermission(
                    activity,
                    "storage"
                ) {
                    onGranted {
                        callback(3)
                    }
                }
            }
        }.show()
    }

    fun showPictureVideoAlbumDialog(
        activity: FragmentActivity,
        callback: (type: Int) -> Unit
    ) {
        val items = arrayOf(
            activity.getString(R.string.txt_take_photo),
            activity.getString(R.string.txt_take_video),
            activity.getString(R.string.txt_select_from_phone_album)
        ).toList()
        // Positions map to permissions and codes this way: 0 is camera and gives 1, 1 is video and
        // gives 2, 2 is storage and gives 3. Any other position does nothing.
        createBottomDialogNullTitle(
            activity,
            items,
            R.color.app_main_text_color_90.toColorInt()
        ) { _, pos ->
            when (pos) {
                0 -> requestPermission(
                    activity,
                    "camera"
                ) {
                    onGranted {
                        callback(1)
                    }
                }

                1 -> requestPermission(
                    activity,
                    "video"
                ) {
                    onGranted {
                        callback(2)
                    }
                }

                2 -> requestPermission(
                    activity,
                    "storage"
                ) {
                    onGranted {
                        callback(3)
                    }
                }
            }
        }.show()
    }

    /**
     * The default text color is resolved on each call. The item text and its position are passed
     * on unchanged from the shared builder.
     */
    fun showBottomDialog(
        activity: FragmentActivity,
        items: Array<String>,
        @ColorInt itemTextColor: Int = R.color.app_main_text_color_90.toColorInt(),
        callback: (item: String, position: Int) -> Unit
    ) {
        createBottomDialogNullTitle(
            activity,
            items.toList(),
            itemTextColor
        ) { item, position ->
            callback(item, position)
        }.show()
    }

    /**
     * Returns the popup that is already showing, so the caller can keep it and dismiss it later.
     * Both actions may be null. Button texts default to the confirm and cancel string resources.
     */
    fun showMessageDialog(
        context: Context,
        message: String?,
        positiveText: String? = R.string.confirm.toText(),
        negativeText: String? = R.string.cancel.toText(),
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
    ): BasePopupView = XPopup.Builder(context)
        .enableDrag(false)
        .isDestroyOnDismiss(true)
        .asCustom(
            messageDialogView(
                context,
                message,
                positiveText,
                negativeText,
                positiveAction,
                negativeAction
            )
        ).show()

    /**
     * Message defaults to null.
     */
    fun wait(context: Context, message: String? = null) {
        LoadingPopup.show(context, message)
    }

    fun waitDismiss() {
        LoadingPopup.dismiss()
    }

}
