/*
 * Holds a shared list of date entries and opens a bottom popup that lists them. setDateList
 * returns the object so showDialog can be chained. The popup view reads and updates that same
 * list, so the selection persists between showings.
 */
package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R

object DatePickerDialog {

    internal val dateList = ArrayList<DateBean>()

    fun setDateList(list: List<DateBean>): DatePickerDialog {
        dateList.clear()
        dateList.addAll(list)
        return this
    }

    fun showDialog(
        activity: FragmentActivity,
        selectedAction: (String?) -> Unit,
    ) {
        XPopup.Builder(activity)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .maxHeight(460f.dp2px().toInt())
            .asCustom(DatePickerDialogView(activity, selectedAction))
            .show()
    }

    internal fun setSelectedPosition(position: Int) {
        // A position outside the list, such as -1, clears every selection flag.
        dateList.forEachIndexed { index, dateBean -> dateBean.selected = index == position }
    }

    internal fun getDateText(text: String?): String? {
        var dateText = text
        // Text that matches the current day in yyyy-MM-dd form gets a space and the today label
        // appended; other text is returned as is, with null becoming an empty string.
        if (TimeUtils.isToday(text, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))) {
            dateText += " " + R.string.str_today.toText()
        } else {
            dateText = text ?: ""
        }
        return dateText
    }
}
