/*
 * Shows media-account categories on the left and the accounts of the selected category on the
 * right. MediaViewModel delivers the category list; the activity marks one category as chosen and
 * requests its children, and the child list is redrawn each time childLiveData emits. mCurParent
 * remembers the selected category, so pull-to-refresh reloads only its accounts. Follow taps
 * update each MediaChildModel in place.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMediaBinding
import com.welmenia.media.news.databinding.NewsItemMediaChildBinding
import com.welmenia.media.news.databinding.NewsItemMediaParentBinding
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.viewmodels.MediaViewModel
import com.welmenia.media.provider.news.startMediaPersonal
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.statistics.kjsc.annotations.PageWhitelist
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.theme.SkinTheme

/**
 * 媒体号目录：左侧分类，右侧分类下的媒体号，可关注、进入媒体号主页
 */
@PageWhitelist
class MediaActivity : BaseActivity(R.layout.news_activity_media) {

    /**
     * 默认选中的分类 id；没有或找不到时选中第一个
     */
    @JvmField
    var jumpId: String? = null

    private val binding: NewsActivityMediaBinding by viewBinding()
    private val viewModel by viewModels<MediaViewModel>()
    private val mParentAdapter by lazy { ParentAdapter() }
    private val mChildAdapter by lazy { ChildAdapter() }
    /**
     * Null until the first category list arrives; while it is null, pull-to-refresh reloads
     * everything instead of one category.
     */
    private var mCurParent: MediaParentModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.rvParent.adapter = mParentAdapter
        binding.rvChild.adapter = mChildAdapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { mCurParent?.let { viewModel.getChildren(it.id) } ?: viewModel.refresh() }
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()

        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.refreshCompleteLiveData.observe(this) { binding.refreshLayout.finishRefresh() }
        viewModel.parentLiveData.observe(this) { list ->
            binding.stateLayout.showContent()
            // A null or unknown jumpId gives -1 from indexOfFirst, which becomes 0. For example, a
            // jumpId matching the third category gives index 2.
            val index = list.indexOfFirst { it.id == jumpId }.coerceAtLeast(0)
            // Exactly one category ends up chosen, and ParentAdapter uses that flag to color the
            // row.
            list.forEachIndexed { i, item -> item.isChoose = i == index }
            mParentAdapter.setList(list)
            selectParent(list[index])
        }
        viewModel.childLiveData.observe(this) { mChildAdapter.setList(it) }

        mParentAdapter.setOnItemClickListener { _, _, position ->
            val item = mParentAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // Tapping the category already shown does nothing, so no duplicate request is sent.
            if (item.isChoose) return@setOnItemClickListener
            // Items are compared by identity, so only the tapped instance is chosen. A full notify
            // is needed because both the old row and the new row change.
            mParentAdapter.data.forEach { it.isChoose = it === item }
            mParentAdapter.notifyDataSetChanged()
            selectParent(item)
        }
        mChildAdapter.setOnItemClickListener { _, _, position ->
            mChildAdapter.getItemOrNull(position)?.let { item ->
                startMediaPersonal {
                    withString("jumpId", item.id)
                    // The account id and name go to the personal page as jumpId and jumpTitle.
                    withString("jumpTitle", item.institutionName)
                }
            }
        }
    }

    /**
     * Clears the account list before the request, so the previous category's accounts are not
     * shown while the new ones load.
     */
    private fun selectParent(item: MediaParentModel) {
        mCurParent = item
        mChildAdapter.setList(null)
        viewModel.getChildren(item.id)
    }

    private class ParentAdapter : BaseQuickAdapter<MediaParentModel, BaseViewHolder>(R.layout.news_item_media_parent) {
        override fun convert(holder: BaseViewHolder, item: MediaParentModel) {
            val binding = NewsItemMediaParentBinding.bind(holder.itemView)
            binding.tvName.text = item.name
            // The chosen row gets theme-primary text on white; other rows get the main text color
            // on the F8F8F8 background color.
            binding.tvName.setTextColor(if (item.isChoose) SkinTheme.colorPrimary() else R.color.app_main_text_color_90.toColorInt())
            binding.tvName.setBackgroundColor((if (item.isChoose) R.color.white else R.color.color_F8F8F8).toColorInt())
        }
    }

    private inner class ChildAdapter : BaseQuickAdapter<MediaChildModel, BaseViewHolder>(R.layout.news_item_media_child) {
        override fun convert(holder: BaseViewHolder, item: MediaChildModel) {
            val binding = NewsItemMediaChildBinding.bind(holder.itemView)
            binding.ivHead.loadImage(item.imageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
            binding.tvName.text = item.institutionName
            binding.tvRemark.text = item.remark
            // The callback writes the new follow state back into the item, so a rebind after
            // scrolling shows the current state rather than the loaded one.
            FollowHelper(binding.tvFocus, item.isFans)
                .withId(item.id)
                .build(holder.bindingAdapterPosition) { item.isFans = it }
        }
    }
}
