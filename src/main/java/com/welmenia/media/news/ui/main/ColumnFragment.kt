/*
 * Shows a row of column tabs over a ViewPager of child pages, built from column data that
 * ColumnViewModel loads for jumpId. lazyInit starts the load and observes the view model's
 * LiveData, switching the state layout between loading, content, empty and error. Each content
 * emission rebuilds the pages and tab views, styles them by the immersion flags and the skin, and
 * wires the more button. Tab changes post a ColumnTabEvent carrying the column's navBg and
 * logoImage. The more button opens ColumnMoreActivity, and the index it returns selects a tab.
 */
package com.welmenia.media.news.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.bumptech.glide.request.target.Target
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadGlide
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentColumnBinding
import com.welmenia.media.news.model.ColumnSelectModel
import com.welmenia.media.news.model.ColumnTabEvent
import com.welmenia.media.news.ui.adapter.ColumnTabAdapter
import com.welmenia.media.news.ui.getDefaultIndex
import com.welmenia.media.news.viewmodels.ColumnViewModel
import com.welmenia.media.style.model.Column
import com.welmenia.media.theme.SkinTheme
import com.tornerex.dsltablayout.DslTabLayout
import com.tornerex.dsltablayout.ViewPager1Delegate
import org.greenrobot.eventbus.EventBus

class ColumnFragment : BaseLazyFragment(R.layout.news_fragment_column) {
    /**
     * Passed to the view model as the load key and sent in every ColumnTabEvent, so it must be set
     * before lazyInit runs.
     */
    @JvmField
    var jumpId: String? = null

    /**
     * 是否为沉浸式Tablayout
     */
    @JvmField
    var isImmersion = false

    /**
     * 是否有顶部Search View
     */
    @JvmField
    var isTopSearch = false

    /**
     * Read only after the view exists, from lazyInit and the callbacks it sets up.
     */
    private val binding: NewsFragmentColumnBinding by viewBinding()

