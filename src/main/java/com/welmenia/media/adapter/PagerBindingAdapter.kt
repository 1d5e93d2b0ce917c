/*
 * Base ViewPager PagerAdapter whose pages are ViewBinding roots built over the data list.
 * instantiateItem inflates VB, lets the subclass fill it via convert, adds the root to the
 * container and returns that root as the page key. destroyItem later removes the page by that same
 * key.
 */
package com.welmenia.media.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter

import com.welmenia.media.utils.ViewBindingUtil

abstract class PagerBindingAdapter<T, VB : ViewBinding>(data: List<T> = listOf()) :
    PagerAdapter() {

    val data: List<T>

    init {
        this.data = data
    }

    final override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val vb = ViewBindingUtil.inflateWithGeneric<VB>(this, container)
        convert(vb as VB, getItem(position), position)
        container.addView(vb.root)
        return vb.root
    }

    final override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

    override fun getCount(): Int = data.size

    /**
     * Positions at or past data.size give null. For example, with 3 items, position 3 returns
     * null, which is why convert takes T?.
     */
    fun getItem(position: Int): T? = if (position >= data.size) null else data[position]

    protected abstract fun convert(binding: VB, item: T?, position: Int)

    /**
     * This holds because the key returned by instantiateItem is the root view itself.
     */
    final override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
}
