/* Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): the Builder that configures and creates popups. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    private XPopup() {}

    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) { this.context = context; }

        public Builder dismissOnBackPressed(Boolean value) { info.dismissOnBackPressed = value; return this; }

        public Builder dismissOnTouchOutside(Boolean value) { info.dismissOnTouchOutside = value; return this; }

        public Builder hasShadowBg(Boolean value) { info.hasShadowBg = value; return this; }

        public Builder shadowBgColor(int color) { info.shadowBgColor = color; return this; }

        public Builder popupAnimation(PopupAnimation animation) { info.popupAnimation = animation; return this; }

        public Builder maxWidth(int maxWidth) { info.maxWidth = maxWidth; return this; }

        public Builder maxHeight(int maxHeight) { info.maxHeight = maxHeight; return this; }

        public Builder animationDuration(int duration) { info.animationDuration = duration; return this; }

        /** Frees the popup's content and dialog once it is dismissed (for popups shown once). */
        public Builder isDestroyOnDismiss(boolean value) { info.isDestroyOnDismiss = value; return this; }

        /** Hands this builder's options to an app-made popup and returns it, ready for show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView view = new ConfirmPopupView(context, bindLayoutId);
            view.setTitleContent(title, content);
            view.setButtons(cancelBtnText, confirmBtnText, isHideCancel);
            view.setListener(confirmListener, cancelListener);
            view.popupInfo = info;
            return view;
        }
    }
}
