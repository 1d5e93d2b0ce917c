/*
 * Shows a column's popup ad from a fragment by collecting showColumnPopup results in the
 * fragment's lifecycle scope and gating each result on openType. Type 1 shows at most once per
 * calendar day using a persisted timestamp. Type 2 shows once per column until clear() empties the
 * in-memory set, and other types show nothing.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.ColumnPopupModel

import kotlinx.coroutines.launch

object ColumnAdDialog {

    private val columnIds = mutableSetOf<String>()

    fun clear() {
        columnIds.clear()
    }

    fun show(fragment: Fragment, columnId: String) {
        fragment.lifecycleScope.launch {
            showColumnPopup(columnId).collect { model ->
                when (model.openType) {
                    1 -> {//每天一次
                        if (!TimeUtils.isToday(MMKVTenantOwner.getColumnPopupAdMills(columnId))) {
                            build(fragment.requireContext(), model)
                            // The timestamp is saved after showing, so a popup shown at 23:00
                            // blocks further type-1 shows until the next day begins.
                            MMKVTenantOwner.putColumnPopupAdMills(columnId, TimeUtils.getNowMills())
                        }
                    }

                    2 -> {//首次
                        if (!columnIds.contains(columnId)) {
                            columnIds += columnId
                            build(fragment.requireContext(), model)
                        }
                    }
                }
            }
        }
    }

    private fun build(context: Context, model: ColumnPopupModel) {
        XPopup.Builder(context).enableDrag(false)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .asCustom(ColumnAdPopupView(context, model))
            .show()
    }
}
