/*
 * Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): the base popup. The view fills
 * a translucent android.app.Dialog, dims the screen behind its content and is its own
 * LifecycleOwner (resumed while shown).
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() { return lifecycleRegistry; }

    /** The layout a subclass shows; 0 when the subclass builds its content itself. */
    protected int getImplLayoutId() { return 0; }

    /** Fills this view with the content; subclasses place getImplLayoutId() in their container. */
    protected void initPopupContent() {}

    /** The content view that animates and outside of which a touch dismisses. */
    protected View getPopupContentView() { return getChildCount() > 0 ? getChildAt(0) : this; }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    protected int getPopupWidth() { return 0; }

    protected int getPopupHeight() { return 0; }

    protected int getMaxWidth() { return popupInfo.maxWidth; }

    protected int getMaxHeight() { return popupInfo.maxHeight; }

    public BasePopupView show() {
        if (showing || lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) return this;
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        if (dialog == null) dialog = createDialog();
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        showing = true;
        dialog.show();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        animateIn();
        onShow();
        return this;
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        d.setOnDismissListener(di -> afterDismiss());
        return d;
    }

    private void animateIn() {
        View content = getPopupContentView();
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == null || content == this) return;
        int duration = popupInfo.animationDuration;
        if (animation == PopupAnimation.TranslateFromBottom) {
            content.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            content.animate().translationY(0).setDuration(duration).start();
        } else {
            content.setScaleX(0.85f);
            content.setScaleY(0.85f);
            content.setAlpha(0f);
            content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        if (event.getAction() == MotionEvent.ACTION_UP && content != this && popupInfo.dismissOnTouchOutside) {
            float x = event.getX(), y = event.getY();
            if (x < content.getLeft() || x > content.getRight() || y < content.getTop() || y > content.getBottom()) {
                dismiss();
            }
        }
        return true;
    }

    public boolean isShow() { return showing; }

    public boolean isDismiss() { return !showing; }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        else afterDismiss();
    }

    private void afterDismiss() {
        if (!showing) return;
        showing = false;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Drops the dialog and the content views and ends the popup's lifecycle: it shows no more. */
    public void destroy() {
        onDestroy();
        dialog = null;
        removeAllViews();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /** Called once as the popup is destroyed: it frees what it holds. */
    public void onDestroy() {}
}
