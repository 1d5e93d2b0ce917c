/*
 * Shows a like button's starting icon, count and colour from the constructor values. When liking
 * is allowed, it also attaches a click handler that toggles the like through the view model. A
 * click checks login, skips content with no id and requests the opposite of the last confirmed
 * state. On success it updates the icon, count and colour on the UI thread, awards points for a
 * like and reports the result to the build callback as an EventLikeModel. The current state is
 * kept in the closure, so each click toggles from the last server result, not from the constructor
 * value.
 */
package com.welmenia.media.style.utils

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.extensions.formatNumberLike
import com.welmenia.media.style.model.EventLikeModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

class ApplyLikeHelper (
    private val activity: FragmentActivity,
    private val contentId: String?,
    private val sourceName: String?,
    private val contentType: Int,
    private val isLike: Boolean,
    private val likeCount: String?,
    private val likeClickRootView: View?,
    private val animImageView: LottieAnimationView?,
    private val numTextView: TextView?,
    private val canOperate: Boolean = true,
    private val canLike: Boolean = true
) {
    private val viewModel : DefaultViewModelInterface by lazy { getDefaultViewModel() }

    fun build(black: (EventLikeModel) -> Unit) {
        animImageView?.setImageResource(if (isLike) R.mipmap.icon_plat_heart_shaped_followed_16 else R.mipmap.icon_plat_heart_shaped_add_16)
        numTextView?.text = likeCount.formatNumberLike()
        numTextView?.setTextColor((if (isLike) R.color.color_E03131 else R.color.app_main_text_color_90).toColorInt())
        // If any of these three checks fails, the view still shows the state but gets no click
        // handler, so black is never called.
        if (Configuration.getInstance().globalCanLike() && canLike && canOperate) {
            thumbsUpDownBuild { liked, count ->
                black(EventLikeModel(contentId, liked, count.toString()))
            }
        }
    }

    private fun thumbsUpDownBuild(action: (Boolean, Int) -> Unit) {
        // Local like state and count, updated after each successful toggle
        var isLike = this.isLike
        // A null count starts at zero.
        var number = likeCount?.toInt() ?: 0
        likeClickRootView?.onClick {
            withLogin(likeClickRootView.context)
            if (!UserSaved.isLogin()) {
                return@onClick
            }
            contentId ?: return@onClick
            // onStart is empty, so no loading indicator appears while the request runs.
            viewModel.updateLike(contentId, sourceName ?: "", contentType, !isLike, onSuccess = { bool, _ ->
                runOnUIThread {
                    // The state comes from the returned bool, not the requested value; with a
                    // count of 5 and bool true the count becomes 6.
                    isLike = bool
                    if (bool) number++ else number--
                    numTextView?.text = "$number".formatNumberLike()
                    numTextView?.setTextColor((if (isLike) R.color.color_E03131 else R.color.app_main_text_color_90).toColorInt())
                    if (bool) {
                        // A like plays the Lottie animation, while an unlike swaps back to the
                        // static add icon.
                        animImageView?.setAnimation("lottie/attention.json")
                        animImageView?.playAnimation()
                        IntegralManager().addIntegralLike(contentId)
                    } else animImageView?.setImageResource(R.mipmap.icon_plat_heart_shaped_add_16)

                    // The count is passed as an Int, and build turns it into a string for
                    // EventLikeModel.
                    action(isLike, number)
                }
            }, onStart = {})
        }
    }
}
