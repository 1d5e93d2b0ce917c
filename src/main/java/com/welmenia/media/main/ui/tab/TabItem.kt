/*
 * Plain tab view with an icon and a title. initialize stores three image URLs and three text
 * colours. When checked, setChecked uses the checked image and colour. Otherwise it picks the
 * adapted-theme or the default pair according to isAdaptTheme, after recolouring the divider and
 * the background.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainTabItemBinding
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.widget.BaseNavTabItem

/**
 * 普通的Tab
 */
internal class TabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseNavTabItem(context, attrs, defStyle) {

    private val binding = MainTabItemBinding.inflate(context.layoutInflater, this)

    /**
     * Icon URLs for the unchecked, checked and adapted-theme states, copied from the model.
     */
    private var mDefaultImageUrl: String? = null
    private var mCheckedImageUrl: String? = null
    private var mDarkImageUrl: String? = null
    private var mChecked = false
    /**
     * Overwritten by initialize; setChecked before initialize would apply these values.
     */
    private var mDefaultTextColor = 0x56000000
    private var mCheckedTextColor = 0x56000000
    private var mDarkTextColor = 0x56000000

    /**
     * Tab的初始化
     */
    fun initialize(tab: BottomTabModel, defaultTextColor: Int, checkedTextColor: Int, darkTextColor: Int) {
        mDefaultImageUrl = tab.coverUrl
        mCheckedImageUrl = tab.coverUrlSelected
        mDarkImageUrl = tab.douyinUrl
        mDefaultTextColor = defaultTextColor
        mCheckedTextColor = checkedTextColor
        mDarkTextColor = darkTextColor

        binding.title.text = tab.title
    }


    override fun setChecked(checked: Boolean, isAdaptTheme: Boolean) {
        binding.run {
            divider.setBackgroundResource(if (isAdaptTheme) R.color.color_tiktok_navigation else R.color.window_background)
            rootView.background = (if (isAdaptTheme) R.color.color_tiktok_navigation else R.color.white).toDrawable()
            // The checked state uses the same image and colour in both themes.
            if (checked) {
                icon.loadImage(mCheckedImageUrl)
                title.setTextColor(mCheckedTextColor)
            } else {
                // When unchecked, the image and the text colour are chosen together by
                // isAdaptTheme, so they always match the same theme.
                icon.loadImage(if (isAdaptTheme) mDarkImageUrl else mDefaultImageUrl)
                title.setTextColor(if (isAdaptTheme) mDarkTextColor else mDefaultTextColor)
            }
            // Records the last state passed in.
            mChecked = checked
        }
    }
}
