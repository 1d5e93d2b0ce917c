/*
 * Hosts one content fragment chosen from the jump fields, under a light title bar that shows
 * jumpTitle. onCreate reads the fields, so they must be filled before it runs. Back presses go to
 * the fragments first, and the activity closes only if none of them handles it.
 */
package com.welmenia.media.news.ui.main

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityEjectBinding
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.base.BaseActivity

class EjectMainActivity : BaseActivity(R.layout.news_activity_eject) {

    private val binding by viewBinding<NewsActivityEjectBinding>()

    /**
     * JvmField exposes these as plain public fields, which are set from outside and only read in
     * onCreate.
     */
    @JvmField
    var jumpTitle: String? = null
    @JvmField
    var jumpContentType: String? = null
    @JvmField
    var jumpId: String? = null
    @JvmField
    var jumpUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, title = jumpTitle)

        // A null content type falls back to "1"; the id, url and title are passed on even when
        // they are null.
        val f = generateTypeFragment(
            jumpContentType ?: "1",
            jumpId,
            jumpUrl,
            jumpTitle
        )
        FragmentUtils.replace(supportFragmentManager, f, R.id.container)
    }

    override fun onBackPressed() {
        // Only leave the activity when no child fragment consumed the back press
        if (!FragmentUtils.dispatchBackPress(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

}
