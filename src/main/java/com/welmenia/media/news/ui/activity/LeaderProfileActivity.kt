/*
 * Shows a leader's avatar, name, position and description. start() packs the four strings into an
 * extras bundle under the private KEY_ constants, and onCreate reads them back from the intent, so
 * both sides must use the same keys. Nothing is loaded from the network.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityLeaderProfileBinding
import com.welmenia.media.style.base.BaseActivity

/**
 * 领导简介：头像、姓名、职务与简介
 */
class LeaderProfileActivity : BaseActivity(R.layout.news_activity_leader_profile) {

    private val binding by viewBinding<NewsActivityLeaderProfileBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.news1_leader_profile)
        binding.ivAvatar.loadImage(
            intent.getStringExtra(KEY_IMAGE),
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar
        )
        // A missing extra gives null, which leaves the text view empty.
        binding.tvName.text = intent.getStringExtra(KEY_NAME)
        binding.tvPosition.text = intent.getStringExtra(KEY_POSITION)
        binding.tvDescription.text = intent.getStringExtra(KEY_DESCRIPTION)
    }

    companion object {
        private const val KEY_NAME = "leaderName"
        private const val KEY_POSITION = "leaderPosition"
        private const val KEY_IMAGE = "leaderImage"
        private const val KEY_DESCRIPTION = "leaderDescription"

        /**
         * Any argument may be null; it is stored as a null extra and shows as empty text in
         * onCreate.
         */
        fun start(name: String?, position: String?, image: String?, description: String?) {
            ActivityUtils.startActivity(
                bundleOf(KEY_NAME to name, KEY_POSITION to position, KEY_IMAGE to image, KEY_DESCRIPTION to description),
                LeaderProfileActivity::class.java
            )
        }
    }
}
