/*
 * Binds a service category card: a shadowed root, a bold title, a "more" link and a four-column
 * grid of the category's child services. Tapping "more" opens the full service list with the
 * category id as jumpId. Tapping a child first records it with addServiceRecord and then opens its
 * details. Each bind builds a fresh Style1ChildItemAdapter and GridLayoutManager for the nested
 * list, so a recycled card never keeps the previous category's children.
 */
package com.welmenia.media.service.ui.adapter

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.setShadow
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.service.addServiceRecord
import com.welmenia.media.service.databinding.ServiceItemStyle1Binding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.provider.service.startAllService
import com.welmenia.media.style.common.startDetails

class Style1Adapter : BaseBindingAdapter4<ServiceDataModel, ServiceItemStyle1Binding>() {
    override fun onBindViewHolder(
        binding: ServiceItemStyle1Binding,
        position: Int,
        item: ServiceDataModel?
    ) {
        binding.root.setShadow(
            elevation = 16f,
            alpha = 0.2f
        )

        binding.tvOutTitle.text = item?.name
        binding.tvOutTitle.setTypeface(binding.tvOutTitle.typeface, Typeface.BOLD)

        binding.tvMore.run {
            // A null item or a null result from isShowMore both compare unequal to true, so the
            // link stays hidden.
            isVisible = item?.isShowMore(4) == true
            throttleClick {
                startAllService {
                    withString("jumpId", item?.id)
                }
            }
        }

        val adapter = Style1ChildItemAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        // The count 4 passed here matches the grid span and the isShowMore(4) check above.
        adapter.submitList(item?.takeServiceEntityList(4))

        //点击调起推荐详情
        adapter.setOnDebouncedItemClick { _, _, position ->
            adapter.getItem(position)?.let {
                //记录点击的服务
                it.addServiceRecord()
                // The click is recorded before startDetails runs, so it is logged even if opening
                // the details fails.
                it.run {
                    startDetails(
                        context, jumpType, jumpContentType, jumpId, jumpUrl, name
                    )
                }
            }
        }
    }
}
