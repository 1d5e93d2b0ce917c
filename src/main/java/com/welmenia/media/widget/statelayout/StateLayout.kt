/*
 * Switches between its XML children and lazily inflated loading, empty and error views. Each show
 * hides all but the target, records it in status and runs the matching callback, its own or
 * StateConfig's; loading also runs onRefresh. Layout ids come from XML, setters, then StateConfig.
 * Calls off the main thread are reposted to it.
 */
package com.welmenia.media.widget.statelayout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.network.state.StateUiState

/**
 * 缺省页容器：内容、加载中、空数据、错误四种状态切换
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Status { CONTENT, LOADING, EMPTY, ERROR }

    /**
     * Inflated state views, created on first show and kept until their layout is changed.
     */
    private val stateViews = HashMap<Status, View>()
    private val contentViews = ArrayList<View>()

    @LayoutRes
    private var emptyLayout = NO_ID

    @LayoutRes
    private var errorLayout = NO_ID

    @LayoutRes
    private var loadingLayout = NO_ID

    private var onLoading: (View.(tag: Any?) -> Unit)? = null
    private var onEmpty: (View.(tag: Any?) -> Unit)? = null
    private var onError: (View.(tag: Any?) -> Unit)? = null
    private var onRefresh: (StateLayout.(tag: Any?) -> Unit)? = null

    /** 是否显示过内容 */
    var loaded = false
        private set

    var status = Status.CONTENT
        private set

    init {
        context.obtainStyledAttributes(attrs, R.styleable.StateLayout).apply {
            emptyLayout = getResourceId(R.styleable.StateLayout_state_emptyLayout, NO_ID)
            errorLayout = getResourceId(R.styleable.StateLayout_state_errorLayout, NO_ID)
            loadingLayout = getResourceId(R.styleable.StateLayout_state_loadingLayout, NO_ID)
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only children present after inflation count as content; state views added later are not.
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
    }

    fun setEmptyLayout(@LayoutRes layout: Int) = apply {
        // Changing the layout discards the inflated view, so the next show inflates the new one.
        if (emptyLayout != layout) removeStateView(Status.EMPTY)
        emptyLayout = layout
    }

    fun setErrorLayout(@LayoutRes layout: Int) = apply {
        if (errorLayout != layout) removeStateView(Status.ERROR)
        errorLayout = layout
    }

    fun setLoadingLayout(@LayoutRes layout: Int) = apply {
        if (loadingLayout != layout) removeStateView(Status.LOADING)
        loadingLayout = layout
    }

    /** 加载中页面显示时回调 */
    fun onLoading(block: View.(tag: Any?) -> Unit) = apply { onLoading = block }

    fun onEmpty(block: View.(tag: Any?) -> Unit) = apply { onEmpty = block }

    fun onError(block: View.(tag: Any?) -> Unit) = apply { onError = block }

    /** 显示加载中时回调，一般在此发起请求 */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { onRefresh = block }

    /** 同上，参数为加载中页面和 tag */
    fun onRefresh(block: StateLayout.(loadingView: View, tag: Any?) -> Unit) = apply {
        // Passes the loading view, or this layout if none is inflated yet, as the first argument.
        onRefresh = { tag -> this.block(stateViews[Status.LOADING] ?: this, tag) }
    }

    /**
     * 显示加载中并回调[onRefresh]
     * @param silent 只回调[onRefresh]，不切换页面
     */
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        // Silent mode runs the request without touching visibility or status.
        if (silent) {
            if (refresh) onRefresh?.invoke(this, tag)
            return
        }
        // While already loading, repeated calls such as retries start no second refresh.
        if (status == Status.LOADING) return
        show(Status.LOADING, tag, refresh)
    }

    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    fun showContent(tag: Any? = null) = show(Status.CONTENT, tag)

    fun showState(state: StateUiState) {
        when (state) {
            StateUiState.Loading -> showLoading()
            StateUiState.Empty -> showEmpty()
            StateUiState.Success -> showContent()
            is StateUiState.Error -> showError(state.cause)
            StateUiState.None -> Unit
        }
    }

    private fun show(target: Status, tag: Any?, refresh: Boolean = true) {
        // Reposts itself so views are touched only on the main thread; the switch then happens
        // after this call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post { show(target, tag, refresh) }
            return
        }
        // Inflating before the visibility loop puts the new view in stateViews, so it is shown in
        // the same pass.
        val view = if (target == Status.CONTENT) null else stateView(target)
        contentViews.forEach { it.visibility = if (target == Status.CONTENT) VISIBLE else GONE }
        stateViews.forEach { (s, v) -> v.visibility = if (s == target) VISIBLE else GONE }
        status = target
        when (target) {
            Status.CONTENT -> loaded = true
            Status.LOADING -> {
                (onLoading ?: StateConfig.onLoading)?.invoke(view!!, tag)
                if (refresh) onRefresh?.invoke(this, tag)
            }
            Status.EMPTY -> (onEmpty ?: StateConfig.onEmpty)?.invoke(view!!, tag)
            Status.ERROR -> (onError ?: StateConfig.onError)?.invoke(view!!, tag)
        }
    }

    private fun stateView(status: Status): View = stateViews.getOrPut(status) {
        val layout = when (status) {
            // NO_ID means unset, so StateConfig's layout is used; LOADING takes the else branch.
            Status.EMPTY -> emptyLayout.takeIf { it != NO_ID } ?: StateConfig.emptyLayout
            Status.ERROR -> errorLayout.takeIf { it != NO_ID } ?: StateConfig.errorLayout
            else -> loadingLayout.takeIf { it != NO_ID } ?: StateConfig.loadingLayout
        }
        // Inflated against this layout for its layout params, then added as the last child, so it
        // draws above the content.
        LayoutInflater.from(context).inflate(layout, this, false).also {
            addView(it)
            if (status != Status.LOADING) bindRetry(it)
        }
    }

    private fun bindRetry(view: View) {
        StateConfig.retryIds.forEach { id ->
            val retry = view.findViewById<View>(id) ?: return@forEach
            retry.throttleClick { showLoading() }
            // Without a configured color, the view keeps its own text color and background.
            val color = StateConfig.retryColor ?: return@forEach
            (retry as? TextView)?.setTextColor(color)
            // A custom background replaces the layout's with a 20dp-radius, 1dp outline in the
            // retry color.
            if (!StateConfig.useRetryCustomBg) {
                retry.background = GradientDrawable().apply {
                    cornerRadius = 20f.dp2px()
                    setStroke(1f.dp2px().toInt(), color)
                }
            }
        }
    }

    private fun removeStateView(status: Status) {
        stateViews.remove(status)?.let { removeView(it) }
    }
}
