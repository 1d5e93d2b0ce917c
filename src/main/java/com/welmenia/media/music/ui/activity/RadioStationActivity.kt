/*
 * Drives the radio screen: the station detail and live stream, a per-date programme list for
 * replay, and switching to another station. loadStation stores the station id and shows the root
 * loading view, whose refresh requests the detail; the programme list has its own state layout and
 * refresh. Detail and list results come through singleUiStateFlow and play-state changes go to a
 * separate listener, both handed this activity. Every play records the station, date and live
 * programme in PlayingInfoCache before replacing the player queue. A timer reloads the list when
 * the live programme ends.
 */
package com.welmenia.media.music.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.lzx.starrysky.SongInfo
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.music.LoadingEnum
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicActivityRadioStationBinding
import com.welmenia.media.music.model.ListState
import com.welmenia.media.music.model.LoadingState
import com.welmenia.media.music.ui.adapter.RadioStationAdapter
import com.welmenia.media.music.ui.dialog.RadioStationListDialog
import com.welmenia.media.music.utils.needRadioNotification
import com.welmenia.media.music.viewmodels.RADIO_PROGRAM_LIST
import com.welmenia.media.music.viewmodels.RadioStationViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.PlayingInfoCache
import com.welmenia.media.style.music.getRadioId
import com.welmenia.media.style.ui.dialog.DatePickerDialog
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.TimingProgramHelper
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * 电台：直播收听、节目单（按日期回听）、切换电台
 */
class RadioStationActivity : BaseActivity(R.layout.music_activity_radio_station) {

    internal val binding: MusicActivityRadioStationBinding by viewBinding()
    internal val viewModel: RadioStationViewModel by viewModels()

    /**
     * 电台 id，路由参数 jumpId
     */
    internal var id_2: String? = null

    /**
     * 本页是否发起过播放
     */
    internal var isPlayedIn = false

