/*
 * A themed bottom interaction bar with a comment input, plus comment, collect, like and share
 * entries, each showing its count or label. The constructor reads XML attributes to pick light or
 * dark styling and to hide entries. Callers attach a BottomToolViewHelper, push state through
 * setViewStatus or the single setters, then wire taps with initClickEvent. The helper opens
 * comment input, performs collecting and supplies the like update helper, so it should be set
 * before setLikeStatus and before any tap. The fields style, canComment, collected and
 * commentCount are shared by the setters, the tap handlers and the label updaters.
 */
package com.welmenia.media.style.widget.bottomToolView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.obtainStyledAttributesTypedArray
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.databinding.BottomToolLayoutBinding
import com.welmenia.media.style.extensions.execute
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.widget.superLike.LikeHelper

class BottomToolView : FrameLayout {
    /**
     * Inflated as a property initializer with attachToRoot true, so the child views exist before
     * the constructor body runs, even in edit mode.
     */
    private val binding: BottomToolLayoutBinding = BottomToolLayoutBinding.inflate(context.layoutInflater, this, true)
    /**
     * Starts as LIGHT and is replaced by setStyle in the constructor; later setters read it to
     * choose colors and icons.
     */
    private var style: ThemeStyle = ThemeStyle.LIGHT
    /**
     * Holds the caller's flag combined with the global switch; the input tap handler checks it
     * before doing anything.
     */
    private var canComment = true
    private var collected = false
    /**
     * Kept locally so a confirmed comment can bump the shown count without a reload.
     */
    private var commentCount = 0
    private var btvHelper: BottomToolViewHelper? = null

