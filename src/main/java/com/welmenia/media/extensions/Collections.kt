package com.welmenia.media.extensions

//取前 n 个元素，行为同标准库 take
fun <T> Iterable<T>.takeCompat(n: Int): List<T> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    if (n == 0) return emptyList()
    if (this is Collection<T>) {
        // When n covers the whole collection, this returns a mutable copy rather than the receiver
        // itself.
        if (n >= size) return toMutableList()
        if (n == 1) return listOf(first())
    }
    var count = 0
    val list = ArrayList<T>(n)
    for (item in this) {
        list.add(item)
        // Stops as soon as n items are taken, so lazy or very long iterables are never fully
        // consumed.
        if (++count == n) break
    }
    return list.optimizeReadOnlyList()
}

private fun <T> List<T>.optimizeReadOnlyList() = when (size) {
    0 -> emptyList()
    1 -> listOf(this[0])
    else -> this
}

fun <T> MutableList<T>.topUp(data: T, predicate: (element: T) -> Boolean) {
    // Walks from the end, so a removal never shifts an element that is still to be checked.
    for (i in lastIndex downTo 0) {
        if (predicate(get(i))) {
            removeAt(i)
        }
    }
    // Data is always inserted at the front, even when no element matched the predicate.
    add(0, data)
}

fun <T> List<T>?.toArrayList(): ArrayList<T> {
    return this as? ArrayList<T> ?: ArrayList(orEmpty())
}
