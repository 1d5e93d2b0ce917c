/*
 * Maps numeric task and record type codes to icons, titles, rule descriptions and navigation
 * targets for the points screens, and styles the views that show task progress. getTaskTitle,
 * getRuleText and doTasks all switch on the ruleType or type code, so a code missing from a branch
 * falls through to null, an empty string or no action. The progress helpers are meant to be
 * paired: setTaskProgressUI installs the two-layer drawable and updateTaskProgress then moves it.
 * The only state is the two maps, which are built once when the object is first accessed.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.provider.mall.startSignIn
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.EarnIntegralModel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.ResourcesCompat

object IntegralHelper {

    // 每日任务图标
    private val taskIconMap = mapOf(
        1 to R.mipmap.icon_mall_register,
        2 to R.mipmap.icon_mall_message,
        3 to R.mipmap.icon_mall_share,
        4 to R.mipmap.icon_mall_code,
        5 to R.mipmap.icon_mall_user_add,
        6 to R.mipmap.icon_mall_like,
        7 to R.mipmap.icon_mall_read,
        12 to R.mipmap.icon_mall_inquire,
        13 to R.mipmap.icon_mall_event,
        14 to R.mipmap.icon_mall_post
    )

    fun getTaskIconMap() = taskIconMap

    // 积分规则介绍
    val taskIntroMap = mapOf(
        2 to toText(R.string.mall_to_comment),
        3 to toText(R.string.mall_to_share),
        4 to toText(R.string.mall_to_trans),
        6 to toText(R.string.mall_to_dianzan),
        7 to toText(R.string.mall_to_read),
    )

    /**
     * A null item gives a null ruleType and falls to the else branch, which returns null; inside
     * the 13 and 14 branches item is known to be non-null because its ruleType matched.
     */
    fun getTaskTitle(item: EarnIntegralModel?) = when (item?.ruleType) {
        // Only the first occurrence of the literal substring in the server name is replaced; a
        // name without it comes back unchanged.
        13 -> item.name.replaceFirst("爆料", toText(R.string.txt_report_text))
        // The resource text wins unless it resolves to empty, in which case the server name is
        // used.
        14 -> toText(R.string.txt_posting_string).takeIf { it.isNotEmpty() } ?: item.name
        else -> item?.name
    }

    fun getRuleText(context: Context, item: EarnIntegralModel?): CharSequence {
        // A null, blank or non-numeric integralCount becomes 0, so the text shows "+0" rather than
        // failing; a null item gives 0 for both values.
        val integral = item?.integralCount?.toLongOrNull() ?: 0L
        val upperBound = item?.upperBound?.toLong() ?: 0L
        // Capped rules show the per-action points followed by the daily ceiling computed as
        // integral * upperBound; for example integralCount "5" with upperBound 3 gives "+5" and
        // then "+15". Codes without a branch return an empty string.
        return when (item?.ruleType) {
            1 -> SpanUtils()
                .append(toText(R.string.mall_daily_sign))
                .append("+$integral")
                .append(toText(R.string.mall_score))
                .apply {
                    val signDays = item.signDays
                    val incrementPoint = item.incrementPoint
                    // The increment note is added only when signDays or incrementPoint is
                    // positive; both are passed to the format string as text.
                    if (signDays > 0 || incrementPoint > 0) {
                        append(", ")
                            .append(
                                context.getString(
                                    R.string.txt_increment_score,
                                    signDays.toString(),
                                    incrementPoint.toString()
                                )
                            )
                    } else {
                        append("")
                    }
                }
                .create()

            2 -> SpanUtils()
                .append(toText(R.string.mall_comments))
                .append("+$integral")
                .append(toText(R.string.mall_scores_higest))
                .append("+${integral * upperBound}")
                .append(toText(R.string.mall_score))
                .create()

            3 -> SpanUtils()
                .append(toText(R.string.mall_trans_content))
                .append("+$integral")
                .append(toText(R.string.mall_scores_higest))
                .append("+${integral * upperBound}")
                .append(toText(R.string.mall_score))
                .create()

            4 -> SpanUtils()
                .append(toText(R.string.mall_share_success))
                .append("+$integral")
                .append(toText(R.string.mall_scores_higest))
                .append("+${integral * upperBound}")
                .append(toText(R.string.mall_score))
                .create()

            5 -> SpanUtils()
                .append(toText(R.string.mall_new_user))
                .append("+$integral")
                .append(toText(R.string.mall_score))
                .create()

            6 -> SpanUtils()
                .append(toText(R.string.mall_daily_dianzan))
                .append("+$integral")
                .append(toText(R.string.mall_scores_higest))
                .append("+${integral * upperBound}")
                .append(toText(R.string.mall_score))
                .create()

            7 -> SpanUtils()
                .append(toText(R.string.mall_daily_read_news))
                .append("+$integral")
                .append(toText(R.string.mall_scores_higest))
                .append("+${integral * upperBound}")
                .append(toText(R.string.mall_score))
                .apply {
                    // This suffix depends on the global Configuration rather than on item, so the
                    // same model can produce different text as that setting changes; the stay time
                    // is read twice.
                    if (Configuration.getInstance().getStayTime() > 0) {
                        append(", ")
                            .append(context.getString(R.string.mall_stay_time, Configuration.getInstance().getStayTime().toString()))
                    } else {
                        append("")
                    }
                }
                .create()

            12 -> SpanUtils()
                .append(toText(R.string.mall_daily_publish_apply))
                .append("+$integral")
                .append(toText(R.string.mall_scores_higest))
                .append("+${integral * upperBound}")
                .append(toText(R.string.mall_score))
                .create()

            // Here the label is built from three resource strings, with the report text joined
            // directly onto mall_report before being appended.
            13 -> SpanUtils()
                .append(toText(R.string.everyday))
                .append(toText(R.string.mall_report) + toText(R.string.txt_report_text))
                .append("+$integral")
                .append(toText(R.string.mall_scores_higest))
                .append("+${integral * upperBound}")
                .append(toText(R.string.mall_score))
                .create()

            // The label comes from ResourcesCompat rather than a string resource, matching the
            // posting wording used elsewhere for code 14.
            14 -> SpanUtils()
                .append(toText(R.string.everyday))
                .append(ResourcesCompat.publishMallPostString())
                .append("+$integral")
                .append(toText(R.string.mall_scores_higest))
                .append("+${integral * upperBound}")
                .append(toText(R.string.mall_score))
                .create()

            else -> ""
        }
    }

    /**
     * 积分记录类型 [type] 对应的标题
     */
    fun getIntegralRecordTitle(type: Int) = when (type) {
        // Record codes cover more than the task codes (8 to 11, 15 and 17 appear only in this
        // mapping of the helper); 16 and any other unlisted code give an empty title.
        1 -> toText(R.string.mall_sign_in)
        2 -> toText(R.string.mall_release_comment)
        3 -> toText(R.string.mall_share)
        4 -> toText(R.string.mall_code_share)
        5 -> toText(R.string.mall_new_user_register)
        6 -> toText(R.string.mall_dianzan)
        7 -> toText(R.string.mall_read_news)
        8 -> toText(R.string.mall_exchange_goods)
        9 -> toText(R.string.mall_register)
        10 -> toText(R.string.mall_exchange_cancel)
        11 -> toText(R.string.mall_participate)
        12 -> toText(R.string.mall_apply)
        13 -> ResourcesCompat.myAdviceString()
        14 -> ResourcesCompat.mallPostString()
        15 -> toText(R.string.mall_third_part)
        17 -> toText(R.string.mall_clent_stay_time)
        else -> ""
    }

    /**
     * Only codes 1, 2, 3, 4, 6 and 7 lead anywhere, and only while the task is not completed; a
     * null type, a completed task or any other code does nothing. Codes 2, 3, 6 and 7 all open the
     * main screen.
     */
    fun doTasks(type: Int?, completed: Boolean) {
        when (type) {
            1 -> if (!completed) startSignIn()
            4 -> if (!completed) startCenterInvitationCode()
            2, 3, 6, 7 -> if (!completed) startMain()
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The grey rounded track is drawn first and the primary-colour bar on top, wrapped in a
     * ClipDrawable that reveals it horizontally from the start edge in proportion to the drawable
     * level the ProgressBar sets from its progress. alpha is applied to the skin primary colour
     * only, so the track colour is unaffected.
     */
    fun setTaskProgressUI(progressBar: ProgressBar, alpha: Float = 1f) = with(progressBar) {
        progressDrawable = LayerDrawable(
            arrayOf<Drawable>(
                DrawableCreator.Builder()
                    .setCornersRadius(dp2px(2f))
                    .setSolidColor(toColorInt(R.color.color_D0D0D0))
                    .build(),
                ClipDrawable(
                    DrawableCreator.Builder()
                        .setCornersRadius(dp2px(2f))
                        .setSolidColor(applyAlpha(SkinTheme.colorPrimary(), alpha))
                        .build(), Gravity.START, ClipDrawable.HORIZONTAL
                )
            )
        )
    }

    fun updateTaskProgress(progressBar: ProgressBar, current: Int, total: Int) = with(progressBar) {
        // max is set before progress because ProgressBar clamps progress to the current max; with
        // the default max of 100, setting progress 150 first would store 100 before max became
        // 200.
        this.max = total
        this.progress = current
    }

    fun setTaskIntroViewBackground(textView: AppCompatTextView, completed: Boolean) = with(textView) {
        // A completed task gets a grey 0.5 dp outline and an open one the skin primary colour; the
        // fill is white either way.
        val color = if (completed) toColorInt(R.color.color_D3D3D3) else SkinTheme.colorPrimary()
        this.drawableBackground(
            Color.WHITE,
            strokeWidthDP = 0.5f,
            strokeColor = color
        )
    }

    fun setStayTimeScaleBackground(textView: TextView, isFinished: Boolean) = with(textView) {
        // Both states use 12 dp corners; the finished state passes only an alpha of 0.08 to
        // drawableBackground and uses primary-coloured text, while the unfinished state uses a
        // fixed light fill with the app_main_text_color_60 text colour.
        if (isFinished) {
            this.drawableBackground(
                alpha = 0.08f,
                cornersRadius = CornersRadius(dp2px(12f)),
            )
            this.setTextColor(SkinTheme.colorPrimary())
        } else {
            this.drawableBackground(
                solidColor = toColorInt(R.color.color_F0F0F0),
                cornersRadius = CornersRadius(dp2px(12f)),
            )
            this.setTextColor(toColorInt(R.color.app_main_text_color_60))
        }
    }

}
