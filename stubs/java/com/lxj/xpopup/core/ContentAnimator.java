// Stand-in for the built-in animators of XPopup 2.x (not served by the registry).
package com.lxj.xpopup.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/** Fades and scales, or slides, the popup content in and out, as its PopupAnimation says. */
class ContentAnimator extends PopupAnimator {

    ContentAnimator(View target, int duration, PopupAnimation popupAnimation) {
        super(target, duration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        switch (popupAnimation) {
            case ScaleAlphaFromCenter:
                targetView.setAlpha(0f);
                targetView.setScaleX(0.85f);
                targetView.setScaleY(0.85f);
                break;
            case TranslateFromBottom:
                targetView.setTranslationY(distanceToBottom());
                break;
            default:
                break;
        }
    }

    @Override
    public void animateShow() {
        if (popupAnimation == PopupAnimation.NoAnimation) return;
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f)
                .setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        ViewPropertyAnimator animator = targetView.animate().setDuration(animationDuration);
        switch (popupAnimation) {
            case ScaleAlphaFromCenter:
                animator.alpha(0f).scaleX(0.85f).scaleY(0.85f);
                break;
            case TranslateFromBottom:
                animator.translationY(distanceToBottom());
                break;
            default:
                return;
        }
        animator.start();
    }

    @Override
    public int getDuration() {
        return popupAnimation == PopupAnimation.NoAnimation ? 0 : animationDuration;
    }

    private float distanceToBottom() {
        View parent = (View) targetView.getParent();
        return (parent != null ? parent.getHeight() : targetView.getBottom()) - targetView.getTop();
    }
}
