/*
 * Binds chat room messages to rows, and through UpFetchModule lets the list fetch more items when
 * it is scrolled to the top. Each row shows the avatar, a bold name and the content. The signed-in
 * user's own messages get a highlighted bubble, and a long press on any row hands the message to
 * the report action.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.style.databinding.ItemChatBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class ChatRoomAdapter : BaseQuickAdapter<ChatRoomModel, BaseViewHolder>(R.layout.item_chat),
    UpFetchModule {

    var roomTitle: String? = null

    override fun convert(holder: BaseViewHolder, item: ChatRoomModel) {
        ItemChatBinding.bind(holder.itemView).apply {
            ivHead.loadImage(
                item.userHeadUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )

            tvContent.text = item.content
            tvName.text = item.userName
            tvName.setTypeface(tvName.typeface, Typeface.BOLD)
            // Own messages get a distinct bubble background
            if (UserSaved.isLogin() && item.userId == UserSaved.getUserId()) {
                liBg.drawableBackground(
                    alpha = 0.08f,
                    cornersRadius = CornersRadius(8f, 8f, 0f, 8f)
                )
            } else {
                // Setting the default background in this branch restores rows recycled from one of
                // the user's own messages.
                liBg.background = R.drawable.chat_item_bg.toDrawable()
            }

            // A new builder is made on every bind, and watchView lets the attach list open where
            // the row was touched.
            var popupBuilder = XPopup.Builder(context)
                .watchView(root)

            // Returning true consumes the long press, so it does not also count as a click.
            root.onLongClick(returnValue = true) {
                ReportChatRoomAction(item, popupBuilder).invoke()
            }
        }
    }

}
