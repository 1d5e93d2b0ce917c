/*
 * Plays one course video at the top while a paged course list sits below, and the view model's
 * result pages drive both parts. A first page replaces the list, marks its first item chosen and
 * starts it playing, while later pages only append. Tapping a different item moves the chosen flag
 * and calls play. play stores the course in mCurCourse before the builder is set up, because
 * getGSYVideoOptionBuilder reads the url and title from that field. The prepare and
 * auto-completion callbacks report the current course to statistics.
 */
package com.welmenia.media.news.ui.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCourseVideoBinding
import com.welmenia.media.news.ui.adapter.CourseAdapter
import com.welmenia.media.news.viewmodels.CourseViewModel
import com.welmenia.media.style.base.video.BaseTelecastFullFragment
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.statistics.StatisticsHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.setCustomTrailingLoadStateAdapter

/**
 * 视频课程：上方播放选中的课程，下方为课程列表，第一条默认播放
 */
class CourseVideoFragment : BaseTelecastFullFragment(R.layout.news_fragment_course_video) {

    /**
     * Read in init and lazyInit. It tags the player, is handed to the view model as its query key
     * and labels every statistics event.
     */
    @JvmField
    var jumpId: String? = null

    private val binding: NewsFragmentCourseVideoBinding by viewBinding()
    private val viewModel by viewModels<CourseViewModel>()
    private val mAdapter by lazy { CourseAdapter() }
    private lateinit var helper: QuickAdapterHelper
    /**
     * The course now loaded in the player. It stays null until the first page arrives, and while
     * it is null the statistics callbacks do nothing.
     */
    private var mCurCourse: DataListModel? = null

    override fun init() {
        // The same tag is set again on every option builder in getGSYVideoOptionBuilder, so the
        // player and its builder stay matched.
        binding.player.setPlayTag(jumpId)
    }

    override fun lazyInit() {
        viewModel.setJumpId(jumpId)
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setCustomTrailingLoadStateAdapter(onLoadMore = { viewModel.loadMore() })
            .build()
        binding.recycleView.adapter = helper.adapter
        // Pull-up loading is off on the refresh layout. Further pages come from the trailing
        // load-state adapter, whose state is set from loadStateLiveData.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()

        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.finishRefresh() }
        viewModel.loadStateLiveData.observe(viewLifecycleOwner) { helper.trailingLoadState = it }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { page ->
            binding.stateLayout.showContent()
            // Page 1 means a refresh. For example, items A, B, C become chosen = true, false,
            // false, replace the list, and A starts playing. An empty first page clears the list
            // and plays nothing.
            if (page.current == 1) {
                page.dataList.forEachIndexed { index, item -> item.isChoose = index == 0 }
                mAdapter.submitList(page.dataList)
                page.dataList.firstOrNull()?.let { play(it) }
            } else {
                mAdapter.addAll(page.dataList)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // Tapping the course already chosen does nothing, so the video is not restarted.
            if (item.isChoose) return@setOnItemClickListener
            // The reference comparison leaves exactly one item chosen even if two items are equal
            // by value. The full notify then redraws the chosen look on every row.
            mAdapter.items.forEach { it.isChoose = it === item }
            mAdapter.notifyDataSetChanged()
            play(item)
        }
    }

    private fun play(item: DataListModel) {
        // Assigned first because getGSYVideoOptionBuilder reads mCurCourse when it builds the url
        // and title.
        mCurCourse = item
        binding.player.releaseVideos()
        initVideoBuilderMode()
        // The cover falls back to the small image when the course has no big one.
        binding.player.loadCoverImage(item.bigImageUrl ?: item.minImageUrl, R.mipmap.pic_placeholder_16_9)
        binding.player.startPlayLogic()
    }

    override fun getGSYVideoPlayer(): TVPlayer = binding.player

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder =
        GSYVideo.initCommonsVideoPlayerWithBuilder {
            // PathUtils turns the stored video path into an absolute url.
            setUrl(PathUtils.absolutePath(mCurCourse?.videoUrl))
            setVideoTitle(mCurCourse?.title)
            setPlayTag(jumpId)
        }

    override fun isAutoBackgroundPlay(): Boolean = GSYVideo.isAutoBackgroundPlay()

    override fun onPrepared() {
        super.onPrepared()
        // Reports the start with the player's duration once the video is prepared. The same guard
        // on mCurCourse skips the completion report when no course is set.
        mCurCourse?.run { StatisticsHelper.startVideo(jumpId, title, binding.player.duration) }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        mCurCourse?.run { StatisticsHelper.stopVideoAutoCompletion(jumpId, title, binding.player.duration) }
    }
}
