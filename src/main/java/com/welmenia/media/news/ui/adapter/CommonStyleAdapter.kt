/*
 * Turns each ComponentStyleModel into a row by mapping its itemViewType to a registered provider.
 * Providers that are not shown here handle most types. Three inner providers bind a horizontal
 * hot-video list, a horizontal media-group list and a live player with a channel strip.
 * hotVideoPool keys each bound hot-video RecyclerView by its list position, so scrollByPosition
 * can move it sideways. clearHotVideoPool should be called before the list is refreshed, because
 * positions then change meaning.
 */
package com.welmenia.media.news.ui.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.databinding.NewsItemDynamicLiveBinding
import com.welmenia.media.news.databinding.NewsItemHotVideoBinding
import com.welmenia.media.news.databinding.NewsItemMediaGroupBinding
import com.welmenia.media.news.ui.adapter.layout.DynamicLiveAdapter
import com.welmenia.media.news.ui.adapter.layout.HotVideoAdapter
import com.welmenia.media.news.ui.adapter.layout.MediaAdapter
import com.welmenia.media.news.ui.adapter.layout.component.ComponentBackgroundProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentBannerProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentCommonProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentDynamicNavigationProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentFinityWaterfallFlowProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentHeaderNewsProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentOfficialProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentTopMessageProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentVoteTwoProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentWaistSealProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyPieChartProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyTabProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemFooterProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeaderProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftImageRightTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftTextRightImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLiveCommonProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemMultigraphTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoTopTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialHotTopicProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialStaggeredProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextInsideImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopImageBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopTextBottomImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopicProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemVideoGridProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemVideoHorizontalProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemVideoStaggeredProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowGridProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowHeaderProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemWaterfallFlowStaggeredProvider
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.utils.PathUtils

/**
 * 版块组件列表：按 viewType 分发到各组件/条目样式
 * 列表样式 111-125 对应数据的 styleType 1-15，未注册的列表样式按纯文本(117)显示，其余未知组件显示为空白占位
 */
