/*
 * Shows a bottom popup listing the helper's sleep-timer options in a seven-column grid. Tapping an
 * option marks it selected in the helper's shared list, asks the helper to schedule or clear the
 * timer, and then closes the popup. The adapter is built from the helper's timeList, so it reads
 * the same isSelected flags that the helper resets when its alarm fires.
 */
package com.welmenia.media.style.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.divider

@SuppressLint("ViewConstructor")
internal class TimingCloseDialog(
    activity: FragmentActivity,
    private val timingCloseHelper: TimingCloseHelper,
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_timing_close
    /**
     * Stays null until onCreate finds the recycler view in the inflated layout.
     */
    private var alarmRcv: RecyclerView? = null

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_title)?.setText(R.string.style1_timing_close_title)
        findViewById<View>(R.id.iv_close)?.setOnClickListener { dismiss() }
        alarmRcv = findViewById(R.id.recycler_view)
        // Each item takes the default single span, so the six options fit in one row of seven
        // columns.
        alarmRcv?.layoutManager = GridLayoutManager(context, 7)
        alarmRcv?.divider(TimingCloseDivider)
        // Passes the helper's timeList, whose isSelected flags the helper updates through
        // setSelectedPosition.
        alarmRcv?.adapter = object : BaseQuickAdapter<TimeBean, QuickViewHolder>(timingCloseHelper.timeList) {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
                QuickViewHolder(R.layout.item_alarm_sleep, parent)

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TimeBean?) {
                holder.setText(R.id.tip, item?.tip)
                // A null item and a false flag both leave the row unselected, so at most the
                // chosen option shows its selected state.
                holder.itemView.isSelected = item?.isSelected == true
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                // The selection is written into the shared helper list, so it persists when the
                // dialog is shown again; setTimer runs before dismiss.
                timingCloseHelper.setSelectedPosition(position)
                // getOrNull guards an out-of-range position: the time is then null and setTimer
                // returns without touching any alarm. Position 0 carries 0 minutes, which cancels
                // a pending timer without scheduling a new one.
                timingCloseHelper.setTimer(context, timingCloseHelper.timeList.getOrNull(position)?.time)
                dismiss()
            }
        }
    }
}
