/*
 * Tab view with a rounded backdrop behind its icon, styled for either a normal or an adapted
 * theme. initialize copies the image URLs, the colours and isAlwaysSelected, and sets the title.
 * setChecked then rebuilds the backgrounds each time. It also picks the icon and text colour from
 * three inputs: the checked state, the always-selected flag and the theme flag.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainRoundImageTabItemBinding
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.widget.BaseNavTabItem

/**
 * 全包的Tab
 */
internal class RoundImageTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNavTabItem(context, attrs, defStyleAttr) {

    private val binding = MainRoundImageTabItemBinding.inflate(context.layoutInflater, this)

    /**
     * Icon URLs for the unchecked, checked and adapted-theme states, taken from the model by
     * initialize.
     */
    private var mDefaultImageUrl: String? = null
    private var mCheckedImageUrl: String? = null
    private var mDarkImageUrl: String? = null
    private var mChecked = false
    /**
     * These colours are overwritten by initialize; setChecked before initialize would use them as
     * they are.
     */
    private var mDefaultTextColor = 0x56000000
    private var mCheckedTextColor = 0x56000000
    private var mDarkTextColor = 0x56000000
    /**
     * When true, the unchecked icon still shows the checked image in either theme.
     */
    private var isAlwaysSelected = false

    /**
     * Tab的初始化
     */
    fun initialize(tab: BottomTabModel, defaultTextColor: Int, checkedTextColor: Int, darkTextColor: Int) {
        mDefaultImageUrl = tab.coverUrl
        mCheckedImageUrl = tab.coverUrlSelected
        mDarkImageUrl = tab.douyinUrl
        isAlwaysSelected = tab.isAlwaysSelected
        mDefaultTextColor = defaultTextColor
        mCheckedTextColor = checkedTextColor
        mDarkTextColor = darkTextColor
        binding.title.text = tab.title
    }

    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        binding.run {
            divider.setBackgroundResource(if (isAdaptTheme) R.color.color_tiktok_navigation else R.color.window_background)
            rootView.background = (if (isAdaptTheme) R.color.color_tiktok_navigation else R.color.white).toDrawable()

            // A large corner radius with a thin stroke; in the adapted theme the stroke and fill
            // share one colour, so the outline blends in.
            blCircle.background = DrawableCreator.Builder()
                .setCornersRadius(90f)
                .setSolidColor((if (isAdaptTheme) R.color.color_tiktok_navigation.toColorInt() else R.color.white.toColorInt()))
                .setStrokeWidth(0.5f.dp2px())
                .setStrokeColor((if (isAdaptTheme) R.color.color_tiktok_navigation.toColorInt() else R.color.window_background.toColorInt()))
                .build()
            flBlock.background = (if (isAdaptTheme) R.color.color_tiktok_navigation else R.color.white).toDrawable()

            if (checked) {
                icon.loadImage(mCheckedImageUrl)
                title.setTextColor(mCheckedTextColor)
            } else {
                // Order matters: isAlwaysSelected wins over the theme, so an always-selected tab
                // with isAdaptTheme true still loads the checked image.
                val url = when {
                    isAlwaysSelected -> mCheckedImageUrl
                    isAdaptTheme -> mDarkImageUrl
                    else -> mDefaultImageUrl
                }
                icon.loadImage(url)
                // The text colour ignores isAlwaysSelected; Navigation instead passes the primary
                // colour as the default colour for such tabs.
                title.setTextColor(if (isAdaptTheme) mDarkTextColor else mDefaultTextColor)
            }
            // Records the last state passed in.
            mChecked = checked
        }
    }
}
