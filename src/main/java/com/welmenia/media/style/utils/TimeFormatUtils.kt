/*
 * Turns timestamp strings into display text: relative phrases such as just now, minutes or hours
 * ago, yesterday or some days ago, and also plain dates and Chinese weekday names. The public
 * methods parse their input with blankj TimeUtils using the pattern constants. They then compare
 * the result with day boundaries from getOffsetDate, date2long and weeOfToday, which all take
 * midnight in the device's default time zone. Phrase text comes from string resources through
 * toText. Null or blank input gives an empty string in every public method.
 */
package com.welmenia.media.style.utils

import android.text.format.DateUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import java.util.Calendar
import java.util.Date
import kotlin.math.floor

/**
 *    desc   : 时间格式化工具类
 */
object TimeFormatUtils {

    private const val MINUTE_MILLIS = 60 * 1000L
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private const val FORMAT_DATE1 = "HH时mm分ss秒_yyyy-MM-dd"
    private const val FORMAT_DATE = "yyyy年 MM月dd日 HH:mm"
    /**
     * Date-only output used by most fallbacks, and the input pattern for getSubscribeLiveTime and
     * getWeekByDate.
     */
    private const val FORMAT_DATE2 = "yyyy-MM-dd"
    private const val FORMAT_DATE3 = "yyMMdd"
    private const val FORMAT_DATE4 = "HH:mm"
    private const val FORMAT_DATE5 = "yyyy年 MM月dd日 "
    private const val FORMAT_DATE6 = "yyyy年MM月dd日"
    private const val FORMAT_DATE7 = "MM-dd"
    private const val FORMAT_DATE8 = "yyyy"
    private const val FORMAT_DATE9 = "yyyy/MM/dd"
    /**
     * Input pattern expected by formatTime, formatTimeSimple and formatTimeTibetan.
     */
    private const val FORMAT_DATE10 = "yyyy-MM-dd HH:mm:ss"
    private const val FORMAT_DATE11 = "MM月dd日"
    private const val FORMAT_DATE12 = "yyyyMMdd"
    private const val FORMAT_DATE13 = "MM月dd日 hh:mm"
    private const val FORMAT_DATE14 = "yyyy年  MM月dd日  HH时mm分"
    private const val FORMAT_DATE15 = "MM-dd HH:mm:ss"
    private const val FORMAT_DATE16 = "yyyy-MM-dd HH:mm"
    private const val FORMAT_DATE17 = "MM-dd HH:mm"

    /**
     * For times today it returns a relative phrase. The two previous days get a yesterday or
     * day-before label with HH:mm, three to six days back get a fixed label, and older times get
     * the yyyy-MM-dd date. isOneMinute lowers the just-now cutoff from five minutes to one.
     */
    fun formatTime(time: String?, isOneMinute: Boolean = false): String? {
        if (time.isNullOrEmpty()) return ""
        val timeMills = TimeUtils.string2Millis(time, FORMAT_DATE10)
        // Whole seconds elapsed, rounded down. A time later today gives a negative value, which
        // falls into the just-now branch.
        val duration = floor(((TimeUtils.getNowMills() - timeMills) / 1000.0)).toInt()
        return when {
            DateUtils.isToday(timeMills) -> {
                if (isOneMinute) {
                    when {
                        duration < 60 -> {
                            toText(R.string.txt_just)
                        }

                        (duration >= 60 && duration < 60 * 60) -> {
                            ((duration / 60).toString() + toText(R.string.txt_minute_before))
                        }

                        // Hours are rounded down: 7,300 seconds is about 2.03 hours and shows 2. A
                        // value that matches no branch returns null.
                        duration >= 60 * 60 && duration < 24 * 60 * 60 -> {
                            (floor((duration / (60 * 60).toDouble())).toInt()
                                .toString() + toText(R.string.txt_hour_before))
                        }

                        else -> null
                    }
                } else {
                    when {
                        // Without isOneMinute, 4 minutes 59 seconds still reads as just now. From
                        // 300 to 3,599 seconds the text shows whole minutes; for example 754
                        // seconds shows 12.
                        duration < 5 * 60 -> {
                            toText(R.string.txt_just)
                        }

                        (duration >= 5 * 60 && duration < 60 * 60) -> {
                            ((duration / 60).toString() + toText(R.string.txt_minute_before))
                        }

                        duration >= 60 * 60 && duration < 24 * 60 * 60 -> {
                            (floor((duration / (60 * 60).toDouble())).toInt()
                                .toString() + toText(R.string.txt_hour_before))
                        }

                        else -> null
                    }
                }
            }

            // Boundaries are checked from newest to oldest. getOffsetDate(-1) is yesterday's
            // midnight, so 22:00 yesterday lands here and shows the yesterday label followed by
            // 22:00.
            timeMills >= getOffsetDate(-1) -> {
                toText(R.string.txt_yesterday) + TimeUtils.millis2String(timeMills, "HH:mm")
            }

            timeMills >= getOffsetDate(-2) -> {
                toText(R.string.txt_yesterday_before) + TimeUtils.millis2String(
                    timeMills,
                    "HH:mm"
                )
            }

            // From this branch on, only a day label is shown, with no clock time.
            timeMills >= getOffsetDate(-3) -> {
                toText(R.string.txt_three_day_before)
            }

            timeMills >= getOffsetDate(-4) -> {
                toText(R.string.txt_four_day_before)
            }

            timeMills >= getOffsetDate(-5) -> {
                toText(R.string.txt_five_day_before)
            }

            timeMills >= getOffsetDate(-6) -> {
                toText(R.string.txt_six_day_before)
            }

            else -> {
                // Anything before midnight six days ago shows the bare date.
                TimeUtils.millis2String(timeMills, FORMAT_DATE2)
            }
        }
    }

