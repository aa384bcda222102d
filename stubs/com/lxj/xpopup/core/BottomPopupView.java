/* Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): a popup whose layout sits at the bottom of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;
    protected View popupImplView;

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (popupInfo.popupAnimation == null) popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        bottomPopupContainer = new FrameLayout(getContext());
        int width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        popupImplView = CenterPopupView.placeImpl(this, bottomPopupContainer, getImplLayoutId(), width, getPopupHeight(),
                getMaxWidth(), getMaxHeight(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
