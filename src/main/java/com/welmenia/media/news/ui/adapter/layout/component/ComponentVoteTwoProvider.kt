/*
 * Renders a two-option vote card in a news list: an optional lead news item, the vote title, a
 * two-column grid of options and a progress bar that shows the split between the two sides.
 * convert does a full bind of the style padding, the news header, the grid, the adapter and the
 * progress bar. payloadInteract redoes only the adapter and the progress bar, so a partial refresh
 * leaves the header alone. A vote click goes through the login check, then commitVote, which shows
 * a wait dialog while it runs.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemVoteBinding
import com.welmenia.media.news.ui.adapter.layout.VoteAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItem2Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.widget.decoration.DividerOrientation

/**
 * The owner is handed to commitVote as its lifecycle, and columnId and columnName are handed to
 * intro when the news item is tapped.
 */
class ComponentVoteTwoProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, NewsItemVoteBinding>() {

    override fun convert(
        binding: NewsItemVoteBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // Style 2 draws a card background through componentDivider with 10/12 dp padding; any
        // other style shows the divider with 16/8 dp padding.
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.run {
                root.componentDrawCardBg(componentDivider)
                root.setPadding(
                    dp2px(10f).toInt(), dp2px(12f).toInt(),
                    dp2px(10f).toInt(), dp2px(12f).toInt()
                )
            }
        } else {
            binding.run {
                componentDivider.visibility = View.VISIBLE
                root.setPadding(
                    dp2px(16f).toInt(), dp2px(8f).toInt(),
                    dp2px(16f).toInt(), dp2px(8f).toInt()
                )
            }
        }
        // Bound views are reused, so the old news view must be cleared here or a new one would
        // pile up on each rebind.
        binding.newsContainer.removeAllViews()
        // Only the first bound news item is shown; a null or empty list leaves the container
        // empty.
        item.propValue.bindNewsList?.getOrNull(0)?.let { newsData ->
            val view: View
            // Items with images get the picture layout, and all others get the text-only layout.
            if (!newsData.images.isNullOrEmpty()) {
                view = binding.newsContainer.layoutInflater(R.layout.app_common_item_2)
                AppCommonItem2Binding.bind(view).run {
                    rlContent.setPadding(0, 0, 0, 0)
                    tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
                    tvNewsTitle.maxLines = 2
                    tvNewsTitle.text = newsData.title
                    itemInclude.bind(newsData, item.propValue)

                    ivNews.loadImage(
                        newsData.minImageUrl,
                        R.mipmap.pic_placeholder_3_2,
                        R.mipmap.pic_placeholder_3_2
                    )

                    // The duration badge shows only when isViewVideoTime accepts the duration;
                    // otherwise it is removed from layout.
                    reType.visibility = if (newsData.videoDuration.isViewVideoTime()) View.VISIBLE else View.GONE
                    ivVideo.text = newsData.videoDuration?.formatVideoTime()

                    // 直播相关
                    hotRoot.viewHot(newsData.liveStatus, newsData.pageViewsCount, false)
                    // The inflated item's own divider is hidden inside this card.
                    componentDivider.visibility = View.GONE

                }
            } else {
                view = binding.newsContainer.layoutInflater(R.layout.app_common_item_1_other2)
                AppCommonItem1Other2Binding.bind(view).run {
                    llContent.setPadding(0, 0, 0, 0)
                    // The callback gets the width of the live badge; when positive, the title's
                    // first line is indented by that width plus 8 dp. At 3x density, for example,
                    // a 60 px badge gives 60 + 24 = 84 px.
                    hotRoot.viewHot(newsData.liveStatus, newsData.pageViewsCount, false) {
                        // 直播标题占位逻辑
                        if (it > 0) {
                            tvNewsTitle.text = SpanUtils()
                                .append(newsData.title ?: "")
                                .setLeadingMargin(it + dp2px(8f).toInt(), 0)
                                .create()
                        } else {
                            // With no live badge, the video leading badge's width is used the same
                            // way, and a zero width leaves no indent.
                            videoLeadingRoot.viewVideoLeading(newsData.videoDuration) {
                                val spanUtils = SpanUtils().append(newsData.title ?: "")
                                if (it > 0) {
                                    spanUtils.setLeadingMargin(it + dp2px(8f).toInt(), 0)
                                }
                                tvNewsTitle.text = spanUtils.create()
                            }
                        }
                        tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
                        tvNewsTitle.maxLines = 2
                    }
                    itemInclude.bind(newsData, item.propValue)
                    componentDivider.visibility = View.GONE
                }
            }
            // This bottom padding is set after the layout is chosen, so both layouts get the same
            // 8 dp gap before the vote title.
            view.setPadding(0, 0, 0, dp2px(8f).toInt())
            // A throttled tap opens the news item with this provider's column info.
            view.throttleClick {
                newsData.intro(binding.root.context, columnId, columnName)
            }
            binding.newsContainer.addView(view)
        }

