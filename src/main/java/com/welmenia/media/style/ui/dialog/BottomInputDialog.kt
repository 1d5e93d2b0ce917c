/*
 * Shows a bottom-sheet text input popup and sends the submitted text either to a comment or reply
 * request or to a caller's callback. Each public entry point calls build, which creates a light or
 * dark BottomPopupView with a length limit, a live counter and a commit button that enables at
 * three characters. On commit, build passes the text to the entry point's lambda, then dismisses
 * the popup. That lambda runs inside withLogin and rejects blank text with a toast. Otherwise the
 * comment and reply paths build a CommentParamModel and call DefaultRepository.addCommentOrReply.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.text.InputFilter
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultRepository
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.databinding.DialogBottomCommentLayoutBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.setUserCommentProtocol
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

object BottomInputDialog {
    /**
     * 浅色模式评论弹窗
     * @param contentId 评论内稿件id
     * @param sourceName 评论内来源名称
     * @param type 评论内稿件类型
     *
     */

    @JvmStatic
    fun commentStyleLight(
        context: Context,
        contentId: String?,
        sourceName: String,
        type: Int,
        action: () -> Unit
    ) {
        // No style is passed, so comment falls back to its LIGHT default.
        comment(context, contentId, sourceName, type, action = action)
    }

    /**
     * 深色模式评论弹窗
     * @param contentId 评论内稿件id
     * @param sourceName 评论内来源名称
     * @param type 评论内稿件类型
     *
     */
    @JvmStatic
    fun commentStyleDark(
        context: Context,
        contentId: String?,
        sourceName: String,
        type: Int,
        action: () -> Unit
    ) {
        // The style comes before action in comment's parameter list, so action is passed by name
        // after DARK.
        comment(
            context,
            contentId,
            sourceName,
            type,
            ThemeStyle.DARK,
            action = action
        )
    }

    /**
     * Shared by both comment styles; this body only runs when the user presses commit.
     */
    @JvmStatic
    private fun comment(
        context: Context,
        contentId: String?,
        sourceName: String,
        contentType: Int,
        style: ThemeStyle = ThemeStyle.LIGHT,
        action: () -> Unit
    ) {
        build(
            context,
            style
        ) {
            withLogin(context) {
                // contentId is checked on commit, not before opening, so a blank id still shows
                // the popup and only toasts once the user submits.
                if (it.isNullOrBlank() || contentId.isNullOrBlank()) {
                    toast(R.string.txt_canot_empty_comment.toText())
                } else {
                    val commentParamModel = CommentParamModel(
                        content = it,
                        contentId = contentId,
                        sourceName = sourceName,
                        contentType = contentType,
                        userId = UserSaved.getUserId()
                    )
                    // The success callback forwards to the caller's action; the trailing lambda
                    // shows whatever message it receives as a long toast.
                    DefaultRepository.addCommentOrReply(
                        context,
                        commentParamModel,
                        contentType,
                        { action() }
                    ) { msg ->
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * 浅色模式回复弹窗
     * @param contentId        评论内稿件id
     * @param sourceName       评论内来源名称
     * @param contentType      评论内稿件类型
     * @param topId            需要回复的评论Id
     * @param parentId         需要回复的二级ID
     * @param feedbackUserId   需要回复用户的Id
     *
     */
    @JvmStatic
    fun reply(
        context: Context,
        contentId: String?,
        sourceName: String?,
        contentType: Int,
        topId: String?,
        parentId: String?,
        feedbackUserId: String?,
        action: () -> Unit
    ) {
        // Replies always use the light style and the default 200-character limit.
        build(context) {
            withLogin(context) {
                if (it.isNullOrBlank() || contentId.isNullOrBlank()) {
                    toast(R.string.txt_canot_empty_reply.toText())
                } else {
                    // topId, parentId and feedbackUserId go in as commentId, replyId and
                    // replyUserId and may be null; a null sourceName becomes an empty string.
                    val commentParamModel = CommentParamModel(
                        content = it,
                        contentId = contentId,
                        sourceName = sourceName.orEmpty(),
                        contentType = contentType,
                        userId = UserSaved.getUserId(),
                        commentId = topId,
                        replyId = parentId,
                        replyUserId = feedbackUserId
                    )
                    DefaultRepository.addCommentOrReply(
                        context,
                        commentParamModel,
                        contentType,
                        { action() },
                    ) { msg ->
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * 简单键入弹窗（浅色），输入长度由[maxLength]限制
     */
    @JvmStatic
    fun show(context: Context, maxLength: Int = 200, action: (String) -> Unit) {
        // Only blank text is rejected here; there is no content id to check.
        build(context, maxLength = maxLength) {
            withLogin(context) {
                if (it.isNullOrBlank()) {
                    toast(R.string.txt_cannot_empty_content.toText())
                } else {
                    action(it)
                }
            }
        }
    }

    /**
     * Each call creates and shows a new popup. action gets the raw input text after the commit
     * button is pressed.
     */
    private fun build(
        context: Context,
        style: ThemeStyle = ThemeStyle.LIGHT,
        maxLength: Int = 200,
        action: (String) -> Unit
    ) {
        // The soft keyboard opens automatically, and destroy-on-dismiss means no popup instance is
        // reused between calls.
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .isViewMode(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : BottomPopupView(context) {

                override fun getImplLayoutId(): Int = R.layout.dialog_bottom_comment_layout
                override fun onCreate() {
                    val binding = DialogBottomCommentLayoutBinding.bind(popupImplView)
                    // Only the dark branch sets a hint color; the light branch keeps the layout's
                    // own hint color.
                    when (style) {
                        ThemeStyle.LIGHT -> {
                            binding.rootView.background = R.color.white.toColorDrawable()
                            binding.inputRoot.background =
                                R.drawable.rect_comment_input_light_bg.toDrawable()
                            binding.input.setTextColor(R.color.black.toColorInt())
                            binding.textLength.setTextColor(R.color.app_main_text_color_90.toColorInt())
                        }

                        ThemeStyle.DARK -> {
                            binding.rootView.background = R.color.dark.toColorDrawable()
                            binding.inputRoot.background =
                                R.drawable.rect_comment_input_dark_bg.toDrawable()
                            binding.input.setTextColor(R.color.white.toColorInt())
                            binding.input.setHintTextColor(R.color.lightGray.toColorInt())
                            binding.textLength.setTextColor(R.color.darkGray.toColorInt())
                        }
                    }
                    binding.input.apply {
                        requestFocus()
                        // LengthFilter caps typed and pasted input alike, so the counter can never
                        // pass maxLength. Pasting 250 characters with maxLength 200 keeps 200 and
                        // shows "200/200".
                        filters = arrayOf(InputFilter.LengthFilter(maxLength))
                    }
                    binding.btnCommit.setTextColor(R.color.text_trans_40.toColorInt())
                    // The field starts empty, so the commit button starts disabled to match the
                    // three-character rule below.
                    setClickEnable(binding.btnCommit, false)
                    binding.textLength.text = "0/$maxLength"
                    var contentLength = 0
                    binding.input.doAfterTextChanged {
                        contentLength = it?.length ?: 0
                        binding.textLength.text = "${contentLength}/$maxLength"
                        // Length counts every character, spaces included. "ab" (2) keeps commit
                        // disabled and "abc" (3) enables it, while three spaces also enable it and
                        // are then rejected by the blank check.
                        setClickEnable(binding.btnCommit, contentLength >= 3)
                    }
                    // dismiss runs right after action returns and does not wait for any request
                    // that action starts, so the popup closes even if submission later fails.
                    binding.btnCommit.throttleClick {
                        action(binding.input.text.toString())
                        dismiss()
                    }
                    binding.tvRule.setUserCommentProtocol()
                }

            }).show()
    }

    /**
     * Changes the button's look and its clickability together, so the disabled styling always
     * matches a button that cannot be pressed.
     */
    private fun setClickEnable(view: AppCompatTextView, enable: Boolean) {
        if (enable) {
            // Enabled look: a rounded 4f background at 0.08 alpha with the skin's primary text
            // color.
            view.drawableBackground(
                alpha = 0.08f, cornersRadius = CornersRadius(4f)
            )
            view.setTextColor(SkinTheme.colorPrimary())
        } else {
            view.drawableBackground(
                solidColor = R.color.color_D3D3D3.toColorInt(),
                cornersRadius = CornersRadius(4f)
            )
            view.setTextColor(R.color.text_trans_40.toColorInt())
        }

        // Both flags are set after styling, so a disabled button gets no taps even though
        // throttleClick has attached a listener to it.
        view.isEnabled = enable
        view.isClickable = enable
    }
}
