/*
 * Shows a bottom popup that lists the given stations, spans the display width and cannot be
 * dragged. Picking a station passes its id to onSelected and closes the popup. The close button
 * and the list are wired inside the create callback, using the binding and controller the popup
 * supplies. A new adapter is therefore built on every call to show, and the list passed in becomes
 * that adapter's data.
 */
package com.welmenia.media.music.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.IPopupController
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.getDisplayWidth
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.music.databinding.MusicDialogRadioListBinding
import com.welmenia.media.music.ui.adapter.RadioListAdapter
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.ui.dialog.RSBean
import com.welmenia.media.style.ui.dialog.RadioStationListDividerConfig

/**
 * 切换电台：底部弹出电台列表，选中后回调电台 id 并关闭
 */
object RadioStationListDialog {

    fun show(activity: FragmentActivity, list: List<RSBean>, onSelected: (String) -> Unit) {
        DialogEngine<MusicDialogRadioListBinding>(activity).setPopupType(PopupType.BOTTOM)
            .setViewBinding(MusicDialogRadioListBinding::inflate)
            .enableDrag(false)
            .isViewMode(true)
            .setWidth(getDisplayWidth(activity))
            .setOnCreateListener { binding: MusicDialogRadioListBinding, controller: IPopupController ->
                binding.ivClose.throttleClick {
                    // Closing this way never calls onSelected.
                    controller.dismiss(0L)
                }
                val adapter = RadioListAdapter()
                binding.recyclerView.divider(RadioStationListDividerConfig)
                binding.recyclerView.adapter = adapter
                adapter.submitList(list)
                // A position with no item, or an item whose id is null, is ignored. The popup
                // stays open in that case. Otherwise onSelected runs first and the popup is
                // dismissed after it.
                adapter.setOnDebouncedItemClick { _, _, i ->
                    adapter.getItem(i)?.id?.let {
                        onSelected(it)
                        controller.dismiss(0L)
                    }
                }
            }.show()
    }
}
