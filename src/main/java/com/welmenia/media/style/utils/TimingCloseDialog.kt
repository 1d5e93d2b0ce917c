package com.welmenia.media.style.utils

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.style.R

@SuppressLint("ViewConstructor")
internal class TimingCloseDialog(
    activity: FragmentActivity,
    private val timingCloseHelper: TimingCloseHelper,
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_timing_close
    private var alarmRcv: RecyclerView? = null

    override fun onCreate() {
        super.onCreate()

        alarmRcv = findViewById(R.id.alarm_rcv)
        // Seven columns hold all six options in a single row.
        alarmRcv?.init(GridLayoutManager(context, 7)) {
            divider(TimingCloseDivider).setup {
                addType<TimeBean> { R.layout.item_alarm_sleep }
                onBind { setText(R.id.tip, getModel<TimeBean>().tip) }
                R.id.tip.onClick {
                    // The selection is written into the shared helper list and reassigned, so it
                    // persists when the dialog is shown again.
                    models = timingCloseHelper.timeList.apply {
                        forEachIndexed { index, timeBean ->
                            timeBean.isSelected = index == layoutPosition
                        }
                    }
                    val type = getModel<TimeBean>()
                    // setTimer is called before dismiss so the timer is set even if the view is
                    // torn down right after.
                    timingCloseHelper.setTimer(context, type.time)
                    dismiss()
                }
            }.models = timingCloseHelper.timeList
        }
    }
}
