/*
 * Small helpers for the viewer: fetching a URL to a file through Glide, tying a subscription to a
 * view's attachment, and inflating layouts or wiring clicks.
 */
package com.welmenia.media.style.widget.viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.welmenia.media.extensions.applicationContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * 下载地址对应的文件（走 Glide 磁盘缓存）
 */
internal fun String.downloadRequest(): Observable<File> = Observable.fromCallable {
    // get blocks until the file is ready, so the work runs on whichever scheduler subscribes.
    Glide.with(applicationContext()).asFile().load(this).submit().get()
}

/**
 * 视图离开窗口时取消订阅
 */
internal fun Disposable.bindLifecycle(view: View?): Disposable = apply {
    view?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            // The listener removes itself, so disposal happens at the first detach only. A null
            // view never triggers disposal.
            v.removeOnAttachStateChangeListener(this)
            dispose()
        }
    })
}

internal fun View.setOnClickCallback(block: (View) -> Unit) = setOnClickListener { block(it) }

internal fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
    LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
