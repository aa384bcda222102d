/* Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): a popup whose layout fills the screen. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    protected View popupImplView;
    protected View popupContentView;

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        popupInfo.hasShadowBg = false;
        if (getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            int w = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
            int h = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
            addView(popupImplView, new LayoutParams(w, h));
        }
        popupContentView = popupImplView;
    }

    @Override
    protected View getPopupContentView() { return popupContentView != null ? popupContentView : this; }
}