    private val viewModel: ColumnViewModel by viewModels()
    /**
     * Registered in a property initializer, so it exists before the fragment starts, which the
     * result API needs. A result without the index extra gives -1.
     */
    private val mColumnMoreActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // 处理返回数据
            val index = it.data?.getIntExtra("key_result_index", -1) ?: -1
            binding.dslTabLayout.setCurrentItem(index, true, true)
        }
    }

    /**
     * A tap on the loading view reloads with the same jumpId. A null column table still counts as
     * content and builds an empty tab row with activeIdx 0.
     */
    override fun lazyInit() {
        viewModel.getStaticColumns(jumpId)

        binding.stateLayout.onLoading {
            viewModel.getStaticColumns(jumpId)
        }

        viewModel.columnTables.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            val columns = it?.columns ?: emptyList()
            val activeIdx = it?.activeIdx ?: 0
            setupTabLayout(columns, activeIdx)
            setupColumnMore(columns)
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner)
        {
            binding.stateLayout.showError()
        }
    }

    /**
     * Order matters: the pager gets its adapter and the delegate before the tab views are added
     * and the default tab is selected.
     */
    private fun setupTabLayout(
        columns: List<Column>,
        activeIdx: Int,
    ) {
        // 设置ViewPager预加载所有子Fragment
        binding.viewPager.offscreenPageLimit =
            if (columns.size > 1) columns.size - 1 else -1
        // Each child page gets the same immersion and search flags, so pages match the tab style
        // chosen below.
        binding.viewPager.adapter = ColumnTabAdapter(this@ColumnFragment, columns.map {
            ChildrenColumnFragment.create(
                it,
                isImmersion,
                isTopSearch
            )
        })
        // 同步viewPager和tabLayout
        ViewPager1Delegate.install(binding.viewPager, binding.dslTabLayout)
        // tablayout对其为cms后台“activeIdx" 属性，例如 值为1（index从0开始），则所所在 index 1 的tablayout item处于显示状态
        val defaultIndex = columns.getDefaultIndex(activeIdx)
        // Five columns give an offscreen limit of 4, so all five pages stay built; zero or one
        // column gives -1.
        val tabLayout = binding.dslTabLayout
        addAllColumnTabItem(tabLayout, columns)
        // activeIdx cms默认栏目
        binding.dslTabLayout.setCurrentItem(defaultIndex, true, true)

        // Immersion with a top search uses a wide, short, gradient indicator and colors chosen by
        // SkinTheme.isTopDark(). Every other case uses the primary color and a small solid,
        // rounded indicator.
        tabLayout.configTabLayoutConfig {
            if (isImmersion && isTopSearch) {
                tabSelectColor = if (SkinTheme.isTopDark()) {
                    R.color.app_main_text_color_90.toColorInt()
                } else {
                    R.color.app_def_main_color.toColorInt()
                }
                tabDeselectColor = if (SkinTheme.isTopDark()) {
                    R.color.app_main_text_color_60.toColorInt()
                } else {
                    R.color.color_white_90.toColorInt()
                }
                tabLayout.tabIndicator.apply {
                    indicatorStyle = 2
                    indicatorWidth = 36f.dp2px().toInt()
                    indicatorHeight = 6f.dp2px().toInt()
                    indicatorYOffset = 7f.dp2px().toInt()
                    indicatorAnim = true

                    indicatorDrawable = DrawableCreator.Builder().apply {
                        if (SkinTheme.isTopDark()) {
                            setGradientColor(SkinTheme.colorPrimary(), SkinTheme.colorPrimary().applyAlpha(0.0f))
                        } else {
                            setGradientColor(
                                R.color.app_def_main_color.toColorInt(),
                                R.color.app_def_main_color.toColorInt().applyAlpha(0.0f)
                            )
                        }
                        setGradientAngle(360)
                    }.build()
                }
                binding.ivMore.setImageResource(
                    if (SkinTheme.isTopDark()) R.mipmap.icon_nav_more_black else R.mipmap.icon_nav_more_white
                )
            } else {
                // 选中选项的颜色
                tabSelectColor = SkinTheme.colorPrimary()
                // 未选中选项的颜色
                tabDeselectColor = R.color.app_main_text_color_60.toColorInt()
                // indicator 相关设置
                tabLayout.tabIndicator.apply {
                    indicatorStyle = 2
                    indicatorWidth = 14f.dp2px().toInt()
                    indicatorHeight = 2f.dp2px().toInt()
                    indicatorAnim = true
                    indicatorDrawable = DrawableCreator.Builder().apply {
                        setSolidColor(SkinTheme.colorPrimary())
                        setCornersRadius(2f.dp2px())
                    }.build()
                }
                binding.ivMore.setImageResource(R.mipmap.icon_nav_more_black)
            }

            // This assignment replaces the tab layout's selection handling, so the selection is
            // forwarded to the ViewPager delegate here to keep the pager in step. The event is
            // posted, so it goes out after this handler returns.
            onSelectIndexChange = { fromIndex, select, animate, fromUser ->
                val index = select.first()
                tabLayout.post {
                    sendSwitchTabEvent(columns, index)
                }
                tabLayout._viewPagerDelegate
                    ?.onSetCurrentItem(
                        fromIndex,
                        select.last(),
                        animate,
                        fromUser
                    )
            }

            // Icon columns load the image for the selected or unselected state and skip the
            // default item styling. Text columns fall back to onUpdateItemStyle.
            onStyleItemView = { itemView, index, select ->
                val column = columns.getOrNull(index)
                if (column?.isIconVisible() == true) {
                    val iv = onGetIcoStyleView(itemView, index) as? ImageView
                    iv?.loadGlide(column.getImageUrl(select)) {
                        var overrideW = column.getImageWidth(select)
                        var overrideH = column.getImageHeight(select)
                        // Icons taller than 22 dp in px are scaled down to that height, keeping
                        // their aspect ratio. A -1 width is left for the check below.
                        val maxH = 22f.dp2px()
                        // Example: a 60 by 90 px icon at a density where 22 dp is 66 px becomes 60
                        // * 66 / 90 = 44 by 66 px. The float product is truncated by toInt.
                        if (overrideW != -1 && overrideH > maxH) {
                            overrideW = (overrideW * maxH / overrideH).toInt()
                            overrideH = maxH.toInt()
                        }

                        // If either size is -1, both are loaded at the original size. This
                        // includes a -1 height, which the scale-down check above lets through.
                        if (overrideW == -1 || overrideH == -1) {
                            overrideW = Target.SIZE_ORIGINAL
                            overrideH = Target.SIZE_ORIGINAL
                        }

                        override(overrideW, overrideH)
                    }
                } else {
                    onUpdateItemStyle(itemView, index, select)
                }
            }

            // These lookups find the views in the item layout that addAllColumnTabItem inflates.
            onGetIcoStyleView = { parent, _ ->
                parent.findViewById<View>(R.id.iv_image) as? AppCompatImageView
            }

            onGetTextStyleView = { parent, _ ->
                parent.findViewById<View>(R.id.tv_title) as? AppCompatTextView
            }
        }

        // Immersion hides the divider, and the top search mode also makes the tab background
        // transparent.
        if (isImmersion) {
            binding.tabLayoutRoot.setBackgroundResource(if (isTopSearch) R.color.transparent else R.color.app_def_main_color)
            binding.divider.visibility = View.GONE
        } else {
            binding.tabLayoutRoot.setBackgroundResource(R.color.app_def_main_color)
            binding.divider.visibility = View.VISIBLE
        }
        // The starting tab was selected before this block assigned onSelectIndexChange, so the
        // event for the tab shown after setup is sent here.
        tabLayout.post {
            sendSwitchTabEvent(columns, tabLayout.currentItemIndex)
        }
    }

    private fun setupColumnMore(columns: List<Column>) {
        // Each click builds a fresh list from the current columns and marks only the tab that is
        // selected at that moment.
        binding.ivMore.throttleClick {
            val currentItemIndex = binding.dslTabLayout.currentItemIndex
            val columnList = columns.mapIndexed { index, column ->
                ColumnSelectModel(
                    column.title,
                    column.jumpId,
                    index == currentItemIndex
                )
            }

            val intent = Intent(requireContext(), ColumnMoreActivity::class.java)
            // The chosen index comes back through mColumnMoreActivityLauncher.
            intent.putParcelableArrayListExtra("key_tab_list", columnList as ArrayList<ColumnSelectModel>)
            mColumnMoreActivityLauncher.launch(intent)
        }
    }

    /**
     * A null list or an out-of-range index still posts an event, with null navBg and logoImage.
     */
    fun sendSwitchTabEvent(columns: List<Column>?, index: Int) {
        val column = columns?.getOrNull(index)
        EventBus.getDefault().post(ColumnTabEvent(jumpId, column?.navBg, column?.logoImage))
    }

    override fun onBackClick(): Boolean {
        // Returns whether a child fragment handled the back press.
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }

    private fun addAllColumnTabItem(
        tabLayout: DslTabLayout,
        columns: List<Column>
    ) {
        // Clearing first keeps a repeated emission from adding a second set of tabs.
        tabLayout.removeAllViews()
        columns.forEach { column ->
            val tabTextView: View = tabLayout.layoutInflater(R.layout.tablayout_text_image_item)
            val tabImageView = tabTextView.findViewById<View>(R.id.iv_image) as? AppCompatImageView
            val title = tabTextView.findViewById<View>(R.id.tv_title) as? AppCompatTextView
            // Only text columns get a title here. Icon columns get their image in onStyleItemView.
            if (!column.isIconVisible() && title != null) {
                title.text = column.title
            }
            tabLayout.addView(tabTextView)
        }
    }
}
