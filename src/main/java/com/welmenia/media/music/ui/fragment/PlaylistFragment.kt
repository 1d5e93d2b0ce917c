/*
 * Shows the music player's current playlist in a list, lets the user start a song by tapping its
 * row or delete it with its delete icon, and keeps the list in step with the player. The rows are
 * built once, in lazyInit, from MusicPlayerManager's playlist, and the adapter's items are the
 * state that both click handlers and the bus observers read and change. Deletions arriving over
 * LiveEventBus remove single rows or clear everything, and an empty list ends in a "play_close"
 * event.
 */
package com.welmenia.media.music.ui.fragment

import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicPlaylistFragmentBinding
import com.welmenia.media.music.model.KeyPlaylistModel
import com.welmenia.media.music.sendGotoPlay
import com.welmenia.media.music.ui.adapter.PlaylistAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.divider
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.music.model.MusicInfo
import com.welmenia.media.style.music.repo.MusicRepository
import com.welmenia.media.style.music.song2MusicDB
import com.welmenia.media.widget.decoration.DividerOrientation
import kotlinx.coroutines.launch

class PlaylistFragment : BaseLazyFragment(R.layout.music_playlist_fragment) {

    private val binding by viewBinding<MusicPlaylistFragmentBinding>()

    private val mAdapter: PlaylistAdapter = PlaylistAdapter()

    private val musicRepo: MusicRepository by lazy {
        MusicRepository()
    }

    override fun lazyInit() {
        binding.recyclerView.divider {
            setOrientation(DividerOrientation.VERTICAL)
            setDrawable(R.drawable.divider_line_bg)
            setMargin(16,16)
        }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemViewCacheSize(50)
        binding.recyclerView.adapter = mAdapter

        // Each playlist song is converted with song2MusicDB so the adapter holds MusicInfo items.
        val data = mutableListOf<MusicInfo>()
        MusicPlayerManager.getPlayList().forEach {
            data.add(it.song2MusicDB())
        }

        // The state layout is chosen before submitting, so an empty playlist shows the empty view
        // at once.
        if (data.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
        mAdapter.submitList(data)

        mAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = mAdapter.getItem(position)
            // Tapping the song that is already playing does nothing; only another song triggers a
            // play request.
            if (!MusicPlayerManager.isCurrMusicIsPlaying(item?.songId)) {
                // The play request is posted on the root view to run 50 ms later rather than
                // inside the click callback.
                binding.root.postDelayed(50) {
                    val mKeyPlaylistModel = KeyPlaylistModel()
                    mKeyPlaylistModel.songId = item?.songId
                    mKeyPlaylistModel.sendGotoPlay()
                }
            }
        }

        mAdapter.addOnDebouncedChildClick(R.id.iv_delete) { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item?.songId != null) {
                // The item was read before removal, so its songId stays usable for the database
                // delete and the player update after the row is gone.
                mAdapter.removeAt(position)
                lifecycleScope.launch {
                    musicRepo.deleteById(item.songId)
                }
                MusicPlayerManager.removeSongAndPlayNext(item.songId)
            }
            // Close the player once the playlist has become empty
            if (mAdapter.itemCount == 0) {
                // This runs even when the tapped item had no songId, as long as the list is now
                // empty.
                LiveEventBus.get("play_close", Boolean::class.java).post(true)
            }
        }

        switchPlayStateListener()
        postDeleteNoticePlaylist()
    }

    private fun switchPlayStateListener() {
        MusicPlayerManager.setOnPlayStateListener(this) {
            // Only PLAYING and PAUSE stages redraw the list, and every row is rebound, not just
            // the affected one.
            if (it.stage == "PLAYING" || it.stage == "PAUSE") {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun postDeleteNoticePlaylist() {
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        LiveEventBus.get("delete_song", KeyPlaylistModel::class.java).observe(viewLifecycleOwner) { k ->
            if (!k.songId.isNullOrEmpty()) {
                // indexOfFirst yields -1 when no row has that songId, which the next check skips.
                val position = mAdapter.items.indexOfFirst {
                    it.songId == k.songId
                }
                if (position >= 0) {
                    mAdapter.removeAt(position)
                }
            }
        }
        LiveEventBus.get("delete_all_song", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it) {
                // The adapter is emptied first, then the notification, playback and stored
                // playlist are cleared in turn.
                lifecycleScope.launch {
                    mAdapter.submitList(emptyList())

                    MusicPlayerManager.closeNotification()
                    MusicPlayerManager.stopMusic()
                    MusicPlayerManager.clearDatabasePlaylist()
                    // Clearing the stored playing id leaves no song marked as current.
                    MMKVTenantOwner.playingAtMusicId = null

                    // The close event is posted on the UI thread after a 100 ms delay, following
                    // the teardown steps above.
                    runOnUIThread(100) {
                        LiveEventBus.get("play_close", Boolean::class.java).post(true)
                    }
                }

            }
        }
    }
}
