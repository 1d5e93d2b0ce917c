/*
 * Builds and runs preset property animations on one or more views. animate wraps the views in an
 * AnimationBuilder. Each preset call appends ObjectAnimators for every view to one shared list, so
 * presets can be chained and combined. start() plays the whole list together in one AnimatorSet,
 * using the builder's duration and optional interpolator. It returns a ViewAnimator that holds the
 * set so it can be cancelled.
 */
package com.welmenia.media.animator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.CycleInterpolator

/**
 * 视图动画：由[animate]得到[AnimationBuilder]，组合预设动画后[AnimationBuilder.start]
 */
class ViewAnimator internal constructor(private val set: AnimatorSet) {

    /**
     * Cancels every child animator of the set at once, and the animated properties keep the values
     * they had reached.
     */
    fun cancel() = set.cancel()

    companion object {
        @JvmStatic
        fun animate(vararg views: View) = AnimationBuilder(views.toList())
    }
}

class AnimationBuilder internal constructor(private val views: List<View>) {

    /**
     * Every preset call adds to this list in call order, and start plays the whole list at once,
     * so chaining two presets that animate the same property adds animators that compete.
     */
    private val animators = ArrayList<Animator>()
    /**
     * start applies this to the AnimatorSet, so it replaces the duration of every animator in the
     * list; it stays 800 ms unless duration() is called.
     */
    private var duration = 800L
    private var interpolator: TimeInterpolator? = null

    fun duration(millis: Long) = apply { duration = millis }

    fun interpolator(interpolator: TimeInterpolator) = apply { this.interpolator = interpolator }

    /**
     * Adds one ObjectAnimator per view, and the values act as keyframes spaced evenly over the
     * duration; with three values, the middle one is reached at the halfway point.
     */
    private fun property(name: String, vararg values: Float) = apply {
        views.forEach { animators.add(ObjectAnimator.ofFloat(it, name, *values)) }
    }

    private fun perView(block: (View) -> Unit) = apply { views.forEach(block) }

    private fun alpha(vararg values: Float) = property("alpha", *values)
    private fun scale(vararg values: Float) = property("scaleX", *values).property("scaleY", *values)
    private fun rotation(vararg values: Float) = property("rotation", *values)
    /**
     * Factors are fractions of the view's size, read when the preset is called and not at start. A
     * width of 200 with factors -1 and 0 gives -200 to 0, while an unmeasured view with width 0
     * does not move.
     */
    private fun sized(name: String, size: (View) -> Int, vararg factors: Float) = perView { v ->
        animators.add(ObjectAnimator.ofFloat(v, name, *FloatArray(factors.size) { factors[it] * size(v) }))
    }
    private fun translationX(vararg widths: Float) = sized("translationX", { it.width }, *widths)
    private fun translationY(vararg heights: Float) = sized("translationY", { it.height }, *heights)
    /**
     * Moves the pivot to the bottom centre as soon as it is called, and the pivot is not restored
     * afterwards.
     */
    private fun bottomPivot() = perView { it.pivotX = it.width / 2f; it.pivotY = it.height.toFloat() }

    fun bounce() = translationY(0f, 0f, -0.3f, 0f, -0.15f, 0f, 0f)
    fun bounceIn() = alpha(0f, 1f, 1f, 1f).scale(0.3f, 1.05f, 0.9f, 1f)
    fun bounceOut() = scale(1f, 0.9f, 1.05f, 0.3f).alpha(1f, 1f, 0f)
    fun fadeIn() = alpha(0f, 0.25f, 0.5f, 0.75f, 1f)
    fun fadeOut() = alpha(1f, 0.75f, 0.5f, 0.25f, 0f)
    fun flash() = alpha(1f, 0f, 1f, 0f, 1f)
    fun flipHorizontal() = property("rotationX", 90f, -15f, 15f, 0f)
    fun flipVertical() = property("rotationY", 90f, -15f, 15f, 0f)
    fun pulse() = scale(1f, 1.1f, 1f)
    fun rollIn() = translationX(-1f, 0f).rotation(-120f, 0f)
    fun rollOut() = translationY(0f, 1f).alpha(1f, 0f).rotation(0f, 360f)
    fun rubber() = property("scaleX", 1f, 1.25f, 0.75f, 1.15f, 1f).property("scaleY", 1f, 0.75f, 1.25f, 0.85f, 1f)
    /**
     * The cycle interpolator is stored on the builder and applied to the whole set, so it also
     * shapes any other preset chained into the same builder.
     */
    fun shake() = translationX(0f, 0.05f, -0.05f, 0.05f, -0.05f, 0.03f, -0.03f, 0.01f, -0.01f, 0f)
        .interpolator(CycleInterpolator(1f))
    fun standUp() = bottomPivot().property("rotationX", 55f, -30f, 15f, -15f, 0f)
    fun swing() = rotation(0f, 10f, -10f, 6f, -6f, 3f, -3f, 0f)
    fun tada() = scale(1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f)
        .rotation(0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f)
    fun wave() = bottomPivot().rotation(12f, -12f, 3f, -3f, 0f)
    fun wobble() = translationX(0f, -0.25f, 0.2f, -0.15f, 0.1f, -0.05f, 0f).rotation(0f, -5f, 3f, -3f, 2f, -1f, 0f)
    fun zoomIn() = scale(0.45f, 1f).alpha(0f, 1f)
    fun zoomOut() = scale(1f, 0.3f, 0f).alpha(1f, 1f, 0f)
    fun fall() = rotation(1080f, 720f, 360f, 0f)
    fun newsPaper() = alpha(0f, 1f).scale(0.1f, 0.5f, 1f).rotation(360f, 0f)
    fun slit() = property("rotationY", 90f, 88f, 88f, 45f, 0f).alpha(0f, 0.4f, 0.8f, 1f).scale(0f, 0.5f, 0.9f, 0.9f, 1f)
    fun slideLeftIn() = translationX(-1f, 0f).alpha(0f, 1f)
    fun slideRightIn() = translationX(1f, 0f).alpha(0f, 1f)
    fun slideTopIn() = translationY(-1f, 0f).alpha(0f, 1f)
    fun slideBottomIn() = translationY(1f, 0f).alpha(0f, 1f)

    fun start(): ViewAnimator {
        val set = AnimatorSet().apply {
            playTogether(animators)
            duration = this@AnimationBuilder.duration
            this@AnimationBuilder.interpolator?.let { interpolator = it }
            start()
        }
        return ViewAnimator(set)
    }
}
