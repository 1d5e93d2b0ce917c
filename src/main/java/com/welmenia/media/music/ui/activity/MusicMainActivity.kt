/*
 * Drives the audio player screen on top of the shared MusicPlayerManager. An intent selects what
 * to play: a whole album, one audio id, the existing queue, or a random pick. View-model results
 * are turned into playMusicById calls. Whenever the now-playing id differs from curMusicId,
 * onSongChanged resets the screen, shows the queued song's info and requests the full detail.
 * showMusicDetail then either drops an offline item or loads its interaction and album data, while
 * a one-second loop refreshes the position and bus events can play a song or close the screen.
 */
package com.welmenia.media.music.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.manager.PlaybackStage
import com.welmenia.media.extensions.onBack
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.music.KEY_PLAY_CLOSE
import com.welmenia.media.music.KEY_PLAY_SONG
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicActivityPlayMainBinding
import com.welmenia.media.music.model.KeyPlaylistModel
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.music.sendDeleteMusic
import com.welmenia.media.music.ui.dialog.MusicDialog
import com.welmenia.media.music.ui.dialog.PlaylistDialog
import com.welmenia.media.music.utils.needMusicNotification
import com.welmenia.media.music.viewmodels.MusicMainViewModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.style.common.KEY_PLAY_LIST_ALL
import com.welmenia.media.style.common.KEY_PLAY_LIST_ORDER
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.CollectHelper
import com.welmenia.media.style.utils.TimingCloseHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 音频播放页：播放控制、播放列表、定时关闭、随机播放、所属专辑
 */
class MusicMainActivity : BaseActivity(R.layout.music_activity_play_main) {

    private val binding: MusicActivityPlayMainBinding by viewBinding()
    private val viewModel: MusicMainViewModel by viewModels()