    private val mAdapter = RadioStationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        // 进入时已暂停，视为用户暂停：恢复的直播流开始后会再次暂停
        PlayingInfoCache.instance.pauseBySelf = MusicPlayerManager.isPaused()
        initView()
        lifecycleScope.launch {
            // 电台列表只在切换电台时读取，不通知页面
            viewModel.singleUiStateFlow.filter { it !is ListState || it.key == RADIO_PROGRAM_LIST }
                .collect(RadioStationInitObserverCollector(this@RadioStationActivity))
        }
        MusicPlayerManager.setOnPlayStateListener(this, RadioStationPlayStateListener(binding, this))
        // Called after initView so the root state layout's refresh handler is registered when
        // loading is shown.
        loadStation(intent)
        // Requested up front so the station-change dialog can open with data.
        viewModel.getRadioList()
        needRadioNotification(this)
    }

    /**
     * 切换电台时复用本页
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        loadStation(intent)
    }

    override fun onDestroy() {
        // Cancels the programme-end timer so its callback cannot reload the list after the screen
        // is gone.
        TimingProgramHelper.cancel()
        super.onDestroy()
    }

    private fun loadStation(intent: Intent) {
        id_2 = intent.getStringExtra(JUMP_ID)
        viewModel.id = id_2.orEmpty()
        // Reset for each station so a play started for the previous station does not count for
        // this one.
        isPlayedIn = false
        // Showing loading runs rootStateLayout's onRefresh, which requests the detail for the new
        // id.
        binding.rootStateLayout.showLoading()
    }

    private fun initView() {
        binding.ivBack.throttleClick { onBack() }
        binding.ivPlay.throttleClick(RadioStationPlayToggleClick)
        binding.tvCollect.throttleClick { withLogin { RadioStationCollectAction(this@RadioStationActivity)() } }
        binding.tvChange.throttleClick {
            val list = viewModel.convertRadioList()
            // With no stations yet, the list is requested again and a toast asks the user to wait
            // instead of opening an empty dialog.
            if (list.isEmpty()) {
                viewModel.getRadioList()
                toast(R.string.music_radio_list_loading)
            } else {
                RadioStationListDialog.show(this@RadioStationActivity, list, RadioStationChangeHandler(this@RadioStationActivity))
            }
        }
        binding.tvDate.throttleClick {
            DatePickerDialog.setDateList(viewModel.convertDateList())
                .showDialog(this@RadioStationActivity, RadioStationDateSelector(this@RadioStationActivity))
        }

        binding.recyclerView.divider(RadioStationDividerSetup)
        binding.recyclerView.adapter = mAdapter
        val programClick = RadioStationProgramItemClickListener(mAdapter, this)
        mAdapter.setOnItemClickListener(programClick)
        // Child clicks reuse the row handler, so tapping any clickable child acts like tapping the
        // row.
        mAdapter.setOnItemChildClickListener { adapter, view, position -> programClick.onItemClick(adapter, view, position) }

        // The whole page retries with the detail; the inner stateLayout retries only the programme
        // list.
        binding.rootStateLayout.onRefresh { viewModel.getRadioDetail() }
        binding.stateLayout.onRefresh { viewModel.getRadioProgramList_2() }
    }

    /**
     * 电台详情：封面、名称、收藏；未在收听本电台时开始播放直播
     */
    internal fun setRadioUI() {
        // Without a detail nothing is shown and the root layout keeps its current state.
        val detail = viewModel.detailModel ?: return
        binding.rootStateLayout.showContent()
        binding.tvRadioName.text = detail.title
        binding.tvAuthor.text = detail.author
        binding.ivCover.loadImage(detail.logoUrl, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        binding.ivBg.loadImage(
            detail.logoUrl,
            onError = { _, result -> RadioStationTopImageLoaderB(binding)(result.drawable) },
            onSuccess = { _, result -> RadioStationTopImageLoaderA(binding)(result.drawable) }
        )
        buildCollect(detail.isCollect)
        // Starts the live stream only when the player is not already on this station, so returning
        // to the station being played does not restart it.
        if (MusicPlayerManager.getNowPlayingSongInfo()?.getRadioId() != viewModel.id) {
            play(viewModel.getRadioStationPlayModel(), true)
        } else {
            binding.ivPlay.isSelected = MusicPlayerManager.isPlaying()
        }
    }

    internal fun buildCollect(isCollect: Boolean) {
        binding.tvCollect.isSelected = isCollect
    }

    /**
     * 节目单日期：正在回听本电台时取回听的日期，否则取今天，今天不可选时取最后一天
     */
    internal fun handleDate() {
        // Priority is the stored replay date for this station, then today if listed, then the last
        // listed date, else null. With dates D1, D2, D3 that exclude today and no replay for this
        // station, D3 is chosen; an empty list gives null.
        val dates = viewModel.detailModel?.dateList.orEmpty()
        // replayInfo counts only when one of its replay items belongs to this station.
        val replayDate = MMKVTenantOwner.replayInfo
            ?.takeIf { info -> info.replayList.any { it.getRadioId() == viewModel.id } }?.replayDate
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        viewModel.dateForRadioList = replayDate ?: today.takeIf { it in dates } ?: dates.lastOrNull()
        getRadioProgramList()
    }

    /**
     * 节目单加载：显示加载中，由节目单的 onRefresh 发起请求
     */
    internal fun getRadioProgramList() {
        viewModel.updateSingleUiState(LoadingState(true, LoadingEnum.LOAD_TWO))
    }

    internal fun refreshDetailOrProgram() {
        // Without a detail the whole page goes back to loading and fetches it again; with one,
        // only the programme list reloads.
        if (viewModel.detailModel == null) binding.rootStateLayout.showLoading() else getRadioProgramList()
    }

    internal fun setRadioProgramUI() {
        // The date label updates even when the list is still null and the method returns early.
        binding.tvDate.text = DatePickerDialog.getDateText(viewModel.dateForRadioList)
        val list = viewModel.radioProgramList ?: return
        // Flags are set before setList so rows bind with the right playing state.
        markPlaying(list)
        mAdapter.setList(list)
        if (list.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
        val live = list.indexOfFirst { it.state == RadioProgramModel.LIVING_RADIO }
        // Scrolls to the live programme. With none, indexOfFirst gives -1, getOrNull(-1) gives
        // null and the timer is only cancelled.
        if (live >= 0) binding.recyclerView.scrollToPosition(live)
        startProgramTimer(list.getOrNull(live))
    }

    internal fun notifyRadioProgramChanged() {
        viewModel.radioProgramList?.let { markPlaying(it) }
        // Any row may change its flag when the playing item changes, so the whole list is redrawn.
        mAdapter.notifyDataSetChanged()
    }

    private fun markPlaying(list: List<RadioProgramModel>) {
        val playingId = MusicPlayerManager.getNowPlayingSongId()
        list.forEach {
            // A row is playing if its id is the current song id; the live row also counts when the
            // current song id equals the station detail's id.
            it.isPlaying = it.id == playingId ||
                    (it.state == RadioProgramModel.LIVING_RADIO && playingId == viewModel.detailModel?.id)
        }
    }

    /**
     * 直播节目结束时刷新节目单，下一个节目随之成为直播
     */
    private fun startProgramTimer(live: RadioProgramModel?) {
        // Cancelled first so at most one timer is pending, even when the list reloads with no live
        // programme.
        TimingProgramHelper.cancel()
        live ?: return
        // A programme without its own date takes the selected list date and is parsed together
        // with timeEnd by the yyyy-MM-dd HH:mm pattern.
        var end = TimeUtils.string2Millis(
            "${live.date ?: viewModel.dateForRadioList} ${live.timeEnd}",
            TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
        )
        // 直播节目跨过零点时，结束时间属于次日
        if (end > 0 && end <= System.currentTimeMillis()) end += TimeConstants.DAY
        // A live programme from 23:00 to 00:30 on day D parses to 00:30 on D, already past, so a
        // day is added; a non-positive result starts no timer. When the timer fires the list
        // reloads, and setRadioProgramUI arms it again for the next live programme.
        if (end > 0) TimingProgramHelper.start(this, end - System.currentTimeMillis()) { getRadioProgramList() }
    }

    /**
     * 从 position 起连续的回听节目组成回听列表
     */
    internal fun getPlayList(position: Int): List<SongInfo>? =
        viewModel.radioProgramList?.drop(position)
            ?.takeWhile { it.state == RadioProgramModel.PAST_RADIO }
            ?.map { viewModel.getRadioProgramPlayModel(it) }

    /**
     * 播放单条；isLive 为 true 时记下当前直播节目
     */
    internal fun play(song: SongInfo, isLive: Boolean) {
        // Only a live play records a programme: the first LIVING_RADIO entry, or null if the list
        // has not loaded.
        val program = if (isLive) viewModel.radioProgramList?.firstOrNull { it.state == RadioProgramModel.LIVING_RADIO } else null
        start(listOf(song), program)
    }

    internal fun play(list: List<SongInfo>) {
        // Replay lists carry no live programme.
        start(list, null)
    }

    private fun start(list: List<SongInfo>, program: RadioProgramModel?) {
        isPlayedIn = true
        // Station id, list date and programme are recorded on every play, so a replay keeps the
        // date its list was loaded for.
        PlayingInfoCache.instance.setPlayingInfo(viewModel.id, viewModel.dateForRadioList, program)
        // The queue becomes exactly these items and playback starts at the first one, such as the
        // first past programme from getPlayList.
        MusicPlayerManager.updatePlayList(list)
        MusicPlayerManager.playMusic(list.first())
    }
}
