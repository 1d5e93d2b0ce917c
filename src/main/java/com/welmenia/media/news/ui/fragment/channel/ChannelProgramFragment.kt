/*
 * Shows a channel's program schedule as two lists: dates on the left, and on the right the
 * programs for the selected date. The ViewModel loads the schedule, and a state layout switches
 * between loading, error, empty and content. When data arrives, the date flagged as chosen fills
 * the right list. A program is marked chosen by the stored program id or, for the playing channel,
 * by state "1". Tapping a date rebuilds the right list after a delay. Tapping a selectable program
 * stores its id and posts it, with a copy of the channel carrying the stream URL, on an event bus
 * keyed by the jump id, which is also used to post the close event.
 */
package com.welmenia.media.news.ui.fragment.channel

import com.welmenia.media.extensions.viewBinding
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.model.LookBackItemModel
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.news.viewmodels.ProgramViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.NewsItemTvLeftBinding
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.utils.TimeFormatUtils
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welmenia.media.news.databinding.NewsFragmentProgramBinding
import com.welmenia.media.news.databinding.NewsItemTvRightBinding

class ChannelProgramFragment : BaseLazyFragment(R.layout.news_fragment_program) {

    companion object {
        private const val KEY_DATA = "data"
        private const val JUMP_ID = "jumpId"
        private const val PLAYING_CHANNEL = "playingChannel"
        private const val PROGRAM_ID = "programId"

        /**
         * Nullable arguments go into the bundle as they are. A null isPlayingChannel reads back as
         * false, because getBoolean returns false for a missing or null value.
         */
        fun create(data: ChannelModel, jumpId: String?, programId: String?, isPlayingChannel: Boolean?) =
            ChannelProgramFragment().apply {
                arguments = bundleOf(KEY_DATA to data, JUMP_ID to jumpId, PROGRAM_ID to programId, PLAYING_CHANNEL to isPlayingChannel)
            }
    }

    private val binding by viewBinding<NewsFragmentProgramBinding>()

    private val viewModel by viewModels<ProgramViewModel>()

    private val mChannel: ChannelModel? by lazy { requireArguments().getParcelable(KEY_DATA) }

    private val mJumpId: String? by lazy { requireArguments().getString(JUMP_ID) }

    /**
     * Starts from the arguments and is replaced whenever the user picks a program, so later date
     * taps highlight the user's last pick rather than the initial one.
     */
    private var mProgramId: String? = null

    private val isPlayingChannel: Boolean? by lazy { requireArguments().getBoolean(PLAYING_CHANNEL) }

    private val mLeftAdapter by lazy { LeftAdapter() }
    private val mRightAdapter by lazy { RightAdapter() }

    override fun init() {
        mProgramId = requireArguments().getString(PROGRAM_ID)
    }

