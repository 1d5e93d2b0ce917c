/*
 * Shows invitation posters in a banner and shares a screenshot of the visible one.
 * InvitationCodeViewModel reports an error, an empty result, or the invite data. The data builds a
 * fresh InvitationCodeAdapter from the image list and the code, and the banner shows it without
 * auto looping. The share button renders the current page's view to a bitmap and hands it to
 * shareScreenshot.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ImageUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityInvitationCodeBinding
import com.welmenia.media.center.ui.adapter.InvitationCodeAdapter
import com.welmenia.media.center.viewmodels.InvitationCodeViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.share.shareScreenshot

/**
 * 邀请码：可左右切换的邀请海报（含头像、昵称与邀请码二维码），分享当前海报截图
 */
class InvitationCodeActivity : BaseActivity(R.layout.center_activity_invitation_code) {

    private val binding: CenterActivityInvitationCodeBinding by viewBinding()
    private val viewModel: InvitationCodeViewModel by viewModels()
    /**
     * Null until the invite data arrives, and replaced on each later result.
     */
    private var mAdapter: InvitationCodeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center2_invitation_code, intent.getStringExtra("jumpTitle"))

        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.inviteCodeLiveData.observe(this) {
            binding.stateLayout.showContent()
            // A null image list or null code becomes an empty value, so a result with no images
            // still builds an adapter.
            mAdapter = InvitationCodeAdapter(it.imageList.orEmpty().toMutableList(), it.code.orEmpty())
            binding.banner.addBannerLifecycleObserver(this).isAutoLoop(false).setAdapter(mAdapter)
        }
        binding.tvShare.throttleClick {
            // Before any data arrives, or when no view holder exists for the current item, the tap
            // does nothing.
            val page = mAdapter?.getViewHolder(binding.banner.currentItem) ?: return@throttleClick
            shareScreenshot(activity = this@InvitationCodeActivity, bitmap = ImageUtils.view2Bitmap(page))
        }
    }
}
