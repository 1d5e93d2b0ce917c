/*
 * Builds a paging request body as a hash map with current, size and model keys; each setter
 * returns this for chaining, and the block form fills a new map stored under model.
 */
package com.welmenia.media.utils

class PagedCreator(
) : MutableMap<String, Any> by hashMapOf() {

    companion object {
        private const val KEY_CURRENT = "current"
        private const val KEY_SIZE = "size"
        private const val KEY_MODEL = "model"
    }

    fun current(current: Int) = apply { put(KEY_CURRENT, current) }
    fun size(size: Int) = apply { put(KEY_SIZE, size) }
    fun model(model: Any) = apply { put(KEY_MODEL, model) }
    fun model(map: Map<String, Any>) = apply { put(KEY_MODEL, map) }
    fun model(block: MutableMap<String, Any>.() -> Unit) = apply {
        val modelMap = mutableMapOf<String, Any>()
        modelMap.block()
        put(KEY_MODEL, modelMap)
    }

}
