/*
 * Binds a full-width row with two application-status tabs and a "my applications" link, and
 * reports the user's tab choice to the owner as a deal type through onApplyTabClick. Each convert
 * call rebuilds the tab data, applies SkinTheme colors, installs a new select listener and then,
 * after a post, selects the tab that matches the item's current handle status. Both directions use
 * the same mapping: tab 0 corresponds to value 1 and tab 1 to value 0. Under uiStyle 2 the row is
 * restyled as the top of a card.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setCompoundDrawableEnd
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemComponentApplyTabBinding
import com.welmenia.media.news.model.ComponentApplyTabModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.platform.startMyApplyReport
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

/**
 * onApplyTabClick receives 1 when the first tab is selected and 0 when any other tab is selected.
 */
class ItemApplyTabProvider(
    val onApplyTabClick: (dealType: Int) -> Unit) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemComponentApplyTabBinding>() {

    override fun convert(
        binding: NewsItemComponentApplyTabBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        val tabs = arrayListOf<CustomTabEntity>()
        // The first tab carries the processed-state label, and its position is what maps to deal
        // type 1 in the listener below.
        tabs.add(ComponentApplyTabModel(R.string.str_apply_state_processed.toText()))
        // The second label comes from a configurable string and falls back to the processing-state
        // text when that string resolves to empty.
        tabs.add(
            ComponentApplyTabModel(R.string.txt_apply_process_string.toText()
                .ifEmpty { R.string.str_apply_state_processing.toText() })
        )
        // In uiStyle 2 the root gets a corner card background, is disabled, and gets 8dp side
        // margins and no vertical margins.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.run {
                background = R.drawable.bg_corner_card_top_selector.toDrawableNotNull()
                isEnabled = false
                // The negative 6dp horizontal padding lets the content reach past the root's
                // edges, partly into the 8dp side margins.
                setPadding(-6f.dp2px().toInt(), 0, -6f.dp2px().toInt(), 0)
                (layoutParams as ViewGroup.MarginLayoutParams).run {
                    leftMargin = 8f.dp2px().toInt()
                    rightMargin = 8f.dp2px().toInt()
                    topMargin = 0f.dp2px().toInt()
                    bottomMargin = 0f.dp2px().toInt()
                }
            }
        }
        binding.applyTabLayout.setTabData(tabs)
        binding.applyTabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.applyTabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        binding.applyTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Example: selecting tab 0 sends 1 and selecting tab 1 sends 0, while reselecting
                // a tab sends nothing.
                onApplyTabClick.invoke(
                    when (position) {
                        0 -> 1
                        else -> 0
                    }
                )
            }

            override fun onTabReselect(position: Int) {}
        })
        // The selection is posted so it runs after the new tab data is set; status 0 selects tab
        // 1, and any other status selects tab 0.
        binding.applyTabLayout.post {
            binding.applyTabLayout.currentTab =
                when (item.propValue.curApplyHandleStatus) {
                    0 -> 1
                    else -> 0
                }
        }
        binding.myApply.setTextColor(SkinTheme.colorPrimary())
        binding.myApply.setCompoundDrawableEnd(R.mipmap.icon_com_right_gray_24.toDrawableNotNull().also {
            DrawableCompat.setTint(it, SkinTheme.colorPrimary())
        })
        // Taps are throttled, and withLogin gates the report screen.
        binding.myApply.throttleClick {
            withLogin(context) {
                startMyApplyReport()
            }
        }
    }

    override fun isFullSpanItem(): Boolean {
        return true
    }
}
