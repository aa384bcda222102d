package com.garrilix.common.bean.qcjb

/**
 * What a bottom ad slot is for: [isDialog] when it sits in a dialog, [module_type] the page name
 * reported with it, [did] and the slot [height] in dp (0: the ad's own height).
 */
class BottomADParam @JvmOverloads constructor(
    bottomAd: Boolean,
    pageName: String,
    val did: String,
    val height: Int = 0
) {
    val isDialog: Boolean = bottomAd
    val module_type: String = pageName
}
