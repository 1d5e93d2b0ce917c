/*
 * Shows the given albums in a full-width bottom sheet, and tapping one opens that album by its id
 * and name and then closes the sheet. All wiring happens in the create listener, once the bound
 * view exists.
 */
package com.welmenia.media.music.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.IPopupController
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.getDisplayWidth
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.music.databinding.MusicSourceAlbumDialogBinding
import com.welmenia.media.music.model.SourceAlbumModel
import com.welmenia.media.music.ui.adapter.SourceAlbumAdapter
import com.welmenia.media.provider.music.startAlbum

object MusicDialog {

    /**
     * 从以下专辑中点播：
     */
    fun showSourceAlbum(activity: FragmentActivity, list: List<SourceAlbumModel>) {
        // The sheet is as wide as the display, and dragging is turned off, so it closes only
        // through the close icon or a pick.
        DialogEngine<MusicSourceAlbumDialogBinding>(activity).setPopupType(PopupType.BOTTOM)
            .setViewBinding(MusicSourceAlbumDialogBinding::inflate)
            .enableDrag(false)
            .isViewMode(true)
            .setWidth(getDisplayWidth(activity))
            .setOnCreateListener { binding: MusicSourceAlbumDialogBinding, controller: IPopupController ->
                binding.ivClose.throttleClick {
                    controller.dismiss(0L)
                }
                val adapter = SourceAlbumAdapter()
                binding.recyclerView.let { rv ->
                    rv.adapter = adapter
                    rv.layoutManager = LinearLayoutManager(activity)
                }
                // The whole list is shown in its given order; an empty list gives a sheet with
                // only the close icon.
                adapter.submitList(list)
                // Clicks are debounced, so a quick double tap should not open the album twice; if
                // getItem returns null, nothing happens and the sheet stays open.
                adapter.setOnDebouncedItemClick { _, _, i ->
                    adapter.getItem(i)?.let {
                        // The album id goes under "jumpId" and its name under "jumpTitle"; the
                        // sheet is dismissed only after the album page is started.
                        startAlbum {
                            withString("jumpId", it.id)
                            withString("jumpTitle", it.name)
                        }
                        controller.dismiss(0L)
                    }
                }
            }.show()
    }
}
