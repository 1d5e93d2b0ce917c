/*
 * Drives a like button: a tap toggles the like or adds one, a long press repeats likes on a timer,
 * and the result is shown on an image, a count label and, optionally, the button background.
 * Listeners are installed at construction by initEvent. initView must later supply the type,
 * starting state and target views, and setUpdateHelper must supply the object that receives
 * commits. Every path runs updateUiState to change the shared liked flag and count, then
 * invalidateView to redraw, and passes the new values to LikeUpdateHelper. A long press is counted
 * in mRepeatCount and committed once, when the finger lifts or the gesture is cancelled.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.formatNumberLike
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved

/**
 *    desc   : 点赞帮助类
 */
class LikeHelper(private val context: Context?, val clickView: View, window: Window? = null) {
    var isLongClick : Boolean = false
    private var mType = 0
    private var mLikeCount: Int?= null
    private var mIsLiked: Boolean? = null

    private var mLikeView: ImageView? = null
    private var mLikeNumberView: TextView? = null
    private var mRepeatCount = 0
    private var mShowLikeText = false
    private var mChangeBGColor = false
    private var mNumWithText = false
    /**
     * Draws the like animation over the given window, or over the window of the context's activity
     * when none is given.
     */
    private val animationView = LikeAnimationLayout(window ?: context?.activity?.window)

    /**
     * checkNotNull throws IllegalStateException when context is null, so a null context fails
     * construction here; posted work runs on the main thread.
     */
    private val mHandler = Handler(checkNotNull(context?.mainLooper))
    private var mLPHelper: LikeUpdateHelper? = null

    /**
     * Each run adds a like and redraws, then reposts itself after DELAY_TIME ms; once mRepeatCount
     * reaches MAX_LIKE_TIME it stops even if the finger is still down.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            updateUiState()
            //更新界面
            invalidateView()
            ++mRepeatCount
            // 限制最大重复次数
            if (mRepeatCount < MAX_LIKE_TIME) {
                mHandler.postDelayed(this, DELAY_TIME)
            }
        }
    }

    /**
     * Listeners exist from construction on, before initView has set any views or state.
     */
    init {
        initEvent()
    }

    /**
     * Stores the state and target views and redraws at once; a null count is read as 0 once it
     * changes.
     */
    fun initView(
        type: Int,
        isLiked: Boolean?,
        likeCount: Int?,
        imgView: ImageView?,
        numTextView: TextView?,
        showLikeText: Boolean = false,
        changeBGColor: Boolean = false,
        numWithText: Boolean = false,
    ) {
        mType = type
        mIsLiked = isLiked
        mLikeCount = likeCount
        mLikeView = imgView
        mLikeNumberView = numTextView
        mShowLikeText = showLikeText
        mChangeBGColor = changeBGColor
        mNumWithText = numWithText
        invalidateView()
    }