    /**********************  初始化相关 **********************/
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // In the layout editor the attributes and theming are skipped, so the preview shows the
        // raw inflated layout.
        if (isInEditMode) {
            return
        }
        context.obtainStyledAttributesTypedArray(attrs, R.styleable.BottomToolViewGroup, defStyleAttr).apply {
            val showComment = getBoolean(R.styleable.BottomToolViewGroup_bt_show_comment, true)
            val showCollect = getBoolean(R.styleable.BottomToolViewGroup_bt_show_collect, true)
            val showLike = getBoolean(R.styleable.BottomToolViewGroup_bt_show_like, true)
            val showShare = getBoolean(R.styleable.BottomToolViewGroup_bt_show_share, true)
            // Only the value 2 selects dark; the default 1 and any other value give light.
            val style = getInt(R.styleable.BottomToolViewGroup_bt_style, 1)
            // Safe to recycle here because every attribute has already been copied into a local.
            recycle()
            setStyle(if (style == 2) ThemeStyle.DARK else ThemeStyle.LIGHT)
            binding.llComment.visibility = if (showComment) VISIBLE else GONE
            binding.llCollect.visibility = if (showCollect) VISIBLE else GONE
            binding.llLike.visibility = if (showLike) VISIBLE else GONE
            binding.llShare.visibility = if (showShare) VISIBLE else GONE
        }
    }

    /**
     * Restyles every static part of the bar and records the style that later setters use for
     * status colors and the plain collect icon.
     */
    private fun setStyle(style: ThemeStyle) {
        this.style = style
        when (style) {
            ThemeStyle.LIGHT -> {
                // The divider shows only in the light theme; dark hides it with GONE.
                binding.divider.isVisible = true
                binding.rootView.background = R.color.white.toColorDrawable()
                binding.tvInputComment.background = R.drawable.bg_corner_gray_36.toDrawable()
                binding.tvInputComment.setTextColor(R.color.app_main_text_color_60.toColorInt())
                binding.tvLikeNum.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvCommentNum.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvCollectNum.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvShareNum.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_black)
                binding.ivShare.setImageResource(R.mipmap.icon_interflow_share_black)
                binding.ivLike.setImageResource(R.mipmap.icon_interflow_like_black_24)
                binding.ivComment.setImageResource(R.mipmap.icon_interflow_message_black)
            }
            ThemeStyle.DARK -> {
                binding.divider.isGone = true
                binding.rootView.background = R.color.dark.toColorDrawable()
                binding.tvInputComment.background = R.drawable.bg_corner_dark_gray_36.toDrawable()
                binding.tvInputComment.setTextColor(R.color.darkGray.toColorInt())
                binding.tvLikeNum.setTextColor(R.color.color_white_60.toColorInt())
                binding.tvCommentNum.setTextColor(R.color.color_white_60.toColorInt())
                binding.tvCollectNum.setTextColor(R.color.color_white_60.toColorInt())
                binding.tvShareNum.setTextColor(R.color.color_white_60.toColorInt())
                binding.ivCollect.setImageResource(R.mipmap.icon_interflow_cllection_gray)
                binding.ivShare.setImageResource(R.mipmap.icon_interflow_share_gray)
                binding.ivLike.setImageResource(R.mipmap.icon_interflow_like_gray_24)
                binding.ivComment.setImageResource(R.mipmap.icon_interflow_message_gray)
            }
        }
    }


    /**********************  用户交互相关 ***********************/
    /**
     * 互动信息设置
     */
    fun setBottomToolViewHelper(bottomToolViewHelper: BottomToolViewHelper) {
        btvHelper = bottomToolViewHelper
    }

    /**
     * Sets like, then comment, then collect state; each part refreshes its own views
     * independently.
     */
    fun setViewStatus(
        isLike: Boolean, likeCount: Int, canLike: Boolean,
        commentCount: Int, canComment: Boolean, isCollect: Boolean
    ) {
        setLikeStatus(isLike, likeCount, canLike)
        setCommentStatus(canComment, commentCount)
        setCollectStatus(isCollect)
    }

    /**
     * With the default count of 0 the comment entry shows its text label instead of a number.
     */
    fun setCommentStatus(canComment: Boolean, commentCount: Int = 0) {
        this.commentCount = commentCount
        // The global switch can veto the caller, e.g. canComment true with the global flag false
        // leaves commenting disabled.
        this.canComment = canComment && Configuration.getInstance().globalCanComment()
        // A disabled input gets a dimmer text color, chosen separately for each theme.
        if (style == ThemeStyle.LIGHT) {
            binding.tvInputComment.setTextColor(
                if (this.canComment) R.color.app_main_text_color_90.toColorInt() else
                    R.color.app_main_text_color_20.toColorInt()
            )
        } else {
            binding.tvInputComment.setTextColor(
                if (this.canComment) R.color.darkGray.toColorInt() else R.color.color_444444.toColorInt()
            )
        }
        updateCommentNum()
    }

    fun setLikeStatus(isLike: Boolean, likeCount: Int, canLike: Boolean): LikeHelper {
        // Each call builds a fresh LikeHelper bound to llLike and returns it, so the caller can
        // keep the live instance.
        val helper = LikeHelper(context.activity, binding.llLike)
        // The theme is passed as 2 for dark and 1 for light, matching the XML attribute values.
        helper.initView(
            if (style == ThemeStyle.DARK) 2 else 1, isLike, likeCount,
            binding.ivLike, binding.tvLikeNum, true
        )
        helper.initEvent(canLike)
        // The update helper is attached only when btvHelper was set before this call.
        btvHelper?.getLikeUpdateHelper()?.let { updateHelper -> helper.setUpdateHelper(updateHelper) }
        return helper
    }

    fun setCollectStatus(isCollect: Boolean) {
        collected = isCollect
        // Collected items show the orange selected icon; otherwise the theme's plain icon is used.
        binding.ivCollect.setImageResource(if (collected) R.mipmap.icon_interflow_cllection_orange_sel else getCollectIcon())
        updateCollectNum()
    }


    /**********************  用户交互 - 事件监听相关 ***********************/
    fun initClickEvent(
        inputAction: (() -> Unit)? = null,
        commentAction: (() -> Unit)? = null,
        shareAction: (() -> Unit)? = null,
        collectAction: ((result: Boolean) -> Unit)? = null
    ) {
        // 输入评论
        binding.tvInputComment.throttleClick {
            // 判断评论按钮是否可点击
            if (!canComment) {
                // When commenting is disabled, a tap only shows a toast and stops.
                toast(R.string.txt_canot_comment)
                return@throttleClick
            }
            // 拦截评论
            when (btvHelper?.contentType) {
                // For content types 3 and 21 the built-in input is bypassed and inputAction runs
                // directly, so the local count is not incremented.
                3,
                21 -> {
                    inputAction?.invoke()
                }
                else -> {
                    // Other types, including a missing helper's null type, go to the helper's
                    // input; with no helper nothing happens. After confirmation the count goes up
                    // by one and the label refreshes before inputAction runs.
                    btvHelper?.showCommentInput(style) {
                        commentCount++
                        updateCommentNum()
                        // 确认时触发回调
                        inputAction?.invoke()
                    }
                }
            }
        }
        // 跳转到评论列表
        binding.llComment.throttleClick { commentAction?.invoke() }
        // 点击收藏/取消收藏
        binding.llCollect.throttleClick {
            // The current state is passed in, and the result returned in the callback becomes the
            // new state before the icon, label and caller are updated.
            btvHelper?.collect(collected) { result ->
                collected = result
                // Passes the animation asset, the new state and the theme's plain icon for the
                // uncollected case.
                binding.ivCollect.execute("lottie/collect_com.json", collected, getCollectIcon())
                updateCollectNum()
                collectAction?.invoke(collected)
            }
        }
        // 分享
        binding.llShare.throttleClick {
            shareAction?.invoke()
        }
    }


    /**********************  用户UI交互相关 ***********************/
    /**
     * 收藏/取消收藏 要更新显示的信息
     */
    private fun updateCollectNum() {
        // The collected label is orange in both themes; only the uncollected color depends on
        // style.
        if (collected) {
            binding.tvCollectNum.text = R.string.collected.toText()
            binding.tvCollectNum.setTextColor(R.color.color_E07B0E.toColorInt())
        } else {
            binding.tvCollectNum.text = R.string.collect.toText()
            binding.tvCollectNum.setTextColor(
                if (style == ThemeStyle.DARK) R.color.color_white_60.toColorInt() else
                    R.color.app_main_text_color_90.toColorInt()
            )
        }
    }

    private fun updateCommentNum() {
        // Positive counts show as text run through formatNumberHandle, e.g. 1234 is passed as
        // "1234". Zero or a negative count falls back to the comment label.
        if (commentCount > 0) {
            binding.tvCommentNum.text = commentCount.toString().formatNumberHandle()
        } else {
            binding.tvCommentNum.text = R.string.txt_comment.toText()
        }
    }

    /**
     * Gives the uncollected icon for the current theme, shared by setCollectStatus and the collect
     * animation.
     */
    private fun getCollectIcon(): Int =
        when (style) {
            ThemeStyle.LIGHT -> R.mipmap.icon_interflow_cllection_black
            ThemeStyle.DARK -> R.mipmap.icon_interflow_cllection_gray
        }
}