    override fun lazyInit() {
        // swallow clicks on the panel background
        binding.rootView.onClick { }

        // Hides the panel rather than removing it, then tells listeners on this jump id's close
        // key.
        binding.close.throttleClick {
            FragmentUtils.hide(this@ChannelProgramFragment)
            LiveEventBus.get(channelKey("event_key_program_close", mJumpId), Boolean::class.javaObjectType).post(true)
        }
        binding.tvChannelName.text = mChannel?.title

        // Retries request the schedule with the channel's own jumpId, not with the jumpId argument
        // used for the event keys.
        binding.stateLayout.onRefresh { _, _ ->
            viewModel.getLiveProgrammeList(mChannel?.jumpId)
        }.showLoading()

        //获取失败
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        //空数据
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        binding.recycleViewTvRight.run {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            // The right list's share of the row depends on the UI style: 285 for style 2,
            // otherwise 301.
            layoutParams.weight = if (MMKVTenantOwner.uiStyle == 2) 285f else 301f
            setLayoutParams(layoutParams)
        }
        if (MMKVTenantOwner.uiStyle == 2) {
            binding.recycleViewTvLeft.background =toColorDrawable(R.color.color_F4F4F4)
        } else {
            binding.recycleViewTvLeft.background =toColorDrawable(R.color.color_F8F8F8)
        }
        binding.recycleViewTvLeft.adapter = mLeftAdapter
        binding.recycleViewTvRight.adapter = mRightAdapter

        viewModel.programLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            lifecycleScope.launch {
                val leftList = withContext(Dispatchers.Default) {
                    it
                }
                mLeftAdapter.setList(leftList)
                val rightList = withContext(Dispatchers.Default) {
                    // The date is the first one flagged as chosen; if none is flagged, the right
                    // list is empty. Items are flagged in place, so the flags stay on that date's
                    // model and reappear when the date is tapped again.
                    val rightList = leftList.find { v -> v.isChoose }?.list
                    val copyList = rightList ?: emptyList()
                    // A stored program id wins. With id "p2", only the item whose id is "p2" is
                    // chosen. Without an id, on the playing channel, items with state "1" are
                    // chosen. Otherwise the flags from the data are kept.
                    if (mProgramId != null) {
                        copyList.forEach {
                            it.isChoose = it.id == mProgramId
                        }
                    } else if (mProgramId == null && isPlayingChannel == true) {
                        copyList.forEach {
                            it.isChoose = it.state == "1"
                        }
                    }
                    copyList
                }
                mRightAdapter.setList(rightList)

                val leftIndex = leftList.indexOfFirst { it.isChoose }
                // Scrolling is posted so it runs after the new list is laid out. If nothing is
                // chosen (index -1), the list scrolls to the top.
                binding.recycleViewTvLeft.post {
                    binding.recycleViewTvLeft.smoothScrollToPosition(if (leftIndex == -1) 0 else leftIndex)
                }

                val rightIndex = rightList.indexOfFirst { it.isChoose }
                binding.recycleViewTvRight.post {
                    binding.recycleViewTvRight.smoothScrollToPosition(if (rightIndex == -1) 0 else rightIndex)
                }
            }
        }

        mLeftAdapter.setOnItemClickListener { _, _, position ->
            val leftModel = mLeftAdapter.getItemOrNull(position)
            // Only one date stays chosen. Every row is redrawn so the previous highlight is
            // cleared.
            mLeftAdapter.data.forEachIndexed { index, item ->
                item.isChoose = position == index
            }
            mLeftAdapter.notifyDataSetChanged()
            // The right list changes 500 ms after the tap, not at once.
            runOnUIThread(500) {
                // If the date's first program has state "3", the flags are left as they are. The
                // same id-then-playing-state rule as the initial load applies otherwise.
                if (leftModel?.list?.getOrNull(0)?.state != "3") {
                    if (mProgramId != null) {
                        leftModel?.list?.forEach {
                            it.isChoose = it.id == mProgramId
                        }
                    } else if (mProgramId == null && isPlayingChannel == true) {
                        leftModel?.list?.forEach {
                            it.isChoose = it.state == "1"
                        }
                    }
                }
                mRightAdapter.setList(leftModel?.list)
                leftModel?.list?.let {
                    val rightIndex = it.indexOfFirst { item ->
                        item.isChoose
                    }
                    // Unlike the initial load, this scroll is not posted. It runs right after
                    // setList, inside the delayed block.
                    binding.recycleViewTvRight.smoothScrollToPosition(if (rightIndex != -1) rightIndex else 0)
                }
            }
        }