        binding.voteText.text = item.propValue.voteName
        // 字体加粗
        binding.voteText.setTypeface(binding.voteText.typeface, Typeface.BOLD)
        // 分割线
        binding.rec.layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.rec.divider {
            this.setOrientation(DividerOrientation.GRID)
            this.setDivider(9, true)
        }
        setRecAdapter(binding, position, item)
        // 是否已投票，修改进度条
        votedPercent(binding, item)
    }

    /**
     * Partial refresh: the options and the progress bar are rebuilt without re-inflating the news
     * header or resetting the padding.
     */
    override fun payloadInteract(
        binding: NewsItemVoteBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        setRecAdapter(binding, position, item)
        // 是否已投票，修改进度条
        votedPercent(binding, item)
    }

    private fun setRecAdapter(
        binding: NewsItemVoteBinding,
        layoutPosition: Int,
        item: ComponentStyleModel
    ) {
        // A new adapter is built on each call, so the earlier adapter and its click handler are
        // dropped.
        val adapter = VoteAdapter(item)
        adapter.addOnDebouncedChildClick(R.id.btn_vote) { _, view, i ->
            val votedItem = adapter.items.getOrNull(i) ?: return@addOnDebouncedChildClick
            // The vote is sent only through withLogin.
            view.context.withLogin {
                LikeUpdateHelper(
                    view.context,
                    votedItem.nodeComponentContentId,
                    votedItem.title,
                    35
                ).commitVote(
                    item.nodeComponentId ?: "",
                    (votedItem.likesCount?.toIntOrNull() ?: 0) + 1, owner, layoutPosition
                ) {
                    // The callback flag shows the wait dialog when true and dismisses it when
                    // false.
                    if (it) {
                        DialogManager.wait(view.context)
                    } else {
                        DialogManager.waitDismiss()
                    }
                }
            }
        }
        binding.rec.adapter = adapter
        item.propValue.dataList?.let {
            // Only the first two options are used, and the list is submitted only when exactly two
            // come back; with fewer, the grid stays empty.
            val taked = it.takeCompat(2)
            if (taked?.size == 2)
                adapter.submitList(taked)
        }
    }

    private fun votedPercent(binding: NewsItemVoteBinding, item: ComponentStyleModel) {
        val votedPercent = item.propValue.votedPercent
        // A non-empty percent list means votes exist: the voted drawable is used and both strings
        // are shown as given.
        if (votedPercent.isNotEmpty()) {
            binding.progressCount.progressDrawable = R.drawable.news_layer_list_voted.toDrawable()
            binding.tvLeftCount.text = votedPercent.getOrNull(0)
            binding.tvRightCount.text = votedPercent.getOrNull(1)
            votedPercent.getOrNull(0)?.let {
                // The progress comes from the left percent with its last three characters dropped,
                // so "62.5%" gives 62; anything unparsable gives 0.
                binding.progressCount.progress = it.dropLast(3).toIntOrNull() ?: 0
            }
        } else {
            // With no percentages, both labels read 0%, the not-voted drawable is used and the bar
            // is emptied.
            binding.tvLeftCount.text = "0%"
            binding.tvRightCount.text = "0%"
            binding.progressCount.progressDrawable = R.drawable.news_layer_list_not_vote.toDrawable()
            binding.progressCount.progress = 0
        }
    }

    /**
     * The card spans the full row of the outer list's grid.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }
}