class CommonStyleAdapter(
    activity: FragmentActivity,
    owner: LifecycleOwner?,
    private val columnId: String?,
    private val columnName: String?,
    onApplyTabClick: (dealType: Int) -> Unit = {}
) : BaseMultiItemAdapter<ComponentStyleModel>() {

    /** 热点视频横向列表，按列表位置保存，跟随纵向滑动 */
    private val hotVideoPool = SparseArray<RecyclerView>()

    // Holds every type passed to register. onItemViewType uses it to tell a registered type from
    // an unknown one; init fills it before any lookup can happen.
    private val viewTypes = HashSet<Int>()

    init {
        // Providers that need a lifecycle use the given owner when there is one, otherwise the
        // activity.
        val lifecycleOwner = owner ?: activity
        register(1, ComponentBannerProvider(lifecycleOwner, columnId, columnName))
        register(2, ComponentKingKongProvider(lifecycleOwner, columnId, columnName))
        register(5, ItemLiveCommonProvider(columnId, columnName))
        register(8, ComponentMarqueeProvider(columnId, columnName))
        register(11, ComponentOfficialProvider(columnId, columnName))
        register(12, MediaGroupProvider())
        register(14, ComponentWaistSealProvider(columnId, columnName))
        register(19, ItemApplyProvider(lifecycleOwner.lifecycle, columnId, columnName))
        register(20, ComponentBackgroundProvider(lifecycleOwner))
        register(24, ComponentTopMessageProvider(lifecycleOwner, columnId, columnName))
        register(25, ItemWaterfallFlowHeaderProvider())
        register(26, ItemWaterfallFlowStaggeredProvider(columnId, columnName))
        register(27, ItemWaterfallFlowGridProvider(columnId, columnName))
        register(28, ItemSocialProvider(lifecycleOwner.lifecycle, columnId, columnName))
        register(29, ItemSocialStaggeredProvider(columnId, columnName))
        register(30, ComponentFinityWaterfallFlowProvider(columnId, columnName))
        register(31, DynamicLiveProvider())
        register(111, ItemLeftTextRightImageProvider(columnId, columnName))
        register(112, ItemLeftImageRightTextProvider(columnId, columnName))
        register(113, ItemMultigraphTextProvider(columnId, columnName))
        register(114, ItemTopImageBottomTextProvider(columnId, columnName))
        register(115, ItemTextInsideImageProvider(columnId, columnName))
        register(117, ItemTextProvider(columnId, columnName))
        register(118, ItemTopTextBottomImageProvider(columnId, columnName))
        register(119, ItemTopicProvider(columnId, columnName))
        register(120, ItemNewsVideoProvider(columnId, columnName))
        register(121, ItemNewsVideoTopTextProvider(columnId, columnName))
        register(122, ItemNewsVideoBottomTextProvider(columnId, columnName))
        register(126, HotVideoProvider())
        register(127, ComponentHeaderNewsProvider(lifecycleOwner, columnId, columnName))
        register(128, ComponentDynamicNavigationProvider(lifecycleOwner, columnId, columnName))
        register(129, ComponentVoteTwoProvider(lifecycleOwner, columnId, columnName))
        // Both 129 and 130 show the same vote component, each with its own provider instance.
        register(130, ComponentVoteTwoProvider(lifecycleOwner, columnId, columnName))
        register(1000, ItemVideoGridProvider(columnId, columnName))
        register(1001, ItemVideoHorizontalProvider(lifecycleOwner, columnId, columnName))
        register(1002, ItemVideoStaggeredProvider(columnId, columnName))
        register(2000, ItemHeaderProvider())
        register(2001, ItemSocialHotTopicProvider())
        register(2002, ItemFooterProvider(columnId, columnName))
        register(2003, ItemApplyMarqueeProvider())
        register(2004, ItemApplyPieChartProvider())
        register(2005, ItemApplyTabProvider(onApplyTabClick))
        // Catch-all type: onItemViewType sends any type that is not registered and not in 111..125
        // here.
        register(-1, ComponentCommonProvider())
        // Chooses the adapter type from the item's own itemViewType. For example, 126 is
        // registered and stays 126; 116 and 123 are not registered but fall in 111..125, so they
        // become 117, plain text; 50 is neither, so it becomes -1.
        onItemViewType { position, list ->
            val type = list[position].itemViewType
            when {
                type in viewTypes -> type
                type in 111..125 -> 117
                else -> -1
            }
        }
    }

    // Every type must go through here and not straight to addItemType, or onItemViewType would
    // never return it and would send its items to 117 or -1.
    private fun register(type: Int, provider: OnMultiItem<ComponentStyleModel, *>) {
        viewTypes.add(type)
        addItemType(type, provider)
    }

    /**
     * 刷新列表前释放已绑定的热点视频列表
     */
    fun clearHotVideoPool() = hotVideoPool.clear()

    /**
     * 跟随纵向滑动距离横向滚动指定位置的热点视频列表
     */
    fun scrollByPosition(position: Int, dx: Int) {
        // Does nothing for positions with no bound hot-video list. dx is applied horizontally
        // only.
        hotVideoPool[position]?.scrollBy(dx, 0)
    }

    /**
     * 标题栏：标题与更多入口
     */
    private fun NewsItemHotVideoBinding.bindTitle(item: ComponentStyleModel) =
        bindTitle(itemInclude.root, itemInclude.tvTitle, itemInclude.tvMore, item)

    // Shared title bar for the hot-video and media-group rows. The whole bar follows
    // isShowTitleLine; the title shows only when showListTitle is exactly true, so null hides it.
    // The "more" view follows hasMore() and opens details from the item's jump fields plus this
    // adapter's column.
    private fun bindTitle(root: View, title: android.widget.TextView, more: View, item: ComponentStyleModel) {
        root.isVisible = item.isShowTitleLine
        title.isVisible = item.propValue.showListTitle == true
        title.text = item.propValue.listTitle
        more.isVisible = item.propValue.hasMore()
        more.throttleClick {
            startDetails(more.context, item.propValue.jumpType, item.propValue.jumpContentType, item.propValue.jumpId,
                columnId = columnId, columnName = columnName, batchCode = item.propValue.batchCode)
        }
    }

    /**
     * 热点视频
     */
    private inner class HotVideoProvider : BaseComponentItemProvider<ComponentStyleModel, NewsItemHotVideoBinding>() {
        /**
         * Builds a fresh HotVideoAdapter on every bind and uses an empty list when dataList is
         * null. Item clicks look the model up with getOrNull on the captured list.
         */
        override fun convert(binding: NewsItemHotVideoBinding, position: Int, item: ComponentStyleModel) {
            binding.bindTitle(item)
            val list = item.propValue.dataList ?: emptyList()
            val adapter = HotVideoAdapter(item.propValue.styleType(1))
            adapter.submitList(list)
            adapter.setOnItemClickListener { _, view, index ->
                list.getOrNull(index).intro(view.context, columnId, columnName)
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = adapter
            // Records this RecyclerView for scrollByPosition, replacing any earlier entry under
            // the same position.
            hotVideoPool.put(position, binding.recyclerView)
        }

        override fun isFullSpanItem() = true
    }

    /**
     * 融媒号组
     */
    private inner class MediaGroupProvider : BaseComponentItemProvider<ComponentStyleModel, NewsItemMediaGroupBinding>() {
        /**
         * Binds the same way as the hot-video row, except that its RecyclerView is not put into
         * hotVideoPool, so scrollByPosition never moves it.
         */
        override fun convert(binding: NewsItemMediaGroupBinding, position: Int, item: ComponentStyleModel) {
            bindTitle(binding.itemInclude.root, binding.itemInclude.tvTitle, binding.itemInclude.tvMore, item)
            val list = item.propValue.dataList ?: emptyList()
            val adapter = MediaAdapter(position)
            adapter.submitList(list)
            adapter.setOnItemClickListener { _, view, index ->
                list.getOrNull(index).intro(view.context, columnId, columnName)
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = adapter
        }

        override fun isFullSpanItem() = true
    }

    /**
     * 动态直播：上方播放当前直播，下方切换直播间
     */
    private inner class DynamicLiveProvider : BaseComponentItemProvider<ComponentStyleModel, NewsItemDynamicLiveBinding>() {
        /**
         * The suppression covers play(), which redraws every channel row so that only the new
         * currentPosition looks selected.
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun convert(binding: NewsItemDynamicLiveBinding, position: Int, item: ComponentStyleModel) {
            // Returns without binding when dataList is null. An empty list still binds, but play
            // finds nothing to start.
            val list = item.propValue.dataList ?: return
            val adapter = DynamicLiveAdapter()
            adapter.submitList(list)
            // Selects a channel and rebuilds the player. An index outside the list returns before
            // anything changes. The stream URL is liveStream, falling back to mediaUrl, made
            // absolute. The play tag is the live's jumpId and the play position is this row's
            // position in the outer list.
            fun play(index: Int) {
                val live = list.getOrNull(index) ?: return
                adapter.currentPosition = index
                adapter.notifyDataSetChanged()
                binding.tvTitle.text = live.title
                GSYVideo.initCommonsVideoPlayerWithBuilder {
                    setUrl(PathUtils.absolutePath(live.liveStream ?: live.mediaUrl))
                    setVideoTitle(live.title)
                    setPlayTag(live.jumpId)
                    setPlayPosition(position)
                }.build(binding.videoPlayer)
            }
            adapter.setOnItemClickListener { _, _, index -> play(index) }
            binding.rec.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rec.adapter = adapter
            binding.tvEnterLiveHouse.throttleClick {
                // Reads currentPosition when clicked, so it opens whichever channel is selected at
                // that moment.
                list.getOrNull(adapter.currentPosition).intro(binding.root.context, columnId, columnName)
            }
            // The adapter is new on every bind, so this starts whatever channel the adapter's
            // initial currentPosition points to.
            play(adapter.currentPosition)
        }

        override fun isFullSpanItem() = true
    }
}
