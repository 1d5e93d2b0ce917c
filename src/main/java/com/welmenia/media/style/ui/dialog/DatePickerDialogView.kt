/*
 * Bottom popup that shows DatePickerDialog's shared date list under a bold title, with a close
 * button. Tapping a row moves the shared selection to that row, redraws the rows, passes the row's
 * date to the callback and dismisses. Shortly after opening, the list scrolls so the selected row
 * sits at the top.
 */
package com.welmenia.media.style.ui.dialog

import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTimingCloseBinding
import com.welmenia.media.style.extensions.divider

internal class DatePickerDialogView(
    activity: FragmentActivity,
    private val selectedAction: (String?) -> Unit,
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_timing_close
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTimingCloseBinding.bind(popupImplView)
        binding.tvTitle.text = R.string.str_date.toText()
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.ivClose.throttleClick {
            dismiss()
        }

        val mAdapter = DateAdapter(R.layout.item_timing_close).apply {
            setOnItemClickListener { _, _, position ->
                val bean = getItemOrNull(position)
                DatePickerDialog.setSelectedPosition(position)
                // Every row is redrawn because the previously selected row, wherever it is, has
                // also changed its flag.
                notifyItemRangeChanged(0, DatePickerDialog.dateList.size)
                // The date is read from the shared list, so a position out of range passes null to
                // the callback.
                selectedAction.invoke(DatePickerDialog.dateList.getOrNull(position)?.date)
                dismiss()
            }
        }
        binding.recyclerView.divider {
            setDrawable(R.drawable.divider_line_bg)
            setEndVisible(true)
        }
        binding.recyclerView.adapter = mAdapter
        // The adapter is filled from the shared list, so the row flags show the last selection
        // made.
        mAdapter.setList(DatePickerDialog.dateList)

        // Scroll the selected date into view once the list has been laid out
        runOnUIThread(50) {
            val check = DatePickerDialog.dateList.indexOfFirst { it.selected }
            (binding.recyclerView.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(check, 0)
        }
    }
}
