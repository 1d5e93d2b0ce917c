/*
 * Shows a live room's description, appointment button and host posts, combining paged HTTP results
 * with posts pushed over a WebSocket. The view model loads the detail first, then resets paging
 * and fetches host posts, and anchorLiveData either replaces or appends rows. A socket registered
 * under liveId.anchorKey() is opened in init and feeds socketListener, which prepends each new
 * post on the main thread. Event-bus messages carrying this liveId reopen or close the socket, and
 * onDestroyView closes it as well.
 */
package com.welmenia.media.news.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveDescreptionBinding
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.ui.adapter.LiveRoomAdapter
import com.welmenia.media.news.utils.anchorKey
import com.welmenia.media.news.utils.createWebSocket
import com.welmenia.media.news.utils.getAnchorRoomBaseWsUrl
import com.welmenia.media.news.viewmodels.LiveRoomViewModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.websocket.SimpleListener
import com.welmenia.websocket.WebSocketHandler
import com.welmenia.websocket.response.ErrorResponse

/**
 * 直播间详情：简介、预约、主持人图文消息；新消息经 WebSocket 推送到列表顶部
 */
class LiveRoomFragment : BaseFragment(R.layout.news_fragment_live_descreption) {

    companion object {
        private const val LIVE_ID = "liveId"
        private const val DESCRIPTION = "description"

        /**
         * Builds the fragment with its arguments. A null or empty description hides both
         * description views.
         */
        fun create(liveId: String, description: String?) = LiveRoomFragment().apply {
            arguments = bundleOf(LIVE_ID to liveId, DESCRIPTION to description)
        }
    }

    private val binding: NewsFragmentLiveDescreptionBinding by viewBinding()
    private val viewModel by viewModels<LiveRoomViewModel>()
    private val mAdapter by lazy { LiveRoomAdapter() }
    private var mLiveId: String? = null

    /**
     * Kept as one instance so the same object is added in openConnect and removed in closeConnect.
     */
    private val socketListener = object : SimpleListener() {
        override fun onSendDataError(errorResponse: ErrorResponse) {
            // A failed send is only released; it is not retried or reported.
            errorResponse.release()
        }

        override fun <T : Any?> onMessage(message: String, response: T) {
            // A message that fails to parse becomes null and is then dropped by the id check
            // below.
            val model = try {
                Gson().fromJson(message, InLiveDataModel::class.java)
            } catch (e: Exception) {
                LogUtils.e(e.message)
                null
            }
            // 没有 id 的消息不是主持人消息
            if (model?.id.isNullOrEmpty()) return
            // The update is posted to the list view so it runs on the main thread. model is
            // non-null here because the id check passed. The newest post goes to index 0 and the
            // list scrolls there.
            binding.recycleView.post {
                mAdapter.add(0, model!!)
                binding.stateLayout.showContent()
                binding.recycleView.scrollToPosition(0)
            }
        }
    }

    override fun init() {
        mLiveId = arguments?.getString(LIVE_ID)
        // Copied into the view model before any refresh so its requests carry the id.
        viewModel.liveId = mLiveId
        val description = arguments?.getString(DESCRIPTION)
        binding.tvDes.text = description
        binding.tvDes.isVisible = !description.isNullOrEmpty()
        binding.tvDescribe.isVisible = !description.isNullOrEmpty()

        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        // Starts in the loading state. Both the retry and the pull-down call refresh, which
        // reloads the detail before the host posts.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.finishRefresh() }
        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) { noMore ->
            if (noMore) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
        }
        viewModel.liveDetailLiveData.observe(viewLifecycleOwner) { showDetail(it) }
        viewModel.anchorLiveData.observe(viewLifecycleOwner) { (isFirstPage, list) ->
            if (isFirstPage) mAdapter.submitList(list) else mAdapter.addAll(list)
            // Empty or content is judged from the adapter after the update, so an empty later page
            // leaves the existing rows visible.
            if (mAdapter.items.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
        }
        viewModel.appointmentLiveData.observe(viewLifecycleOwner) { setAppointment(it) }

        // The socket opens straight away, independent of the history load started by refresh.
        openConnect()
        LiveEventBus.get("open_socket", String::class.java).observe(viewLifecycleOwner) {
            // Reopens only for this room, and only when no socket is registered under its key. It
            // then reloads so posts missed while the socket was closed appear.
            if (it == mLiveId && WebSocketHandler.getWebSocket(mLiveId?.anchorKey()) == null) {
                openConnect()
                viewModel.refresh()
            }
        }
        LiveEventBus.get("close_socket", String::class.java).observe(viewLifecycleOwner) {
            if (it == mLiveId) closeConnect()
        }
    }

    /**
     * Runs for every detail result and binds the appointment click again each time. The
     * appointment request goes out only through withLogin.
     */
    private fun showDetail(model: LiveDetailModel) {
        // 即将直播时可以预约
        binding.liStatus.isVisible = model.liveStatus == "2"
        setAppointment(model.isAppointment)
        binding.btnAppointment.throttleClick {
            requireContext().withLogin { viewModel.liveAppointment() }
        }
        val copyright = Configuration.getInstance().getCopyrightNotice()
        binding.tvCopyrightNotice.text = copyright
        binding.tvCopyrightNotice.isVisible = !copyright.isNullOrEmpty()
        val disclaimer = if (model.isMediaGroup()) Configuration.getInstance().getDisclaimer() else null
        binding.tvResponsibility.text = disclaimer
        binding.tvResponsibility.isVisible = !disclaimer.isNullOrEmpty()
    }

    private fun setAppointment(isAppointment: Boolean) {
        // Once the room is appointed the button is disabled and shows the appointed text. Because
        // appointmentLiveData only sends true, it stays that way until a new detail reports
        // otherwise.
        binding.btnAppointment.isEnabled = !isAppointment
        binding.btnAppointment.setText(if (isAppointment) R.string.news_live_appointed else R.string.news_live_appointment)
    }

    private fun openConnect() {
        val liveId = mLiveId
        // Without an id no socket is created and no listener is attached.
        if (liveId.isNullOrEmpty()) return
        requireContext().createWebSocket(liveId, getAnchorRoomBaseWsUrl()).start()
        // If no socket is registered under the anchor key, the listener is simply not added.
        WebSocketHandler.getWebSocket(liveId.anchorKey())?.addListener(socketListener)
    }

    private fun closeConnect() {
        // Disconnects, detaches this fragment's listener and drops the registration. A later
        // open_socket event therefore finds no socket and reconnects.
        WebSocketHandler.getWebSocket(mLiveId?.anchorKey())?.apply {
            disConnect()
            removeListener(socketListener)
            WebSocketHandler.removeWebSocket(mLiveId?.anchorKey())
        }
    }

    override fun onDestroyView() {
        closeConnect()
        super.onDestroyView()
    }
}
