/*
 * Shows a status on a text view by mapping a nullable status code to its visibility, text colour
 * and label, and answers whether an item in a given status may be opened, operated on or liked.
 * The two label functions check the same codes in the same order but use different colours. The
 * first function uses apply-specific string resources for reviewing and processing only when
 * isApply is set. The second always uses the apply string for processing. Both functions first set
 * visibility from the inputs, then let the matching branch hide the view again or fill in its text
 * and colour. The two predicates are plain checks on the same codes and touch no view state.
 */
package com.welmenia.media.style.extensions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/**
 * 展示状态文字和色值
 * isApply: 是否展示申请状态文字
 */
fun AppCompatTextView.handleStatusColor(
    isVisibleStatus: Boolean, showStatus: Int?, department: String?, isApply: Boolean = false
) {
    // Visibility is decided here before the branch runs, and no branch sets VISIBLE again; so with
    // isVisibleStatus false the text and colour are still written but the view stays hidden.
    visibility = if (showStatus == null || !isVisibleStatus) View.GONE else View.VISIBLE
    when (showStatus) {
        // An unknown status hides the view even when isVisibleStatus is true.
        ShowStatusText.UNKNOWN.value -> visibility = View.GONE

        ShowStatusText.UNDER_REVIEW.value -> {//审核中
            setTextColor(SkinTheme.colorPrimary())
            text = if (isApply) {
                // When isApply is set the apply-specific resource is used, but an empty resource
                // string falls back to the generic title so the label is never blank.
                val applyTitle = toText(R.string.txt_apply_auditing_string)
                if (applyTitle.isEmpty()) ShowStatusText.UNDER_REVIEW.title else applyTitle
            } else {
                ShowStatusText.UNDER_REVIEW.title
            }
        }
        ShowStatusText.TO_BE_REPLAYED.value -> {//待回放
            setTextColor(toColorInt(R.color.color_E07B0E))
            text = ShowStatusText.TO_BE_REPLAYED.title
        }
        ShowStatusText.REPLAYED.value -> {//已回放
            setTextColor(toColorInt(R.color.app_main_text_color_60))
            text = ShowStatusText.REPLAYED.title
        }
        ShowStatusText.REMOVED_FROM_THE_SHELF.value -> {//已下架
            setTextColor(toColorInt(R.color.color_E03131))
            text = ShowStatusText.REMOVED_FROM_THE_SHELF.title
        }
        ShowStatusText.REJECT.value -> {//驳回
            setTextColor(toColorInt(R.color.color_E03131))
            text = ShowStatusText.REJECT.title
        }

        ShowStatusText.PROCESSING.value -> {//处理中
            setTextColor(toColorInt(R.color.app_def_second_color))
            text = if (isApply) {
                // Uses the same empty-resource fallback as the reviewing branch, with the
                // processing resource.
                val applyTitle = toText(R.string.txt_apply_process_string)
                if (applyTitle.isEmpty()) ShowStatusText.PROCESSING.title else applyTitle
            } else {
                ShowStatusText.PROCESSING.title
            }
        }
        ShowStatusText.PROCESSED.value -> {//已受理
            setTextColor(toColorInt(R.color.app_main_text_color_60))
            // A non-empty department is put before the title, so "Finance" gives "Finance - "
            // followed by the processed title; null or "" shows the title alone.
            text = if (department.isNullOrEmpty()) {
                ShowStatusText.PROCESSED.title
            } else {
                "$department - ${ShowStatusText.PROCESSED.title}"
            }
        }
        else -> {
            // Any code that matches no branch, including null, ends up hidden.
            visibility = View.GONE
        }
    }
}

fun AppCompatTextView.handleComponentApplyStatusColor(showStatus: Int?, department: String?) {
    // Unlike the first function, there is no visibility switch here; only a null status hides the
    // view before the branch runs.
    visibility = if (showStatus == null) View.GONE else View.VISIBLE
    when (showStatus) {
        ShowStatusText.UNKNOWN.value -> visibility = View.GONE

        ShowStatusText.UNDER_REVIEW.value -> {//审核中
            setTextColor(SkinTheme.colorPrimary())
            text = ShowStatusText.UNDER_REVIEW.title
        }
        ShowStatusText.TO_BE_REPLAYED.value -> {//待回放
            setTextColor(SkinTheme.colorPrimary())
            text = ShowStatusText.TO_BE_REPLAYED.title
        }
        ShowStatusText.REPLAYED.value -> {//已回放
            setTextColor(toColorInt(R.color.color_FF0C89D6))
            text = ShowStatusText.REPLAYED.title
        }
        ShowStatusText.REMOVED_FROM_THE_SHELF.value -> {//已下架
            setTextColor(toColorInt(R.color.color_E03131))
            text = ShowStatusText.REMOVED_FROM_THE_SHELF.title
        }
        ShowStatusText.REJECT.value -> {//驳回
            setTextColor(toColorInt(R.color.color_E03131))
            text = ShowStatusText.REJECT.title
        }

        ShowStatusText.PROCESSING.value -> {//处理中
            setTextColor(toColorInt(R.color.color_E07B0E))
            // The apply processing resource is always tried here, with no isApply check; an empty
            // string falls back to the generic processing title.
            val processTitle = toText(R.string.txt_apply_process_string)
            text = if (processTitle.isEmpty()) ShowStatusText.PROCESSING.title else processTitle
        }
        ShowStatusText.PROCESSED.value -> {//已受理
            setTextColor(toColorInt(R.color.color_FF68AE00))
            text = if (department.isNullOrEmpty()) {
                ShowStatusText.PROCESSED.title
            } else {
                "$department - ${ShowStatusText.PROCESSED.title}"
            }
        }
        else -> {
            visibility = View.GONE
        }
    }
}

/**
 * 是否可查看详情或进行相关操作（cell.showStatus，显示状态）
 * @param value 显示状态
 * @param isMine 是否为我的数据详情
 */
fun canSeeDetailOrOperate(value: Int?, isMine: Boolean = false) = !isMine || (
        value != ShowStatusText.UNDER_REVIEW.value
                && value != ShowStatusText.REMOVED_FROM_THE_SHELF.value
                && value != ShowStatusText.REJECT.value)

/**
 * 点赞状态（cell.showStatus，显示状态）
 */
fun myApplyCanThumbUp(value: Int?) = value != ShowStatusText.UNDER_REVIEW.value && value != ShowStatusText.REJECT.value
