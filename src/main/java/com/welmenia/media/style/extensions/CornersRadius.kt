/*
 * Holds four corner radii in dp, with a constructor that gives one radius to all corners.
 */
package com.welmenia.media.style.extensions

data class CornersRadius(
        val cornersBottomLeftRadiusDP: Float,
        val cornersBottomRightRadiusDP: Float,
        val cornersTopLeftRadiusDP: Float,
        val cornersTopRightRadiusDP: Float
) {
    constructor(cornersRadiusDP: Float) : this(cornersRadiusDP, cornersRadiusDP, cornersRadiusDP, cornersRadiusDP)
}