    /**
     * 事件触发
     */
    fun initEvent(canLike: Boolean = true) {
        // When likes are disabled globally or by canLike, the click and long-click handlers are
        // replaced with empty ones.
        if (Configuration.getInstance().globalCanLike() && canLike) {
            clickView.setOnClickListener {
                // With logOnLike the UI changes right away and logged-out users go through
                // commitWithoutLogin; otherwise the whole action waits inside withLogin.
                if (Configuration.getInstance().logOnLike()){
                    updateUiState()
                    invalidateView()
                   isLongClick = false
                    if (UserSaved.isLogin()){
                        if (Configuration.getInstance().continuousLike()) {
                            // isRepeat passes the continuousLike setting on; while setUpdateHelper
                            // has not been called, mLPHelper is null and nothing is committed.
                            mLPHelper?.commit(likeCount = mLikeCount ?: 0, isLike = mIsLiked, isRepeat = true, view = clickView)
                        } else {
                            mLPHelper?.commit(likeCount = mLikeCount ?: 0, isLike = mIsLiked, isRepeat = false, view = clickView)
                        }
                    }else{
                        mLPHelper?.commitWithoutLogin(likeCount = mLikeCount ?: 0, isLike = mIsLiked, view = clickView)
                    }

                }else{
                    context?.activity.withLogin {
                        updateUiState()
                        invalidateView()
                        isLongClick = false
                        if (Configuration.getInstance().continuousLike()) {
                            mLPHelper?.commit(likeCount = mLikeCount ?: 0, isLike = mIsLiked, isRepeat = true, view = clickView)
                        } else {
                            mLPHelper?.commit(likeCount = mLikeCount ?: 0, isLike = mIsLiked, isRepeat = false, view = clickView)
                        }
                    }
                }

            }
            // Returning true consumes the long press so no click follows it; without
            // continuousLike the press does nothing else.
            clickView.setOnLongClickListener {
                if (Configuration.getInstance().continuousLike()){
                if (Configuration.getInstance().logOnLike()) {
                    isLongClick = true
                    mHandler.post(mRunnable)
                }else{
                    context?.activity.withLogin { isLongClick = true
                        mHandler.post(mRunnable) }
                }

                }
                true
            }
            // Returns false so the view's own click and long-click detection still receives every
            // event.
            clickView.setOnTouchListener { view, event ->
                LogUtils.dTag("EGG_MAN", "action = " + event.action)
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_OUTSIDE) {
                    animationView.release()
                    mHandler.removeCallbacks(mRunnable)
                    // Only a long press whose repeater ran at least once is committed, with the
                    // number of runs. Example: releasing 350 ms after the long press gives runs at
                    // 0, 100, 200 and 300 ms, so 4 is sent.
                    if (isLongClick && mRepeatCount > 0 && Configuration.getInstance().continuousLike()) {
                        if (UserSaved.isLogin()) {
                            mLPHelper?.commit(mRepeatCount, mLikeCount ?: 0, mIsLiked, view = clickView)
                        } else {
                            mLPHelper?.commitWithoutLogin(mRepeatCount, mLikeCount ?: 0, mIsLiked, clickView)
                        }
                    }
                    // Reset for every finished gesture, so the next long press counts from zero.
                    mRepeatCount = 0
                }
                false
            }
        } else {
            clickView.onClick {
            }
            clickView.onLongClick {
            }
        }
    }

    /**
     * 设置点赞提交帮助类
     */
    fun setUpdateHelper(likeUpdateHelper: LikeUpdateHelper) {
        mLPHelper = likeUpdateHelper
    }

    /**
     * In continuous mode every call marks the item liked and adds one. Otherwise it flips the
     * flag: false with count 5 becomes true with 6, and a second call returns to false with 5. The
     * animation plays only when the result is liked.
     */
    internal fun updateUiState() {
        mIsLiked = if (Configuration.getInstance().continuousLike())
            true
        else
            mIsLiked?.not()
        if (true == mIsLiked) {
            val arr = getLikeXY(clickView)
            animationView.showLike(arr[0], arr[1])
            mLikeCount = (mLikeCount ?: 0) + 1
        } else {
            mLikeCount = (mLikeCount ?: 0) - 1
        }
    }

    /**
     * 更新界面
     */
    internal fun invalidateView() {
        // With mNumWithText the label shows the formatted count followed by the like text;
        // otherwise an empty formatted count shows the like text only when mShowLikeText is set,
        // and nothing when it is not.
        if (mNumWithText) {
            mLikeNumberView?.let {
                val str = mLikeCount?.toString().formatNumberLike(true) + toText(R.string.txt_thumbs_up)
                it.text = str
            }
        } else {
            val str = mLikeCount?.toString().formatNumberLike(false)
            mLikeNumberView?.let { it.text = if (str.isEmpty()) (if (mShowLikeText) toText(R.string.txt_thumbs_up) else "") else str }
        }
        //文字颜色
        mLikeNumberView?.setTextColor(getTextColor(mType, mIsLiked ?: false))
        //图片文字
        mLikeView?.loadImage(getDrawableId(mType, mIsLiked ?: false))
        // Rounded background with a 90dp radius, whose colour follows the liked state.
        if (mChangeBGColor) {
            clickView.background = DrawableCreator.Builder()
                .setCornersRadius(dp2px(90f))
                .setSolidColor(if (true == mIsLiked) toColorInt(R.color.color_F23030) else toColorInt(R.color.color_white_19))
                .build()
        }
    }



    /**
     * 999 runs at 100 ms each cap a single long press at about 100 seconds.
     */
    companion object {
        // 连续点赞间隔时间(ms)
        const val DELAY_TIME = 100L
        // 连续点赞最大次数
        const val MAX_LIKE_TIME = 999
    }
}
