/* Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): the confirm-button callback. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
