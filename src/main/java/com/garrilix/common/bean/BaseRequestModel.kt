package com.garrilix.common.bean

/** A plain reply of the server: what was asked and how often. */
class BaseRequestModel {
    var type: String? = null
    var count: Int = 0
}
