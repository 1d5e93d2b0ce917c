/*
 * Loads music data from the network and publishes each result as a UiState on a private
 * MutableLiveData that is exposed only as read-only LiveData. It also copies songs into two
 * places: the in-memory play list held by MusicPlayerManager and a MusicRepository database. Most
 * requests run in viewModelScope through requestReal, with separate success and error callbacks.
 * The detail fetch is different: it runs in a scopeNetLife scope kept in mMusicInfoScope, so
 * starting a new one cancels the one before it. Success handlers for the shuffle, jump-id and
 * album fetches go through addPlayList or addAlbumPlayList, while the playing-song fetch only
 * refreshes rows that are already stored.
 */
package com.welmenia.media.music.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.scope.AndroidScope
import com.welmenia.media.music.api.Api
import com.welmenia.media.music.model.MusicDetailModel
import com.welmenia.media.music.model.MusicRelatedModel
import com.welmenia.media.music.model.SourceAlbumModel
import com.welmenia.media.music.utils.musicDetail2MusicDB
import com.welmenia.media.music.utils.musicDetail2Song
import com.welmenia.media.music.utils.updateSong
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.extensions.postEmpty
import com.welmenia.media.style.extensions.postError
import com.welmenia.media.style.extensions.postSuccess
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.repo.MusicRepository
import kotlin.collections.asReversed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MusicMainViewModel : BaseViewModel2(), DefaultViewModelInterface by getDefaultViewModel() {

    /**
     * Created on first database access, through createDaoRepository.
     */
    private val daoRepository: MusicRepository by lazy {
        createDaoRepository()
    }
    /**
     * 随机一条音乐数据
     */
    private val _shuffleUiState = MutableLiveData<UiState<MusicDetailModel>>()
    val shuffleUiState: LiveData<UiState<MusicDetailModel>> = _shuffleUiState

    /**
     * 点赞、收藏、浏览信息
     */
    private val _musicUiState = MutableLiveData<UiState<MusicDetailModel>>()
    val musicUiState: LiveData<UiState<MusicDetailModel>> = _musicUiState

    /**
     * 音乐详情信息
     */
    private val _infoUiState = MutableLiveData<UiState<MusicDetailModel>>()
    val infoUiState: LiveData<UiState<MusicDetailModel>> = _infoUiState

    /**
     * 专辑下所有音乐
     */
    private val _albumUiState = MutableLiveData<UiState<List<MusicDetailModel>>>()
    val albumUiState: LiveData<UiState<List<MusicDetailModel>>> = _albumUiState

    /**
     * 互动信息
     */
    private val _interactUiState = MutableLiveData<UiState<MusicRelatedModel>>()
    val interactUiState: LiveData<UiState<MusicRelatedModel>> = _interactUiState

    /**
     * 播放页 相关专辑
     */
    private val _seatAlbumUiState = MutableLiveData<UiState<List<SourceAlbumModel>>>()
    val seatAlbumUiState: LiveData<UiState<List<SourceAlbumModel>>> = _seatAlbumUiState

    var curMusicId: String? = null

    /**
     * 是否有播放列表
     */
    fun hasPlaylist() = !MusicPlayerManager.getPlayList().isEmpty()

    /**
     * 专辑下所有音乐添加到本地播放列表
     */
    fun addAlbumPlayList(list: List<MusicDetailModel>) {
        // The list returned by getPlayList is changed in place and then handed back to
        // updatePlayList. Album songs go in front of the existing entries and keep their own
        // order, so existing [x, y] plus album [a, b] gives [a, b, x, y].
        val songs = MusicPlayerManager.getPlayList().apply {
            addAll(0, list.map { it.musicDetail2Song() })
        }
        MusicPlayerManager.updatePlayList(songs)

        viewModelScope.launch {
            // Database inserts run in reverse order, last album item first, with a 5 ms pause
            // before each one. Because collectLatest is used, an insert that is still suspended is
            // cancelled when the next item is emitted.
            list.asReversed().asFlow().onEach {
                delay(5)
            }.map { it.musicDetail2MusicDB() }.collectLatest { daoRepository.insert(it) }
        }
    }

    /**
     * 音乐添加到本地播放列表
     */
    fun addPlayList(info: MusicDetailModel) {
        // The player list changes right away at index 0, while the database insert finishes later
        // on its own coroutine.
        MusicPlayerManager.addSongInfo(info.musicDetail2Song(), 0)
        viewModelScope.launch {
            daoRepository.insert(info.musicDetail2MusicDB())
        }
    }

    /**
     * 更新本地播放列表某一项信息
     */
    fun updateMusic(info: MusicDetailModel) {
        viewModelScope.launch {
            // The safe calls mean nothing is written unless a row with this id already exists and
            // updateSong returns a value.
            daoRepository.getById(info.id)?.updateSong(info)?.also {
                daoRepository.update(it)
            }
        }
    }

    /**
     * 从本地播放列表删除某一项
     */
    fun deleteMusic(songId: String) {
        viewModelScope.launch {
            daoRepository.deleteById(songId)
        }
    }

    /**
     * 根据音乐ID，获取播放信息
     */
    suspend fun getMusicInfoById(songId: String) = daoRepository.getById(songId)

    /**
     * 随机一条数据
     */
    fun getShuffleMusic() {
        viewModelScope.launch {
            // On success the shuffled music is added to the play list and posted on
            // shuffleUiState. On failure the throwable is posted there instead.
            requestReal(
                flow = { shuffleMusicRequest() },
                onSuccess = { it.onShuffleMusicSuccess() },
                onError = { it.onShuffleMusicError() }
            )
        }
    }

    /**
     * 已播列表添加音乐数据
     */
    fun getMusicInfoAddPlaylist(jumpId: String?) {
        viewModelScope.launch {
            getMusicInfoAddPlaylistTask(jumpId)
        }
    }

    private var mMusicInfoScope: AndroidScope? = null

    /**
     * The default value is read at call time, so a call with no argument fetches whichever song is
     * playing at that moment.
     */
    fun getCurPlayingMusicInfo(jumpId: String? = MusicPlayerManager.getNowPlayingSongId()) {
        getMusicInfo(jumpId)
    }

    /**
     * 获取音乐详情
     */
    private fun getMusicInfo(jumpId: String?) {
        // Cancelling the previous scope means only the latest request can post to infoUiState. If
        // calls for A and then B come in quickly, only B's result is shown.
        mMusicInfoScope?.cancel()
        mMusicInfoScope = scopeNetLife {
            getMusicInfoTask(jumpId)
        }.catch {
            // Any exception from the task posts a bare UiState.Error that does not carry the
            // throwable.
            musicInfoCatch()
        }
    }

    /**
     * 获取互动信息
     */
    fun getMusicInteract(model: MusicDetailModel) {
        viewModelScope.launch {
            getMusicInteractTask(model)
        }
    }

    /**
     * 专辑下所有音乐添加到已播列表
     */
    fun getAlbumAllMusicAddPlaylist(albumId: String?, playAlbumListOrder: Int) {
        viewModelScope.launch {
            getAlbumAllMusicAddPlaylistTask(albumId, playAlbumListOrder)
        }
    }

    /**
     * 增加阅读数
     */
    fun addReadCount(musicId: String) {
        viewModelScope.launch {
            // Calls the two-argument addReadCount overload, not this one, and passes the fixed
            // value 32.
            addReadCount(musicId, 32)
        }
    }

    /**
     * 音乐播放页-专辑合辑
     */
    fun getMusicSeatAlbums(musicId: String) {
        viewModelScope.launch {
            requestReal(
                { Api.service.getMusicSeatAlbums(musicId).generateDataOrNullFlow(false).map { it.orEmpty() } },
                {
                    // filterNotNull drops null entries. A null result, or a list with only nulls,
                    // posts the empty state instead of success.
                    val list = it?.filterNotNull()
                    if (list.isNullOrEmpty()) {
                        _seatAlbumUiState.postEmpty()
                    } else {
                        _seatAlbumUiState.postSuccess(list)
                    }
                },
                { _seatAlbumUiState.postError(it) }
            )
        }
    }
    private fun createDaoRepository() = MusicRepository()

    private fun shuffleMusicRequest() = Api.service.getShuffleMusic().generateDataFlow()

    /**
     * 随机到的音乐加入播放列表
     */
    private fun MusicDetailModel.onShuffleMusicSuccess() {
        addPlayList(this)
        _shuffleUiState.postSuccess(this)
    }

    private fun Throwable.onShuffleMusicError() {
        _shuffleUiState.postError(this)
    }

    /**
     * 获取音乐详情并加入播放列表
     */
    private suspend fun getMusicInfoAddPlaylistTask(jumpId: String?) {
        // A null or empty id returns at once, so musicUiState receives nothing for it.
        if (jumpId.isNullOrEmpty()) return
        requestReal(
            { Api.service.getMusicInfo(jumpId).generateDataFlow() },
            {
                // 已下架的音乐不加入播放列表
                if (it.isAlive) addPlayList(it)
                // The detail is posted whether or not it was added to the play list.
                _musicUiState.postSuccess(it)
            },
            { _musicUiState.postError(it) }
        )
    }

    private suspend fun getMusicInfoTask(jumpId: String?) {
        if (jumpId.isNullOrEmpty()) return
        // Each emitted detail refreshes the stored row through updateMusic and is then posted on
        // infoUiState.
        Api.service.getMusicInfo(jumpId).generateDataFlow().collectLatest {
            updateMusic(it)
            _infoUiState.postSuccess(it)
        }
    }

    private fun musicInfoCatch() {
        _infoUiState.postValue(UiState.Error())
    }

    private suspend fun getMusicInteractTask(model: MusicDetailModel) {
        requestReal(
            { getInteractionStatus(model.id) },
            { _interactUiState.postSuccess(MusicRelatedModel(model, it)) },
            { _interactUiState.postError(it) }
        )
    }

    private suspend fun getAlbumAllMusicAddPlaylistTask(albumId: String?, playAlbumListOrder: Int) {
        if (albumId.isNullOrEmpty()) return
        requestReal(
            { Api.getAlbumAllList(albumId, playAlbumListOrder).generateDataFlow() },
            {
                // Only live items are kept. If none are left, the empty state is posted and
                // neither the player list nor the database changes.
                val list = it.filter { music -> music.isAlive }
                if (list.isEmpty()) {
                    _albumUiState.postEmpty()
                } else {
                    addAlbumPlayList(list)
                    _albumUiState.postSuccess(list)
                }
            },
            { _albumUiState.postError(it) }
        )
    }
}
