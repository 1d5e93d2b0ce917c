package com.welmenia.media.animator

import android.view.View

/*
Generic animation extension function for view
 */
inline fun View.animator(builder: AnimationBuilder.() -> Unit): ViewAnimator =
    ViewAnimator.animate(this).apply(builder).start()

/*
Bounce animation extension function for view
 */
inline fun View.bounce(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).bounce().apply(builder).start()

/*
BounceIn animation extension function for view
 */
inline fun View.bounceIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).bounceIn().apply(builder).start()

/*
BounceOut animation extension function for view
 */
inline fun View.bounceOut(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).bounceOut().apply(builder).start()

/*
FadeIn animation extension function for view
 */
inline fun View.fadeIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).fadeIn().apply(builder).start()

/*
FadeOut animation extension function for view
 */
inline fun View.fadeOut(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).fadeOut().apply(builder).start()

/*
Flash animation extension function for view
 */
inline fun View.flash(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).flash().apply(builder).start()

/*
FlipHorizontal animation extension function for view
 */
inline fun View.flipHorizontal(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).flipHorizontal().apply(builder).start()

/*
FlipVertical animation extension function for view
 */
inline fun View.flipVertical(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).flipVertical().apply(builder).start()

/*
Pulse animation extension function for view
 */

inline fun View.pulse(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).pulse().apply(builder).start()

/*
RollIn animation extension function for view
 */
inline fun View.rollIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).rollIn().apply(builder).start()

/*
RollOut animation extension function for view
 */
inline fun View.rollOut(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).rollOut().apply(builder).start()

/*
Rubber animation extension function for view
 */
inline fun View.rubber(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).rubber().apply(builder).start()

/*
Shake animation extension function for view
 */
inline fun View.shake(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).shake().apply(builder).start()

/*
StandUp animation extension function for view
 */
inline fun View.standUp(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).standUp().apply(builder).start()

/*
Swing animation extension function for view
 */
inline fun View.swing(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).swing().apply(builder).start()

/*
Tada animation extension function for view
 */
inline fun View.tada(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).tada().apply(builder).start()

/*
Wave animation extension function for view
 */
inline fun View.wave(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).wave().apply(builder).start()

/*
Wobble animation extension function for view
 */
inline fun View.wobble(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).wobble().apply(builder).start()

/*
ZoomIn animation extension function for view
 */
inline fun View.zoomIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).zoomIn().apply(builder).start()

/*
ZoomOut animation extension function for view
 */
inline fun View.zoomOut(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).zoomOut().apply(builder).start()

/**
Fall animation extension function for view
 */
inline fun View.fall(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).fall().apply(builder).start()

/**
NewsPaper animation extension function for view
 */
inline fun View.newsPaper(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).newsPaper().apply(builder).start()

/**
Slit animation extension function for view
 */
inline fun View.slit(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slit().apply(builder).start()

/**
SlideToLeft animation extension function for view
 */
inline fun View.slideLeftIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slideLeftIn().apply(builder).start()

/**
SlideToRight animation extension function for view
 */
inline fun View.slideRightIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slideRightIn().apply(builder).start()

/**
SlideTop animation extension function for view
 */
inline fun View.slideTopIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slideTopIn().apply(builder).start()

/**
SlideBottom animation extension function for view
 */
inline fun View.slideBottomIn(builder: AnimationBuilder.() -> Unit = {}): ViewAnimator =
    ViewAnimator.animate(this).slideBottomIn().apply(builder).start()
