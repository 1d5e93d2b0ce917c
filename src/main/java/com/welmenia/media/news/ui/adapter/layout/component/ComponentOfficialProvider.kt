/*
 * Binds a full-width leader component: it fills in the leader's name, avatar and position, and the
 * introduce link opens a profile screen with those details. When the item has a data list, a tab
 * strip is linked to a pager backed by OfficialListPagerAdapter. The pager's height is set from
 * the row limit, and the "more" link opens the list for the selected tab. Every bind sets each
 * section's visibility both ways, so a recycled view never keeps the previous item's layout.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.ui.activity.LeaderProfileActivity
import com.welmenia.media.news.ui.adapter.layout.OfficialListPagerAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.news.startOfficialMore
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem12Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.theme.SkinTheme

/**
 * 领导活动
 */
class ComponentOfficialProvider(
    private val columnId: String?,
    private val columnName: String?
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem12Binding>() {

    override fun isFullSpanItem() = true

    override fun convert(binding: AppCommonItem12Binding, position: Int, item: ComponentStyleModel) {
        binding.tvName.text= item.propValue.leaderName
        binding.ivAvatar.loadImage(item.propValue.leaderImage,
            placeholderId = R.mipmap.pic_placeholder_3_4, errorId = R.mipmap.pic_placeholder_3_4)
        // A null position is shown as empty text, which also clears text left from an earlier
        // bind.
        binding.tvPosition.text=item.propValue.leaderPosition?:""
        binding.tvIntroduceMore.throttleClick{
            val propValue = item.propValue
            LeaderProfileActivity.start(propValue.leaderName,propValue.leaderPosition,propValue.leaderImage,propValue.leaderDescription)
        }
        // UI style 2 draws the component on a card background
        if (MMKVTenantOwner.uiStyle == 2){
            binding.root.componentDrawCardBg(binding.componentDivider)
        }

        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        val listData= item.propValue.dataList
        // With no data list, the tabs, divider, spacer, pager and more link are all hidden and
        // binding stops, leaving only the leader header.
        if (listData.isNullOrEmpty()) return binding.run {
            tabLayout.visibility=View.GONE
            divider.visibility=View.GONE
            space.visibility=View.GONE
            viewPager.visibility=View.GONE
            more.visibility=View.GONE

        }
        // The limits string sets the row count: null or empty gives 1, and "3" gives 3.
        val rowNumber=if(item.propValue.limits.isNullOrEmpty()) 1 else item.propValue.limits!!.toInt()
        // Null titles become empty tab labels so the array lines up with listData.
        val tabList=listData.map { it.title?:"" }.toTypedArray()

        // The tabs and divider show only for two or more lists; a single list shows the spacer in
        // their place.
        binding.tabLayout.visibility=if(listData.size > 1) View.VISIBLE else View.GONE
        binding.divider.visibility=if(listData.size > 1) View.VISIBLE else View.GONE
        binding.space.visibility=if(listData.size > 1) View.GONE else View.VISIBLE
        binding.viewPager.visibility=View.VISIBLE
        binding.more.visibility=View.VISIBLE
        binding.viewPager.adapter = OfficialListPagerAdapter(
            listData,
            rowNumber,
            columnId,
            columnName
        )
        binding.tabLayout.setViewPager(binding.viewPager,tabList)

        binding.tabLayout.currentTab = binding.tabLayout.currentTab
        // The pager is sized to fit every row, for example item height 200 times 3 rows gives 600.
        binding.viewPager.layoutParams=binding.viewPager.layoutParams.apply { height=MMKVTenantOwner.itemHeight*rowNumber }
        binding.more.throttleClick {
            // The selected tab is read at click time, so the link follows whichever tab is active
            // then.
            val model=listData[binding.tabLayout.currentTab]
            startOfficialMore {
                withString("jumpId",model.nodeComponentId)
                withString("nodeId",item.nodeId)
                withString("jumpTitle",model.title)
                withString("columnId",columnId)
                withString("columnName",columnName)
            }
        }
    }
}
