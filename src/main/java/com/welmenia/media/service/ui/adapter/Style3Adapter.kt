/*
 * Binds a service category card with a bold title, a "more" link and a two-column grid of the
 * category's child services. Tapping "more" opens the full service list with the category id as
 * jumpId. Tapping a child records it and then opens its details. It follows the same flow as
 * Style1Adapter, but uses two columns, no card shadow and a grid divider. Each bind creates a new
 * child adapter and layout manager, while the divider is kept across binds.
 */
package com.welmenia.media.service.ui.adapter

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.service.addServiceRecord
import com.welmenia.media.service.databinding.ServiceItemStyle3Binding
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.provider.service.startAllService
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.widget.decoration.DividerOrientation

class Style3Adapter : BaseBindingAdapter4<ServiceDataModel, ServiceItemStyle3Binding>() {

    override fun onBindViewHolder(
        binding: ServiceItemStyle3Binding,
        position: Int,
        item: ServiceDataModel?
    ) {
        binding.tvOutTitle.text = item?.name
        binding.tvOutTitle.setTypeface(binding.tvOutTitle.typeface, Typeface.BOLD)

        binding.tvMore.run {
            // A null item or a null result from isShowMore both leave the link hidden, because
            // only a literal true shows it.
            isVisible = item?.isShowMore(2) == true
            throttleClick {
                startAllService {
                    withString("jumpId", item?.id)
                }
            }
        }

        val adapter = Style3ChildItemAdapter()
        // The span of 2 matches isShowMore(2) and takeServiceEntityList(2), where Style1Adapter
        // uses 4 for all three.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        // The divider is added only once per RecyclerView, so a recycled row keeps a single
        // decoration.
        if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.divider {
            setDivider(8, true)
            startVisible = true
            orientation = DividerOrientation.GRID
        }
        adapter.submitList(item?.takeServiceEntityList(2))

        //点击调起推荐详情
        adapter.setOnDebouncedItemClick { _, _, position ->
            adapter.getItem(position)?.let {
                //记录点击的服务
                it.addServiceRecord()
                // addServiceRecord runs before startDetails, so the click is recorded before
                // navigation begins.
                it.run {
                    startDetails(
                        context,jumpType,jumpContentType,jumpId,jumpUrl,name
                    )
                }
            }
        }
    }
}
