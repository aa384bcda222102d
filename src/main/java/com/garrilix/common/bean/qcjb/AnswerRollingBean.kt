package com.garrilix.common.bean.qcjb

/** The rolling notices of the answer page. */
class AnswerRollingBean {
    class Result {
        var broadcastList: List<String>? = null
    }
}