    /**
     * 当前音频的详情，收藏时使用
     */
    private var musicDetail: MusicDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        initView()
        initObserver()
        // On recreation with a queue present, only the current song is redrawn. Re-running the
        // intent instead would restart an album or request another random song.
        if (savedInstanceState != null && viewModel.hasPlaylist()) {
            onSongChanged(MusicPlayerManager.getNowPlayingSongInfo())
        } else {
            handleIntent(intent)
        }
        needMusicNotification(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current for later reads; handleIntent then acts on the new
        // request in the reused activity.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * 播放整张专辑、播放指定音频，或（底部导航）只打开播放页；没有播放列表时随机一首
     */
    private fun handleIntent(intent: Intent) {
        val albumId = intent.getStringExtra(KEY_PLAY_LIST_ALL)
        val jumpId = intent.getStringExtra(JUMP_ID)
        when {
            // Checked in priority order, so an intent carrying both an album id and JUMP_ID plays
            // the album; the order defaults to 1 when absent.
            !albumId.isNullOrEmpty() ->
                viewModel.getAlbumAllMusicAddPlaylist(albumId, intent.getIntExtra(KEY_PLAY_LIST_ORDER, 1))
            !jumpId.isNullOrEmpty() -> playById(jumpId)
            // With no ids and hasPlaylist true, only the current song is redrawn and playback is
            // left alone.
            viewModel.hasPlaylist() -> onSongChanged(MusicPlayerManager.getNowPlayingSongInfo())
            else -> viewModel.getShuffleMusic()
        }
    }

    /**
     * 已在播放列表中的直接播放，否则先获取详情加入播放列表
     */
    private fun playById(songId: String) {
        // A queued id is never fetched again; if it is already the one playing, nothing restarts
        // it and only the screen is refreshed.
        if (MusicPlayerManager.getPlayList().any { it.songId == songId }) {
            if (!MusicPlayerManager.isCurrMusicIsPlaying(songId)) MusicPlayerManager.playMusicById(songId)
            onSongChanged(MusicPlayerManager.getNowPlayingSongInfo())
        } else {
            // The detail result arrives in musicUiState, whose observer plays it only while the
            // item is alive.
            viewModel.getMusicInfoAddPlaylist(songId)
        }
    }

    private fun initView() {
        binding.ivBack.throttleClick { onBack() }
        binding.ivPlay.throttleClick {
            // With no current song there is nothing to toggle, so a random song is requested
            // instead.
            if (MusicPlayerManager.getNowPlayingSongInfo() == null) viewModel.getShuffleMusic()
            else MusicPlayerManager.toggleMusic()
        }
        binding.ivPrevious.throttleClick { MusicPlayerManager.skipToPrevious() }
        binding.ivNext.throttleClick {
            // 已是最后一首时随机下一首
            if (MusicPlayerManager.getPlayList().lastOrNull()?.songId == MusicPlayerManager.getNowPlayingSongId()) {
                viewModel.getShuffleMusic()
            } else {
                MusicPlayerManager.skipToNext()
            }
        }
        binding.tvShuffle.throttleClick { viewModel.getShuffleMusic() }
        binding.tvTimer.throttleClick { TimingCloseHelper.getInstance().showDialog(this@MusicMainActivity) }
        binding.tvPlaylist.throttleClick {
            XPopup.Builder(this@MusicMainActivity).asCustom(PlaylistDialog(this@MusicMainActivity)).show()
        }
        binding.tvCollect.throttleClick {
            // musicDetail is set only after a live detail for the current song arrives; tapping
            // before that, or on an offline item, does nothing.
            val music = musicDetail ?: return@throttleClick
            withLogin {
                // 32 为音频的内容类型
                CollectHelper().withParams(music.id, music.title.orEmpty(), 32)
                    .commit(this@MusicMainActivity, this@MusicMainActivity, binding.tvCollect.isSelected) {
                        // commit receives the current selected state and reports back the new one,
                        // which becomes the button's selection.
                        binding.tvCollect.isSelected = it
                    }
            }
        }
    }

    private fun initObserver() {
        MusicPlayerManager.setOnPlayStateListener(this) {
            // The play button is disabled while buffering and shown selected only in the PLAYING
            // stage.
            binding.ivPlay.isEnabled = it.stage != PlaybackStage.BUFFERING
            binding.ivPlay.isSelected = it.stage == PlaybackStage.PLAYING
            if (it.stage == PlaybackStage.ERROR) toast(R.string.music_play_error)
            val song = MusicPlayerManager.getNowPlayingSongInfo()
            // Catches skips and automatic advances: a change of the now-playing id redraws the
            // screen once, because onSongChanged stores the new id in curMusicId.
            if (song?.songId != viewModel.curMusicId) onSongChanged(song)
        }
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the loop when the screen stops and restarts it on start,
            // so updateProgress does not run while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    updateProgress()
                    delay(1000)
                }
            }
        }
        LiveEventBus.get(KEY_PLAY_SONG, KeyPlaylistModel::class.java).observe(this) {
            // Events without an id are ignored; the others go through playById, so songs not yet
            // queued are fetched first.
            it.songId?.let { id -> playById(id) }
        }
        LiveEventBus.get(KEY_PLAY_CLOSE, Boolean::class.javaObjectType).observe(this) {
            // Only true closes the screen; false is ignored.
            if (it) finish()
        }

        // A successful detail is played by id only while isAlive is true; otherwise the user just
        // sees the offline toast.
        viewModel.musicUiState.observe(this) {
            when (it) {
                is UiState.Success ->
                    if (it.model.isAlive) MusicPlayerManager.playMusicById(it.model.id) else toast(R.string.music_offline)
                is UiState.Error -> toast(it.toString())
                else -> Unit
            }
        }
        // A random pick is played by id without an isAlive check.
        viewModel.shuffleUiState.observe(this) {
            when (it) {
                is UiState.Success -> MusicPlayerManager.playMusicById(it.model.id)
                is UiState.Error -> toast(it.toString())
                else -> Unit
            }
        }
        // An album starts from the first item of the returned list, and an empty result only shows
        // a toast.
        viewModel.albumUiState.observe(this) {
            when (it) {
                is UiState.Success -> MusicPlayerManager.playMusicById(it.model.first().id)
                is UiState.Empty -> toast(R.string.music_playlist_empty)
                is UiState.Error -> toast(it.toString())
                else -> Unit
            }
        }
        viewModel.infoUiState.observe(this) {
            // Only successes are passed on; showMusicDetail itself drops responses for a song that
            // is no longer current.
            if (it is UiState.Success) showMusicDetail(it.model)
        }
        viewModel.interactUiState.observe(this) {
            if (it is UiState.Success) binding.tvCollect.isSelected = it.model.interactive.status.isCollect()
        }
        // Any state other than success, loading included, keeps the album button hidden.
        viewModel.seatAlbumUiState.observe(this) { state ->
            binding.tvAlbum.visibility = if (state is UiState.Success) View.VISIBLE else View.GONE
            if (state is UiState.Success) {
                // Rebound on each success so the dialog receives the album data of the song now
                // shown.
                binding.tvAlbum.throttleClick { MusicDialog.showSourceAlbum(this@MusicMainActivity, state.model) }
            }
        }
    }

    /**
     * 换歌：先显示播放列表中的信息，再获取详情
     */
    private fun onSongChanged(song: SongInfo?) {
        // Stored first so the play-state listener treats later events for this id as the same
        // song.
        viewModel.curMusicId = song?.songId
        // Cleared before the new detail arrives so collect cannot act on the previous song; the
        // album button stays hidden until its own request succeeds.
        musicDetail = null
        binding.tvCollect.isSelected = false
        binding.tvAlbum.visibility = View.GONE
        if (song == null) {
            // A null song shows the empty state and skips every request.
            binding.stateLayout.showEmpty()
            return
        }
        binding.stateLayout.showContent()
        binding.tvSongName.text = song.songName
        binding.tvAuthor.text = song.artist
        // duration is in milliseconds and shown as whole seconds: 185400 becomes 185 before
        // formatting.
        binding.tvTotalTime.text = (song.duration / 1000).toString().formatVideoTime()
        binding.ivCover.loadImage(song.songCover, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        // Reads the stored record in a coroutine; a null record or an empty groupName leaves the
        // artist shown above.
        lifecycleScope.launch {
            // 播放列表中保存的媒体号名称优先于作者
            viewModel.getMusicInfoById(song.songId)?.groupName?.takeIf { it.isNotEmpty() }?.let {
                binding.tvAuthor.text = it
            }
        }
        // The answer arrives through infoUiState and is handled by showMusicDetail.
        viewModel.getCurPlayingMusicInfo(song.songId)
    }

    /**
     * 详情返回后：已下架的移出播放列表，否则刷新显示并获取互动、所属专辑，增加阅读数
     */
    private fun showMusicDetail(model: MusicDetailModel) {
        // Drops a late detail for a song that is no longer current, for example after the user
        // skipped while the request was in flight.
        if (model.id != viewModel.curMusicId) return
        if (!model.isAlive) {
            toast(R.string.music_offline)
            // An offline item leaves the player queue, the view model's list and, through the
            // delete event, every other listener; musicDetail stays null.
            MusicPlayerManager.removeSongAndPlayNext(model.id)
            viewModel.deleteMusic(model.id)
            KeyPlaylistModel().apply { songId = model.id }.sendDeleteMusic()
            return
        }
        musicDetail = model
        binding.tvSongName.text = model.title
        binding.tvAuthor.text = model.authorName
        binding.ivCover.loadImage(model.coverImg, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        // Interaction, source albums and read count are requested only for an item that is alive
        // and still current.
        viewModel.getMusicInteract(model)
        viewModel.getMusicSeatAlbums(model.id)
        viewModel.addReadCount(model.id)
    }

    private fun updateProgress() {
        // With no current song the duration is 0, which keeps the bar at 0 instead of dividing by
        // zero.
        val duration = MusicPlayerManager.getNowPlayingSongInfo()?.duration ?: 0L
        val position = MusicPlayerManager.getPlayingPosition()
        binding.tvCurrentTime.text = (position / 1000).toString().formatVideoTime()
        // Progress is in thousandths of the duration: 30000 ms of 120000 ms gives 250.
        binding.progressBar.progress = if (duration > 0) (position * 1000 / duration).toInt() else 0
    }
}
