/* Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): the options a Builder hands to its popup. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public PopupAnimation popupAnimation;
    public int maxWidth;
    public int maxHeight;
    public int animationDuration = 300;
    public boolean isDestroyOnDismiss = false;
}
