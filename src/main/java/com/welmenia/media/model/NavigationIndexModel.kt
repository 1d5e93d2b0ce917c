/*
 * Pairs an optional jump id with a content type; the factory yields a "player" entry without id.
 */
package com.welmenia.media.model

data class NavigationIndexModel(
    val jumpId: String?,
    val jumpContentType: String?
) {
    companion object {
        fun createPlayerTab(): NavigationIndexModel {
            return NavigationIndexModel(null, "player")
        }
    }


}
