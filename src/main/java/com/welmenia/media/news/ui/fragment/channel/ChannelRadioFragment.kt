/*
 * Shows a LiveModel's channels as a selectable list and keeps the highlighted row in step with
 * LiveEventBus events. lazyInit reads the model and jumpId that create stored, marks the first
 * channel chosen and fills ChannelRadioAdapter. A row click moves the highlight and posts that
 * channel, a tab-reset event clears the highlight, and a program-selected event moves it to the
 * matching channel. Every key goes through channelKey with this fragment's jumpId, and the adapter
 * colors each title from isChoose on the shared ChannelModel objects.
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

class ChannelRadioFragment : BaseLazyFragment(R.layout.news_channel_child) {

    private val binding: NewsChannelChildBinding by viewBinding()

    override fun lazyInit() {
        val jumpId = requireArguments().getString(JUMP_ID)
        val data = requireArguments().getParcelable<LiveModel>(DATA)
        // mapIndexed hands back the same ChannelModel objects with isChoose set, so only index 0
        // starts highlighted; a missing model or list leaves dataList null.
        var dataList = data?.dataList?.mapIndexed { index, channelModel ->
            if (index == 0) channelModel.isChoose = true
            else channelModel.isChoose = false
            channelModel
        }

        val adapter = ChannelRadioAdapter(jumpId)
        with(binding) {
            recyclerView.adapter = adapter
        }
        adapter.setList(dataList)

        // With four rows, clicking position 2 leaves only that row chosen and redraws all rows so
        // the old highlight loses its color; the channel is posted 500 ms later.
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

        // Bound to viewLifecycleOwner, so it stops with the view; the posted Boolean is ignored
        // and any reset clears every highlight.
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
                    // Keys must be Strings or the cast throws; for {"" to a, "x" to b} the key "x"
                    // wins and rows whose jumpId equals b's jumpId are highlighted.
                    val key = data.keys.filter { (it as String).isNotEmpty() }.firstOrNull()
                    key?.let {
                        (data.get(key) as ChannelModel?)?.let { channel ->
                            adapter.data.forEach {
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
         * Stores the model and jumpId under DATA and JUMP_ID for lazyInit to read back; jumpId may
         * be null.
         */
        fun create(model: LiveModel, jumpId: String?): ChannelRadioFragment {
            val fragment = ChannelRadioFragment()
            val arguments = Bundle()
            arguments.putParcelable(DATA, model)
            arguments.putString(JUMP_ID, jumpId)
            fragment.arguments = arguments
            return fragment
        }
    }

    inner class ChannelRadioAdapter(val jumpId: String?) :
        BaseQuickAdapter<ChannelModel, BaseViewHolder>(R.layout.news_item_channel) {

        override fun convert(holder: BaseViewHolder, item: ChannelModel) {
            val binding = NewsItemChannelBinding.bind(holder.itemView)
            binding.tvNewsName.text = item.title
            // The chosen row takes the current skin's primary color, so isChoose has to change
            // before notifyDataSetChanged for the color to follow.
            binding.tvNewsName.setTextColor(if (item.isChoose) SkinTheme.colorPrimary() else toColorInt(R.color.app_main_text_color_90))
            binding.tvNewsName.setTextSize(16.0f)
            binding.ivHead.loadImage(item.getThumbUrl(), R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            // Posts this row's ChannelModel at once on the playback-change key, apart from the
            // delayed row-click event.
            binding.ivMore.throttleClick {
                LiveEventBus.get(
                    channelKey("event_key_playback_change", jumpId),
                    ChannelModel::class.java
                ).post(
                    item
                )
            }
        }
    }
}
