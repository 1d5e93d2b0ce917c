/*
 * Lists the channels of a LiveModel and tracks which one is selected, driven by clicks and by
 * LiveEventBus events. lazyInit takes the model and jumpId from the arguments create built,
 * selects the first channel and hands the list to ChannelTvAdapter. Row clicks, tab resets and
 * program selections all rewrite isChoose on the shared ChannelModel objects and redraw the list,
 * and the adapter turns isChoose into the title color. All event keys are built by channelKey with
 * this fragment's jumpId, so only listeners using the same jumpId see them.
 */
package com.welmenia.media.news.ui.fragment.channel

import com.welmenia.media.extensions.viewBinding
import android.os.Bundle
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.databinding.NewsChannelChildBinding
import com.welmenia.media.news.databinding.NewsItemChannelBinding
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.model.LiveModel
import com.welmenia.media.theme.SkinTheme

class ChannelTvFragment : BaseLazyFragment(R.layout.news_channel_child) {

    private val binding: NewsChannelChildBinding by viewBinding()

    override fun lazyInit() {
        val jumpId = requireArguments().getString(JUMP_ID)
        val data = requireArguments().getParcelable<LiveModel>(DATA)
        // The mapping mutates and returns the existing models, leaving index 0 as the single
        // chosen item; a null model or list yields null.
        var dataList = data?.dataList?.mapIndexed { index, channelModel ->
            if (index == 0) channelModel.isChoose = true
            else channelModel.isChoose = false
            channelModel
        }

        val adapter = ChannelTvAdapter(jumpId)
        with(binding) {
            recyclerView.adapter = adapter
        }
        adapter.setList(dataList)

        // Clearing every other row before redraw keeps exactly one highlight; e.g. clicking
        // position 1 of three posts that channel after a 500 ms delay.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { index, channelModel ->
                channelModel.isChoose = position == index
            }
            adapter.notifyDataSetChanged()
            adapter.getItemOrNull(position)?.let {
                LiveEventBus.get(
                    channelKey("event_key_channel_selected", jumpId),
                    ChannelModel::class.java
                ).postDelay(it, 500)
            }
        }

        // Observation ends when the view lifecycle is destroyed; the Boolean value is not read, so
        // any reset event unselects all rows.
        LiveEventBus.get(
            channelKey("event_key_channel_tab_reset", jumpId),
            Boolean::class.java
        ).observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(t: Boolean?) {
                adapter.data.forEach {
                    it.isChoose = false
                }
                adapter.notifyDataSetChanged()
            }
        })

        LiveEventBus.get(
            channelKey("event_key_program_selected", jumpId),
            Map::class.java
        ).observe(viewLifecycleOwner, object : Observer<Map<*, *>> {
            override fun onChanged(data: Map<*, *>) {
                if (data.keys.isNotEmpty()) {
                    // Keys are cast to String, so a non-String key throws; the first non-empty key
                    // picks the ChannelModel, and a null value leaves the list as it is.
                    val key = data.keys.filter { (it as String).isNotEmpty() }.firstOrNull()
                    key?.let {
                        (data.get(key) as ChannelModel?)?.let { channel ->
                            adapter.data.forEach {
                                // Matching is by jumpId, so several rows sharing one jumpId are
                                // all highlighted together.
                                it.isChoose = channel.jumpId == it.jumpId
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })


    }

    companion object {
        private const val JUMP_ID = "jumpId"
        private const val DATA = "data"
        /**
         * Puts the model and jumpId into the arguments Bundle that lazyInit later reads; a null
         * jumpId is allowed.
         */
        fun create(model: LiveModel, jumpId: String?): ChannelTvFragment {
            val fragment = ChannelTvFragment()
            val arguments = Bundle()
            arguments.putParcelable(DATA, model)
            arguments.putString(JUMP_ID, jumpId)
            fragment.arguments = arguments
            return fragment
        }
    }

    inner class ChannelTvAdapter(val jumpId: String?) :
        BaseQuickAdapter<ChannelModel, BaseViewHolder>(R.layout.news_item_channel) {

        override fun convert(holder: BaseViewHolder, item: ChannelModel) {
            val binding = NewsItemChannelBinding.bind(holder.itemView)
            binding.tvNewsName.text = item.title
            // Selected rows show the skin's primary color and the rest a fixed text color, so a
            // redraw is needed after isChoose changes.
            binding.tvNewsName.setTextColor(if (item.isChoose) SkinTheme.colorPrimary() else toColorInt(R.color.app_main_text_color_90))
            binding.tvNewsName.setTextSize(16.0f)
            binding.ivHead.loadImage(item.getThumbUrl(), R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            // Posts this row's ChannelModel immediately on the playback-change key, unlike the
            // delayed row-click event.
            binding.ivMore.throttleClick {
                LiveEventBus.get(
                    channelKey("event_key_playback_change", jumpId),
                    ChannelModel::class.java
                ).post(item)
            }
        }
    }

}
