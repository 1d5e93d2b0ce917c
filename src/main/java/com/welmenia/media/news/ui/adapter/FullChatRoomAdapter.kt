/*
 * Renders live chat-room messages as rounded translucent bubbles, red for the anchor and black for
 * everyone else. The text is a span of sender name plus content. A long press offers a one-entry
 * report menu, gated behind login, for messages sent by other users.
 */
package com.welmenia.media.news.ui.adapter

import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemFullChatRoomBinding
import com.welmenia.media.news.model.PlayLiveChatRoomModel
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

class FullChatRoomAdapter : BaseBindingAdapter4<PlayLiveChatRoomModel, NewsItemFullChatRoomBinding>() {

    override fun onBindViewHolder(binding: NewsItemFullChatRoomBinding, position: Int, item: PlayLiveChatRoomModel?) {
        if (item?.isAnchor() == true) {
            binding.root.drawableBackground(
                R.color.color_FFF23030.toColorInt(),
                alpha = 0.36F,
                cornersRadius = CornersRadius(8F)
            )
        } else {
            binding.root.drawableBackground(
                R.color.black.toColorInt(),
                alpha = 0.26F,
                cornersRadius = CornersRadius(8F)
            )
        }
        // Without a sender name, only the content is shown. Otherwise the name and a full-width
        // colon appear in 80% white, before the white content; for example, userName "A" and
        // content "hi" give "A：hi".
        if (item?.userName.isNullOrEmpty()) {
            binding.tvContent.text = SpanUtils()
                .append(item?.content ?: "")
                .setForegroundColor(R.color.white.toColorInt())
                .create()
        } else {
            binding.tvContent.text = SpanUtils()
                .append("${item?.userName ?: ""}：")
                .setForegroundColor(R.color.color_white_80.toColorInt())
                .append(item?.content ?: "")
                .setForegroundColor(R.color.white.toColorInt())
                .create()
        }

        // The builder is created on each bind and watches the root view, so the attached list
        // opens where the row was touched.
        val builder = XPopup.Builder(context)
            .watchView(binding.root)
        binding.root.onLongClick(vibrate = true) {
            XPopup.fixLongClick(binding.root) //解决长按弹出Popup的冲突问题
            // A message without a user id never gets a menu.
            if (item?.userId.isNullOrEmpty()) {
                return@onLongClick
            }
            context.withLogin {
                // The signed-in user's own messages are skipped, so nobody reports themselves.
                if (item?.userId == UserSaved.getUserId()) return@withLogin
                // Picking the report entry shows the report-success toast.
                builder
                    .hasShadowBg(false)
                    .isLightStatusBar(false)
                    .asAttachList(arrayOf(R.string.news_str_chat_report.toText()), null) { _, _ ->
                        R.string.news_str_chat_report_success.toText().toast()
                    }
                    .show()
            }
        }
    }
}
