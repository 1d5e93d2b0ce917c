/*
 * Runs on a long press of a chat message. For messages by other users it opens a one-entry report
 * list through the given builder, and choosing that entry records a click statistic and shows a
 * success toast.
 */
package com.welmenia.media.news.ui.adapter

import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.utils.UserSaved

internal class ReportChatRoomAction(
    private val item: ChatRoomModel,
    private val builder: XPopup.Builder
) : () -> Unit {

    override fun invoke() {
        // The user's own messages get no popup, so a long press on them does nothing.
        if (item.userId != UserSaved.getUserId()) {
            builder.hasShadowBg(false).asAttachList(
                arrayOf(R.string.news_str_chat_report.toText()),
                null,
                { position, text ->
                    //埋点-点击举报按钮
                    KjscStatisticsManager.getInstance().trackClick(
                        "聊天室举报",
                        item.id,
                        keyword = item.content
                    )
                    // Position and text are ignored because the list holds a single entry.
                    R.string.news_str_chat_report_success.toText().toast()
                }).show()
        }
    }

}
