package com.garrilix.common.bean.qcjb

/** Lives after taking more. */
class TakeLivesBean {
    class Result {
        var lives: Int = 0
        var add: Int = 0
    }
}
