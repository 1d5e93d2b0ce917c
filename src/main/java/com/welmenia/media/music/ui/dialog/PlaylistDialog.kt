/*
 * Bottom popup with two pages in a ViewPager2, linked to a tab layout: the playlist at index 0 and
 * play records at index 1. The play record tab needs a logged-in user; otherwise a login prompt
 * opens and the tab goes back to 0. The delete icon shows only on the playlist tab. After the user
 * confirms, it posts true on the "delete_all_song" event, and listeners elsewhere do the clearing.
 */
package com.welmenia.media.music.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.callback.SampleOnTabSelectListener
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.music.R
import com.welmenia.media.music.databinding.MusicPlaylistDialogBinding
import com.welmenia.media.music.ui.fragment.PlayRecordFragment
import com.welmenia.media.music.ui.fragment.PlaylistFragment
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

class PlaylistDialog(private val activity: FragmentActivity) : BottomPopupView(activity) {

    /**
     * The size of this array sets the page count, and its order sets the tab titles, so it must
     * match the position mapping in createFragment.
     */
    private val tabs = arrayOf(toText(R.string.music_playlist), toText(R.string.music_playrecord))

    override fun getImplLayoutId() = R.layout.music_playlist_dialog

    override fun onCreate() {
        super.onCreate()
        val binding = MusicPlaylistDialogBinding.bind(popupImplView)
        binding.ivClose.throttleClick {
            dismiss()
        }
        binding.viewPager.let {
            it.adapter = object : FragmentStateAdapter(activity) {
                override fun getItemCount() = tabs.size

                // Position 1 builds the play record page, and every other position builds the
                // playlist, so a new tab needs a new branch here.
                override fun createFragment(position: Int): BaseLazyFragment = if (position == 1) PlayRecordFragment() else PlaylistFragment()
            }
            // Swiping is off, so pages change only through the tab layout, and the login check in
            // onTabSelect cannot be skipped by a swipe.
            it.isUserInputEnabled = false
        }
        binding.tabLayout.run {
            setViewPager(binding.viewPager, tabs)
            setIndicatorColor(SkinTheme.colorPrimary())
            setTextSelectColor(SkinTheme.colorPrimary())
            setOnTabSelectListener(object : SampleOnTabSelectListener() {
                override fun onTabSelect(position: Int) {
                    if (position == 1) { // 播放记录仅支持登录用户
                        // If the user is not logged in, the login prompt opens and the tab layout
                        // is moved back to the playlist page.
                        if (!UserSaved.isLogin()) {
                            activity.withLogin()
                            binding.tabLayout.setCurrentTab(0, true)
                        } else {
                            // The clear action is offered only on the playlist tab, so the icon is
                            // hidden on play records.
                            binding.ivDelete.visibility = View.GONE
                        }
                    } else {
                        binding.ivDelete.visibility = View.VISIBLE
                    }
                }
            })
        }
        binding.ivDelete.throttleClick {
            // Nothing is posted unless the positive button is pressed; dismissing the message
            // dialog leaves the list unchanged.
            DialogManager.showMessageDialog(activity, message = toText(R.string.music_playlist_clear_tip), positiveAction = {
                LiveEventBus.get("delete_all_song", Boolean::class.javaObjectType).post(true)
            })
        }
    }
}