        mRightAdapter.setOnItemClickListener { _, _, position ->
            val rightModel = mRightAdapter.getItemOrNull(position)

            // Programs with state "3" ignore taps. Tapping the program that is already chosen
            // returns early, so no duplicate selection event is posted.
            if (rightModel?.state != "3") {
                if (rightModel?.isChoose == true) {
                    return@setOnItemClickListener
                }
                mRightAdapter.data.forEachIndexed { index, item ->
                    item.isChoose = position == index
                }
                mRightAdapter.notifyDataSetChanged()
                mProgramId = rightModel?.id
                // The payload is a one-entry map from the new program id to a copy of the channel
                // whose liveStream is set for that program.
                LiveEventBus.get(
                    channelKey("event_key_program_selected", mJumpId), Map::class.java
                ).post(mapOf(Pair(mProgramId, mChannel?.copy(liveStream = rightModel?.let { getLiveUrl(it) }))))
            }
        }

    }

    /**
     * State "2" plays the item's own URL. State "1" falls back to the channel's live stream. Any
     * other state yields an empty string.
     */
    private fun getLiveUrl(item : LookBackItemModel) :String?{
        return if (item.state == "2") {
            item.url
        }else if (item.state == "1"){
            mChannel?.liveStream
        }else{
            ""
        }
    }

    inner class LeftAdapter :
        BaseQuickAdapter<LookBackModel, BaseViewHolder>(R.layout.news_item_tv_left) {
        override fun convert(holder: BaseViewHolder, item: LookBackModel) {
            // The date and weekday text are set only when the date is non-empty.
            val binding = NewsItemTvLeftBinding.bind(holder.itemView)
            if (item.date.isNullOrEmpty().not()) {
                binding.tvNewsName.text = TimeFormatUtils.getSubscribeLiveTime(item.date)
                binding.tvWeek.text = TimeFormatUtils.getWeekByDate(item.date)
            }

            // A chosen date gets a white background and primary-colored indicator and text. Other
            // dates use the style-dependent grey and muted text, with a transparent indicator.
            if (item.isChoose) {
                binding.reAll.setBackgroundColor(R.color.white.toColorInt())
                binding.viewLineLeft.setBackgroundColor(SkinTheme.colorPrimary())
                binding.tvNewsName.setTextColor(SkinTheme.colorPrimary())
                binding.tvWeek.setTextColor(SkinTheme.colorPrimary())
            } else {
                if (MMKVTenantOwner.uiStyle == 2) {
                    binding.reAll.setBackgroundColor(R.color.color_F4F4F4.toColorInt())
                } else {
                    binding.reAll.setBackgroundColor(R.color.color_F8F8F8.toColorInt())
                }

                binding.viewLineLeft.setBackgroundColor(R.color.transparent.toColorInt())
                binding.tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                binding.tvWeek.setTextColor(R.color.app_main_text_color_40.toColorInt())
            }
            // The indicator is 7.4 dp wide in UI style 2 and 1.4 dp otherwise.
            binding.viewLineLeft.layoutParams.width =
                if (MMKVTenantOwner.uiStyle == 2) 7.4f.dp2px().toInt() else 1.4f.dp2px().toInt()
        }
    }

    inner class RightAdapter : BaseQuickAdapter<LookBackItemModel, BaseViewHolder>(R.layout.news_item_tv_right) {
        override fun convert(holder: BaseViewHolder, item: LookBackItemModel) {
            val binding = NewsItemTvRightBinding.bind(holder.itemView)
            // Characters 8–9 and 10–11 of timeStart are read as hour and minute. A value laid out
            // as yyyyMMddHHmm… therefore shows as "HH:mm name". A non-empty timeStart shorter than
            // 12 characters makes substring throw.
            binding.tvNewsName.text = if (item.timeStart.isNullOrEmpty().not()) "${item.timeStart?.substring(8, 10)}:${item.timeStart?.substring(10,12)}" + " " + item.name else item.name
            // State "1" is labeled as on air. State "2" is labeled as listen-back when
            // componentType is 2, and look-back otherwise.
            binding.tvLookback.text = when (item.state) {
                "1" -> R.string.txt_live_on_air.toText()
                "2" -> if (mChannel?.componentType == 2) R.string.txt_listen_back.toText() else R.string.txt_look_back.toText()
                else -> ""
            }
            // The chosen program swaps its label for the play icon. Unchosen programs with state
            // "3" get the lighter text color, matching the taps that handler ignores.
            if (item.isChoose) {
                binding.tvLookback.isGone = true
                binding.ivMore.isVisible = true
                binding.ivMore.loadImage(R.drawable.icon_tv_play_tag)
                binding.tvNewsName.setTextColor(SkinTheme.colorPrimary())
            } else {
                binding.tvLookback.isVisible = true
                binding.ivMore.isGone = true
                if (item.state != "3") {
                    binding.tvNewsName.setTextColor(R.color.app_main_text_color_90.toColorInt())
                } else {
                    binding.tvNewsName.setTextColor(R.color.app_main_text_color_40.toColorInt())
                }
            }
        }
    }

}
