// Stand-in for XPopup 2.x com.lxj.xpopup.core.BasePopupView (not served by the registry).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A full-screen layer that holds the popup content (the impl view inside its type's container),
 * shown in a dialog window, or over the activity's decor view in view mode.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int DEFAULT_SHADOW_COLOR = 0x7F000000;
    private static final int DEFAULT_DURATION = 300;

    private enum Status { Dismiss, Showing, Show, Dismissing }

    public PopupInfo popupInfo;
    private Status status = Status.Dismiss;
    private boolean created;
    private Dialog dialog;
    private ViewGroup viewModeParent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismiss;
    private Runnable dismissWithRunnable;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup's container; 0 leaves the container to onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The size of the impl view: 0 keeps its layout's size. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        ViewGroup container = (ViewGroup) getPopupContentView();
        return container.getChildCount() > 0 ? container.getChildAt(0) : null;
    }

    public boolean isShow() {
        return status != Status.Dismiss;
    }

    public boolean isDismiss() {
        return status == Status.Dismiss;
    }

    public BasePopupView show() {
        if (popupInfo == null || status != Status.Dismiss) return this;
        Activity activity = findActivity(getContext());
        if (activity != null && activity.isFinishing()) return this;
        createOnce();
        status = Status.Showing;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        // The shadow colour is set at once and stays until the view is removed, while XPopup fades
        // it in and out with the content through its own shadow animator.
        setBackgroundColor(popupInfo.hasShadowBg
                ? (popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : DEFAULT_SHADOW_COLOR)
                : Color.TRANSPARENT);
        setKeepScreenOn(popupInfo.keepScreenOn);
        attach(activity);
        final PopupAnimator animator = animator();
        post(() -> {
            animator.initAnimator();
            animator.animateShow();
        });
        handler.postDelayed(() -> {
            if (status != Status.Showing) return;
            status = Status.Show;
            onShow();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
            if (popupInfo.autoOpenSoftInput) openSoftInput();
        }, animator.getDuration());
        return this;
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (popupInfo == null || (status != Status.Show && status != Status.Showing)) return;
        status = Status.Dismissing;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        PopupAnimator animator = animator();
        animator.animateDismiss();
        handler.postDelayed(this::afterDismiss, animator.getDuration());
    }

    /** Dismisses, then runs the runnable once the popup is gone. */
    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delay);
    }

    protected void destroy() {
        handler.removeCallbacksAndMessages(null);
        popupInfo = null;
    }

    private void createOnce() {
        if (created) return;
        created = true;
        PopupContainer container = (PopupContainer) getPopupContentView();
        container.maxWidth = getMaxWidth();
        container.maxHeight = getMaxHeight();
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        }
        View impl = getPopupImplView();
        if (impl != null) {
            ViewGroup.LayoutParams params = impl.getLayoutParams();
            if (getPopupWidth() != 0) params.width = getPopupWidth();
            if (getPopupHeight() != 0) params.height = getPopupHeight();
            impl.setLayoutParams(params);
        }
        onCreate();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
    }

    private void attach(Activity activity) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isViewMode && activity != null) {
            viewModeParent = (ViewGroup) activity.getWindow().getDecorView();
            viewModeParent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setFocusableInTouchMode(true);
            requestFocus();
            return;
        }
        // hasStatusBar, navigationBarColor and the light-bar flags are never read here, so the
        // dialog keeps the theme's bars, while XPopup applies them to its full-screen dialog.
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                handleBackPressed();
            }
        };
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (popupInfo.isMoveUpToKeyboard) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        dialog.show();
    }

    private void afterDismiss() {
        if (status != Status.Dismissing) return;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        viewModeParent = null;
        status = Status.Dismiss;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (dismissWithRunnable != null) {
            dismissWithRunnable.run();
            dismissWithRunnable = null;
        }
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    private PopupAnimator animator() {
        int duration = popupInfo.animationDuration >= 0 ? popupInfo.animationDuration : DEFAULT_DURATION;
        PopupAnimator animator = popupInfo.customAnimator;
        if (animator == null) {
            PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
            return new ContentAnimator(getPopupContentView(), duration, animation);
        }
        animator.targetView = getPopupContentView();
        animator.animationDuration = duration;
        return animator;
    }

    private void handleBackPressed() {
        if (popupInfo == null) return;
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    private void openSoftInput() {
        EditText editText = findEditText(getPopupContentView());
        if (editText == null) return;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (viewModeParent != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) handleBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch lifted outside the content counts here, even one that moved far, while XPopup
        // only takes a tap that moved less than the touch slop; isClickThrough is never read, so
        // touches never pass to the screen below as XPopup lets them.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && !isInContent(event)) {
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        }
        return true;
    }

    private boolean isInContent(MotionEvent event) {
        Rect rect = new Rect();
        getPopupContentView().getHitRect(rect);
        if (rect.contains((int) event.getX(), (int) event.getY())) return true;
        for (View view : popupInfo.notDismissWhenTouchInView) {
            if (view.getGlobalVisibleRect(rect) && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }
}
