/*
 * Binds an appointment record into a shared news-style item layout with a title, start time,
 * author name, cover image and a hot/live badge. Every field is read through a nullable item, so a
 * null record leaves the text empty instead of crashing.
 */
package com.welmenia.media.center.ui.adapter

import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseBindingAdapter4
import com.welmenia.media.center.R
import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.viewHot

class AppointmentAdapter : BaseBindingAdapter4<AppointmentModel.Record, AppCommonItem6Binding>() {
    override fun onBindViewHolder(
        binding: AppCommonItem6Binding,
        position: Int,
        item: AppointmentModel.Record?
    ) {
        binding.run {
            tvNewsTitle.text = item?.title
            itemInclude.run {
                tvTime.text = item?.startTime.formatTime()
                // The time row is hidden when startTime is null or empty, so whatever formatTime
                // returns for a missing value is never shown.
                tvTime.isVisible = !item?.startTime.isNullOrEmpty()
                tvAuthor.text = item?.userName
                tvAuthor.isVisible = !item?.startTime.isNullOrEmpty()
            }
            ivNews.loadImage(item?.coverImg, errorId = R.mipmap.pic_placeholder_16_9)
            hotRoot.viewHot(item?.liveStatus, item?.viewCount, true)
        }
    }

}
