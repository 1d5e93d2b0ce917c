/*
 * Builds preconfigured GSYVideoOptionBuilder instances for four playback styles: a cover-image
 * preview, a common player, an m3u8 player and a short-video feed player. Each function sets
 * touch, rotation, fullscreen, caching, looping and Wi-Fi prompt options. Each then runs the
 * caller's block last, so any setter called inside the block overrides these defaults. Three of
 * the builders also send a Referer header taken from MMKVTenantOwner.domain. Only the preview
 * variant creates its own thumbnail view.
 */
package com.welmenia.media.style.widget.gsyvideo

import android.content.Context
import android.widget.ImageView
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

object GSYVideo {

    /**
     * Delegates to MMKVAppSettings on every call rather than keeping a copy of the value in this
     * object.
     */
    fun isAutoBackgroundPlay(): Boolean {
        return MMKVAppSettings.isAutoBackgroundPlay
    }

    /**
     * 初始化视频，载入封面图
     * mode 为 2 时使用 4:3 占位图，否则使用 3:4 占位图
     */
    fun initEmptyVideoPlayerWithBuilder(
        context: Context,
        imageUrl: String?,
        mode: Int,
        block: GSYVideoOptionBuilder.() -> Unit,
    ): GSYVideoOptionBuilder {
        // CENTER_CROP makes the cover fill the thumbnail area, cropping the edges when the image's
        // aspect ratio differs from the view's.
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Only the exact value 2 selects the 4:3 placeholder; any other mode, such as 0, 1 or 3,
        // falls to the 3:4 one. The chosen placeholder is passed for both drawable arguments.
        if (mode == 2) {
            imageView.loadImage(
                imageUrl,
                R.mipmap.pic_placeholder_4_3,
                R.mipmap.pic_placeholder_4_3
            )
        } else {
            imageView.loadImage(
                imageUrl,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
        }
        // These are preview settings: gestures are off both inline and in fullscreen, there is no
        // lock button and no non-Wi-Fi prompt, playback loops, and the stream is cached while it
        // plays.
        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setIsTouchWiget(false)//true 上下滑动调节亮度音量和滑动快进快退
            .setIsTouchWigetFull(false)//全屏时是否可以滑动
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedShowWifiTip(false)//非wifi环境提示
            .setNeedLockFull(false)//全屏锁定屏幕功能
            .setCacheWithPlay(true)//设置边播边缓存
            .setLooping(true)
            .setMapHeadData(mapOf("Referer" to MMKVTenantOwner.domain))
            .apply(block)
    }

    /**
     * 初始化视频，可直接播放
     */
    fun initCommonsVideoPlayerWithBuilder(block: GSYVideoOptionBuilder.() -> Unit): GSYVideoOptionBuilder {
        // Unlike the preview builder, this one allows swiping in fullscreen, shows the lock button
        // and the Wi-Fi prompt, and plays once without looping.
        return GSYVideoOptionBuilder()
            .setIsTouchWiget(false)//true 上下滑动调节亮度音量和滑动快进快退
            .setIsTouchWigetFull(true)//全屏时是否可以滑动
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setLooping(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)//全屏锁定屏幕功能
            .setCacheWithPlay(true)//设置边播边缓存
            .setNeedShowWifiTip(true)//非wifi环境提示
            .setMapHeadData(mapOf("Referer" to MMKVTenantOwner.domain))
            .apply(block)
    }

    /**
     * 初始化m3u8视频
     */
    fun initM3U8VideoPlayerWithBuilder(block: GSYVideoOptionBuilder.() -> Unit): GSYVideoOptionBuilder {
        // Caching while playing is off here, and no header map is set, unlike the other three
        // builders.
        return GSYVideoOptionBuilder()
            .setIsTouchWiget(false)//true 上下滑动调节亮度音量和滑动快进快退
            .setIsTouchWigetFull(false)//全屏时是否可以滑动
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setLooping(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)//全屏锁定屏幕功能
            .setCacheWithPlay(false)//设置边播边缓存
            .setNeedShowWifiTip(true)//非wifi环境提示
            .apply(block)

    }

    /**
     * 初始化抖音视频，可直接播放
     */
    fun initTikTokVideoPlayerWithBuilder(block: GSYVideoOptionBuilder.() -> Unit): GSYVideoOptionBuilder {
        // Loops like the preview builder, but turns off caching while playing and turns on the
        // lock button and the Wi-Fi prompt.
        return GSYVideoOptionBuilder()
            .setIsTouchWiget(false)//true 上下滑动调节亮度音量和滑动快进快退
            .setIsTouchWigetFull(false)//全屏时是否可以滑动
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setLooping(true)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)//全屏锁定屏幕功能
            .setCacheWithPlay(false)//设置边播边缓存
            .setNeedShowWifiTip(true)//非wifi环境提示
            .setMapHeadData(mapOf("Referer" to MMKVTenantOwner.domain))
            .apply(block)
    }
}
