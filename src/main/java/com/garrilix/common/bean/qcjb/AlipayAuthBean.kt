package com.garrilix.common.bean.qcjb

/** The Alipay authorisation to open. */
class AlipayAuthBean {
    class Result {
        var auth_url: String? = null
    }
}
