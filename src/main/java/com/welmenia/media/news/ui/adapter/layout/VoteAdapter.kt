/*
 * Binds one vote option row: its title, a colour scheme chosen by row position, and a vote button
 * whose look depends on whether the component has been voted on. The voted flag comes from the
 * shared component model, so every row switches state together. The item's isLiked flag marks
 * which row was picked. Each branch resets every property it touches, so a recycled row never
 * keeps the look of its earlier state.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsVoteItemChildBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

// 投票
class VoteAdapter(private val model: ComponentStyleModel) :
    BaseBindingAdapter4<DataListModel, NewsVoteItemChildBinding>() {

    override fun onBindViewHolder(
        binding: NewsVoteItemChildBinding,
        position: Int,
        item: DataListModel?
    ) {
        binding.tvTitle.text = item?.title
        val bgColor: Int
        val grayColor: Int
        val btnTxz: String
        val btnColor: Int
        // Only position 0 gets the red scheme. Positions 1, 2 and so on all get blue, so a
        // three-option list shows one red row and two blue rows.
        if (position == 0) {
            bgColor = R.color.color_14fb6058.toColorInt()
            // grayColor is the same in both branches. It is used only for rows that were not
            // picked once voting is done.
            grayColor = R.color.color_14666666.toColorInt()
            btnTxz = R.string.str_vote_red.toText()
            btnColor = R.color.color_FB6058.toColorInt()
        } else {
            bgColor = R.color.color_142f70f3.toColorInt()
            grayColor = R.color.color_14666666.toColorInt()
            btnTxz = R.string.str_vote_blue.toText()
            btnColor = R.color.color_2F70F3.toColorInt()
        }

        binding.btnVote.text = btnTxz
        // This is read from the component, not the item, so a single vote locks the buttons on all
        // rows.
        val isVoted = model.propValue.isVoted
        if (isVoted) {
            // Voted state: every button is disabled and shown as a white pill with muted text,
            // whichever row was picked.
            binding.btnVote.setTextColor(R.color.app_main_text_color_40.toColorInt())
            binding.btnVote.isEnabled = false
            binding.btnVote.background =
                DrawableCreator.Builder().setSolidColor(R.color.white.toColorInt())
                    .setCornersRadius(16.dp2px)
                    .build()
            // The picked row keeps its tinted background and gets the hook icon. The other rows
            // fall back to the gray tint.
            if (item?.isLiked == true) {
                binding.llRoot.background =
                    DrawableCreator.Builder().setSolidColor(bgColor)
                        .setCornersRadius(4.dp2px)
                        .build()
                binding.btnVote.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_hook.toDrawable(), null, null, null
                )

            } else {
                binding.llRoot.background =
                    DrawableCreator.Builder().setSolidColor(grayColor)
                        .setCornersRadius(4.dp2px)
                        .build()
                // The icon is cleared explicitly because a recycled holder may still show the hook
                // from a picked row.
                binding.btnVote.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null
                )
            }
        } else {
            binding.llRoot.background = DrawableCreator.Builder().setSolidColor(bgColor)
                .setCornersRadius(4.dp2px)
                .build()
            // The button is re-enabled because a recycled holder may have been disabled by the
            // voted branch.
            binding.btnVote.isEnabled = true
            binding.btnVote.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
            binding.btnVote.setTextColor(
                R.color.white.toColorInt()
            )
            binding.btnVote.background =
                DrawableCreator.Builder().setSolidColor(btnColor)
                    .setCornersRadius(16.dp2px)
                    .build()

        }
    }
}
