/*
 * Holds Lottie asset paths and switches a LottieAnimationView between playing an asset and showing
 * a still image.
 */
package com.welmenia.media.style.extensions

import com.airbnb.lottie.LottieAnimationView

const val LOTTIE_REFRESH_HEADER_ANIM_PATH = "lottie/pull_loading.json"
const val LOTTIE_PLAYER_LOADING_ANIM_PATH = "lottie/video_loading.json"

// 心形
const val LOTTIE_HEART_SHAPED_ANIM_PATH = "lottie/attention.json"

// 抖音点赞
const val LOTTIE_TIKTOK_COLLECT_ANIM_PATH = "lottie/collect_douyin.json"

// 普通点赞
const val LOTTIE_COMMON_COLLECT_ANIM_PATH = "lottie/collect_com.json"

fun LottieAnimationView.execute(assetName: String, isPlay: Boolean, defaultResourceId: Int) {
    if (isPlay) {
        setAnimation(assetName)
        playAnimation()
    } else {
        // When isPlay is false, no asset is loaded and the view shows defaultResourceId instead.
        setImageResource(defaultResourceId)
    }
}
