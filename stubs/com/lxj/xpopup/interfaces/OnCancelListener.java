/* Stand-in for XPopup 2.x (JitPack li-xiaojun:XPopup, not served): the cancel-button callback. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
