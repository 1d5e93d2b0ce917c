/*
 * Configures a program list divider decoration by setting the line drawable and passing 8 for both
 * margin arguments.
 */
package com.welmenia.media.music.ui.activity

import com.welmenia.media.music.R
import com.welmenia.media.widget.decoration.DefaultDecoration

/**
 * RadioStationActivity - 节目列表分割线设置
 *
 */
object RadioStationDividerSetup:(DefaultDecoration)->Unit {
    override fun invoke(impl: DefaultDecoration) {
        impl.setDrawable(R.drawable.divider_line_bg)
        impl.setMargin(8, 8)

    }
}
