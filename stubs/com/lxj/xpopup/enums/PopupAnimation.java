/* Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): the popup show animations the app picks. */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