    /**
     * Like formatTime, but with no day labels and no hours branch. A time more than an hour ago
     * today, or on any other day, shows only yyyy-MM-dd; for example 90 minutes ago gives the
     * date.
     */
    fun formatTimeSimple(time: String?, isOneMinute: Boolean = false): String {
        if (time.isNullOrEmpty()) return ""
        val timeMills = TimeUtils.string2Millis(time, FORMAT_DATE10)
        val duration = floor(((TimeUtils.getNowMills() - timeMills) / 1000.0)).toInt()
        return when {
            DateUtils.isToday(timeMills) -> {
                if (isOneMinute) {
                    when {
                        duration < 60 -> {
                            toText(R.string.txt_just)
                        }

                        (duration in 60 until (60 * 60)) -> {
                            ((duration / 60).toString() + toText(R.string.txt_minute_before))
                        }

                        else -> {
                            TimeUtils.millis2String(timeMills, FORMAT_DATE2)
                        }
                    }
                } else {
                    when {
                        duration < 5 * 60 -> {
                            toText(R.string.txt_just)
                        }

                        (duration in (5 * 60) until (60 * 60)) -> {
                            ((duration / 60).toString() + toText(R.string.txt_minute_before))
                        }

                        else -> {
                            TimeUtils.millis2String(timeMills, FORMAT_DATE2)
                        }
                    }
                }
            }

            else -> {
                TimeUtils.millis2String(timeMills, FORMAT_DATE2)
            }
        }
    }


    /**
     * Keeps only the date part of a full timestamp string.
     */
    fun formatTimeTibetan(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        val timeMills = TimeUtils.string2Millis(time, FORMAT_DATE10)
        return TimeUtils.millis2String(timeMills, FORMAT_DATE2)
    }

    /**
     * Labels a yyyy-MM-dd date as today, yesterday or tomorrow, and shows MM-dd otherwise. Parsing
     * that pattern gives the day's midnight, so exact equality with today's midnight, or with it
     * plus or minus one DAY_MILLIS, picks the label.
     */
    fun getSubscribeLiveTime(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        val timeMills = TimeUtils.string2Millis(time, FORMAT_DATE2)
        val theDayBefore = weeOfToday()
        return when {
            timeMills == theDayBefore -> {
                toText(R.string.txt_today)

            }

            timeMills == theDayBefore - DAY_MILLIS -> {
                toText(R.string.txt_yesterday)
            }

            timeMills == theDayBefore + DAY_MILLIS -> {
                toText(R.string.txt_tomorrow)
            }

            else -> {
                TimeUtils.millis2String(timeMills, FORMAT_DATE7)
            }
        }
    }


    /**
     * Maps a yyyy-MM-dd date to its Chinese weekday name through Calendar.DAY_OF_WEEK.
     */
    fun getWeekByDate(time: String?): String {
        if (time.isNullOrEmpty()) return ""
        val d = Calendar.getInstance()
        // If time does not parse, string2Date may return null, and no weekday is given.
        val date = TimeUtils.string2Date(time, FORMAT_DATE2) ?: return ""
        d.setTime(date)
        return when (d.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> ""
        }
    }

    /**
     * Returns midnight of the day distanceDay days from today. Adding to DATE lets the lenient
     * Calendar roll back into the previous month or year when the fields are read. For example, -3
     * on the 2nd of a month gives day -1, which is the second-to-last day of the previous month.
     */
    private fun getOffsetDate(distanceDay: Int): Long {
        val beginCal = Calendar.getInstance()
        val date: Date = TimeUtils.getNowDate()
        beginCal.time = date
        beginCal[Calendar.DATE] = beginCal[Calendar.DATE] + distanceDay
        val beginDate: Long =
            date2long(beginCal[Calendar.YEAR], beginCal[Calendar.MONTH], beginCal[Calendar.DATE])
        return beginDate
    }

    /**
     * Builds midnight of the given day. mon is the zero-based Calendar month as read in
     * getOffsetDate. The three-argument set keeps the current time of day, so the following lines
     * clear it.
     */
    private fun date2long(y: Int, mon: Int, d: Int): Long {
        val cal = Calendar.getInstance()
        cal[y, mon] = d
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * 获取当前日期的零时零分零秒
     */
    private fun weeOfToday(): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }
}
