/*
 * Builds a two-part dynamic navigation block for a list item: a row of tabs, one per column in the
 * style model's data list, above a paging banner whose pages hold each column's content. The
 * convert method creates a fresh Banner, inflates and styles the tab row, reshapes the data into
 * one content list per column and sizes the banner from the tallest column. Tabs and banner drive
 * each other: a user tap on a tab moves the banner, and a page change the user did not start moves
 * the tab. The mFromUser field is the shared flag that keeps these two paths from echoing each
 * other.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.target.Target
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemDynamicNavigationBinding
import com.welmenia.media.news.databinding.NewsItemTablayoutDnBinding
import com.welmenia.media.news.ui.adapter.layout.BannerDyNavAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme
import com.tornerex.dsltablayout.DslTabLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerLifecycleObserverAdapter

/**
 * <desc> 动态导航 </desc>
 */
class ComponentDynamicNavigationProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?
) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemDynamicNavigationBinding>() {

    /**
     * Vertical banner padding in pixels; it is set on each bind and also read later inside the
     * height callback.
     */
    internal var paddingV = 0
    private var paddingH = 0
    /**
     * Set from the tab callback on a non-reselect change and cleared after every banner page
     * selection, so a banner page change caused by a tab tap does not push the selection back to
     * the tab row.
     */
    internal var mFromUser = false
    /**
     * Rebinds from scratch on every call: a new Banner is built and the container is emptied.
     * Nothing is added when the data list is null.
     */
    override fun convert(
        binding: NewsItemDynamicNavigationBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // A new banner is made per bind and handed to both the tab row and the banner setup, so
        // each tab callback targets the banner of the same bind.
        val banner = Banner<List<DataListModel>, BannerDyNavAdapter>(context)
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        // Without this, a reused view would stack a second tab row and banner under the old ones.
        binding.container.removeAllViews()
        item.propValue.dataList?.apply {
            // The tab row is fixed at 40dp high and sized to its content in width.
            val tabView = getTabView(binding.container.context, this, banner).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        40f.dp2px().toInt()
                    )
            }
            // Kept so the banner's page listener can move the tab selection.
            val tabLayout = tabView.findViewById<DslTabLayout>(R.id.dslTabLayout)
            binding.container.addView(tabView)
            // Outer index matches the tab index, because convertData emits one inner list per
            // column, even an empty one.
            val dataList = convertData(item)
            // 最大行数，默认 6
            val size = dataList.maxOfOrNull { it.size }
                ?.coerceAtMost(item.propValue.limits?.toIntOrNull() ?: 6)
            // Card style 2 uses 8dp vertical and 14dp horizontal padding; any other style uses 4dp
            // and 20dp.
            if (MMKVTenantOwner.uiStyle == 2) {
                paddingV = 8f.dp2px().toInt()
                paddingH = 14f.dp2px().toInt()
            } else {
                paddingV = 4f.dp2px().toInt()
                paddingH = 20f.dp2px().toInt()
            }
            binding.container.addView(
                getBannerView(
                    owner,
                    item,
                    dataList,
                    tabLayout,
                    banner
                ) { itemHeight ->
                    size?.let {
                        // Banner height is row height times the capped row count plus top and
                        // bottom padding. For example, itemHeight 60px, size 3 and paddingV 8px
                        // give 60 * 3 + 16 = 196px. If the data list is empty, size is null and
                        // the height stays unchanged.
                        banner.layoutParams = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            itemHeight * it + paddingV * 2
                        )
                    }
                }.apply {
                    // Padding goes on the banner itself, which is why it appears in the height sum
                    // above.
                    setPadding(
                        paddingH,
                        paddingV,
                        paddingH,
                        paddingV
                    )
                })
        }
    }

    /**
     * Reports true for every item this provider binds.
     */
    override fun isFullSpanItem(): Boolean {
        return true
    }

    /**
     * 添加 tabView
     */
    private fun getTabView(
        context: Context, columns: List<DataListModel>, banner: Banner<List<DataListModel>, BannerDyNavAdapter>?
    ): View {
        // Each column gets one inflated tab item. The title text is set only for columns without
        // an icon. Titles longer than 10 characters are cut to their first 10 followed by "...".
        return context.layoutInflater(R.layout.news_item_tablayout_dn).apply {
            NewsItemTablayoutDnBinding.bind(this).dslTabLayout.apply {
                removeAllViews()
                columns.forEach { model ->
                    addView(layoutInflater(R.layout.tablayout_text_image_dy).apply {
                        val ivImage = findViewById<View>(R.id.iv_image) as? AppCompatImageView
                        val title = findViewById<View>(R.id.tv_title) as? AppCompatTextView
                        if (!model.isIconVisible && title != null) {
                            val text = model.title?.let {
                                if (it.length > 10) {
                                    "${it.substring(0, 10)}..."
                                } else it
                            }
                            title.text = text
                        }
                    })
                }
                configTabLayoutConfig {
                    tabSelectColor = SkinTheme.colorPrimary()
                    tabDeselectColor = R.color.app_main_text_color_60.toColorInt()
                    tabIndicator.apply {
                        indicatorStyle = 2
                        indicatorWidth = 14f.dp2px().toInt()
                        indicatorHeight = 2f.dp2px().toInt()
                        indicatorAnim = true
                        val builder = DrawableCreator.Builder()
                        builder.setSolidColor(SkinTheme.colorPrimary())
                        builder.setCornersRadius(2f.dp2px())
                        indicatorDrawable = builder.build()
                    }
                    // On a reselect, the last selected index is looked up in columns and that
                    // column's jump fields are passed to startDetails. A missing column passes
                    // nulls. On a new selection, a user tap moves the banner to item index + 1, so
                    // tab 0 goes to item 1.
                    onSelectIndexChange = { prePosition: Int, selectIndex: List<Int>, reSelect: Boolean, fromUser: Boolean ->

                        if (reSelect) {
                            // 重新选中 更换跳转
                            val column = columns.getOrNull(selectIndex.last())
                            startDetails(
                                context,
                                column?.jumpType,
                                column?.jumpContentType,
                                column?.jumpId,
                                column?.jumpUrl,
                                column?.relatedColumnName
                            )
                        } else {
                            mFromUser = fromUser
                            if (fromUser) {
                                //如果是用户点击的Tab，切换Banner
                                banner?.setCurrentItem(selectIndex.last() + 1)
                            }

                        }

                    }
                    // Icon columns load the selected or unselected image instead of using default
                    // text styling. The target height is 22dp when selected and 20dp otherwise.
                    // Width keeps the source aspect ratio with a minimum of 1: a 100x50 source at
                    // a 44px height gives 88px. If either source dimension is not positive, both
                    // sizes fall back to Target.SIZE_ORIGINAL.
                    onStyleItemView =
                        { onTabItemView: View, position: Int, isSelect: Boolean ->
                            val column = columns.getOrNull(position)
                            if (column != null && column.isIconVisible) {
                                val img =
                                    onGetIcoStyleView(onTabItemView, position) as? ImageView
                                img?.let {
                                    val max = (if (isSelect) 22f.dp2px() else 20f.dp2px()).toInt()
                                    img.loadGlide(column.getImageUrl(isSelect)) {
                                        var imageHeight: Int = max
                                        val sourceWidth = column.getImageWidth(isSelect)
                                        val sourceHeight = column.getImageHeight(isSelect)
                                        var imageWidth: Int =
                                            if (sourceWidth > 0 && sourceHeight > 0) {
                                                (sourceWidth * imageHeight / sourceHeight).coerceAtLeast(1)
                                            } else -1
                                        if (imageWidth == -1 || imageHeight == -1) {
                                            imageWidth = Target.SIZE_ORIGINAL
                                            imageHeight = Target.SIZE_ORIGINAL
                                        }
                                        override(
                                            imageWidth,
                                            imageHeight
                                        )
                                    }
                                }

                            } else {
                                onUpdateItemStyle(onTabItemView, position, isSelect)
                            }
                        }
                    // Both lookups ignore the index and find the view by id inside the given tab
                    // item.
                    onGetIcoStyleView = { onTabItemView: View, index: Int ->
                        onTabItemView.findViewById<View>(
                            R.id.iv_image
                        ) as? AppCompatImageView
                    }
                    onGetTextStyleView = { onTabItemView: View, index: Int ->
                        onTabItemView.findViewById<View>(
                            R.id.tv_title
                        ) as? AppCompatTextView
                    }
                }
            }
        }
    }

    /**
     * Configures the passed banner in place and returns it, so the caller adds the same instance
     * that the tab callbacks hold.
     */
    private fun getBannerView(
        owner: LifecycleOwner,
        item: ComponentStyleModel,
        dataList: List<List<DataListModel>>,
        tabLayout: DslTabLayout?,
        banner: Banner<List<DataListModel>, BannerDyNavAdapter>,
        block: ((Int) -> Unit),
    ): Banner<List<DataListModel>, BannerDyNavAdapter> {
        return banner.apply {
            // Auto-loop is off only when switchInterval is exactly 0; a null interval loops.
            isAutoLoop(item.propValue.switchInterval != 0)
            // The interval is read as seconds. 5 gives 5000ms, and null falls back to 3000ms.
            setLoopTime((item.propValue.switchInterval ?: 3) * 1000L)
            // The adapter reports a row height through its callback, which is forwarded to block
            // so convert can size the banner.
            setAdapter(
                BannerDyNavAdapter(
                    context,
                    item,
                    dataList,
                    columnId,
                    columnName
                ) { count ->
                    block(count)

                })
            // This ties the banner's auto-loop start and stop to the owner's lifecycle while the
            // banner is attached.
            addBannerLifecycleObserverWhileAttached(owner)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                // A page change the user did not start through a tab moves the tab selection. The
                // flag is cleared on every selection, so only the single page change after a tab
                // tap is skipped.
                override fun onPageSelected(position: Int) {
                    if (!mFromUser) {
                        tabLayout?.setCurrentItem(position)
                    }
                    mFromUser = false
                }

                override fun onPageScrollStateChanged(state: Int) {
                }


            })
        }

    }

    /**
     * 将数据进行整理
     * */
    private fun convertData(item: ComponentStyleModel): MutableList<MutableList<DataListModel>> {
        // A column with a null content list becomes an empty list rather than being dropped, so
        // indexes stay aligned with the tabs.
        return mutableListOf<MutableList<DataListModel>>().apply {
            item.propValue.dataList?.forEach {
                this.add(it.contentList?.toMutableList() ?: mutableListOf())
            }
        }
    }

}

/**
 * Like addBannerLifecycleObserver, but the owner holds the banner only while it is attached, so a
 * banner that a rebind replaces is not kept by the owner's lifecycle.
 */
internal fun Banner<*, *>.addBannerLifecycleObserverWhileAttached(owner: LifecycleOwner) {
    // One observer instance is shared by both callbacks, so each detach removes exactly the object
    // that the matching attach added.
    val observer = BannerLifecycleObserverAdapter(owner, this)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = owner.lifecycle.addObserver(observer)

        override fun onViewDetachedFromWindow(v: View) = owner.lifecycle.removeObserver(observer)
    })
}
