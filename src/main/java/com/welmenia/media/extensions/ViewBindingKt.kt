package com.welmenia.media.extensions

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welmenia.media.basiclib.R
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 获取 ViewBinding
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewBinding> FragmentActivity.viewBinding(
    noinline bind: (View) -> T = { view ->
        T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T
    }
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // Binds the first child of the content frame, so the activity must have called setContentView
    // before first access; the lazy value is not synchronized and belongs to the main thread.
    bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}

/**
 * 获取 ViewBinding
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewBinding> Fragment.viewBinding(
    noinline bind: (View) -> T = { view ->
        T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T
    }
): ReadOnlyProperty<Fragment, T> = object : ReadOnlyProperty<Fragment, T> {
    // Not cached in a field: each read goes through the view tag, so after the view is destroyed
    // and recreated the binding follows the new view, and reading before onCreateView or after
    // onDestroyView fails in requireView.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        requireView().getBinding(bind)
}

/**
 * 简化 RecyclerView 中的 withBinding {}
 *
 * 如：
 * class FruitAdapter: RVBaseAdapter<Fruit>() {
 *     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
 *         return parent.context.layoutInflater(R.layout.item_fruit).withBinding(ItemFruitBinding::bind) { binding, holder ->
 *             binding.ivClick.onClick {
 *                 toast("点击的名字：${binding.tvName.text}")
 *             }
 *             holder
 *         }
 *     }
 *
 *     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
 *         holder.withBinding<ItemFruitBinding> { binding ->
 *             binding.tvName.text = item.name
 *         }
 *     }
 * }
 */
inline fun <VB : ViewBinding> RecyclerView.ViewHolder.withBinding(
    noinline bind: (View) -> VB, block: VB.(RecyclerView.ViewHolder) -> Unit
) = apply {
    block.invoke(getBinding(bind), this)
}

/**
 * 简化 RecyclerView 中的 withBinding {}
 *
 * 如：
 * class FruitAdapter: RVBaseAdapter<Fruit>() {
 *     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
 *         return parent.context.layoutInflater(R.layout.item_fruit).withBinding(ItemFruitBinding::bind) { binding, holder ->
 *             binding.ivClick.onClick {
 *                 toast("点击的名字：${binding.tvName.text}")
 *             }
 *             holder
 *         }
 *     }
 *
 *     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
 *         holder.withBinding { binding ->
 *             binding.tvName.text = item.name
 *         }
 *     }
 * }
 */
inline fun <VB : ViewBinding> BindingViewHolder<VB>.withBinding(block: VB.(BindingViewHolder<VB>) -> Unit): BindingViewHolder<VB> {
    block.invoke(binding, this)
    return this
}

/**
 * 获取 ViewBinding
 *
 * 注意：请不要传入 RecyclerView.ViewHolder.withBinding() 中 VB，这是独立的对象。除非是 BindingViewHolder()
 */
fun <VB : ViewBinding> RecyclerView.ViewHolder.getBinding(bind: (View) -> VB): VB {
    // The binding is cached on itemView, so a recycled holder reuses the binding created the first
    // time.
    return itemView.getBinding(bind)
}

/**
 * 获取 View 上缓存的 ViewBinding，没有则创建并缓存到 tag 中
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.getBinding(bind: (View) -> VB): VB {
    // The first bind function stored wins; a later call with a different binding type gets the
    // cached object and fails with a cast error when used.
    val binding = getTag(R.id.tag_view_binding) as? ViewBinding
    if (binding != null) {
        return binding as VB
    }
    // Cached only after bind succeeds, so a throwing bind leaves the tag empty.
    return bind(this).also { setTag(R.id.tag_view_binding, it) }
}
