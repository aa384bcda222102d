/* Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): a popup whose layout sits in the middle of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected View popupImplView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        centerPopupContainer = new FrameLayout(getContext());
        popupImplView = placeImpl(this, centerPopupContainer, getImplLayoutId(), getPopupWidth(),
                getPopupHeight(), getMaxWidth(), getMaxHeight(), Gravity.CENTER);
    }

    /** Inflates layoutId into container and adds container to parent with the given size and gravity. */
    static View placeImpl(ViewGroup parent, FrameLayout container, int layoutId, int width, int height,
            int maxWidth, int maxHeight, int gravity) {
        View impl = layoutId == 0 ? null
                : LayoutInflater.from(parent.getContext()).inflate(layoutId, container, false);
        if (impl != null) container.addView(impl);
        int w = width > 0 || width == ViewGroup.LayoutParams.MATCH_PARENT ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (maxWidth > 0 && (width <= 0 || width > maxWidth)) w = maxWidth;
        int h = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (maxHeight > 0 && height > maxHeight) h = maxHeight;
        if (impl != null && w > 0) impl.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.addView(container, new FrameLayout.LayoutParams(w, h, gravity));
        container.setClickable(true);
        return impl;
    }
}
