/*
 * Stores the selected date, which may be null, on the view model and then reloads the station's
 * program list.
 */
package com.welmenia.media.music.ui.activity

/**
 * RadioStationDateSelector - 选中的日期
 *
 */
class RadioStationDateSelector(
    private val activity: RadioStationActivity,
):(String?)->Unit {
    override fun invoke(date: String?) {
        activity.viewModel.dateForRadioList = date
        activity.getRadioProgramList()
    }

}
