package com.garrilix.common.bean

/** Red-envelope rain: how many coins a fall can give and the falls left today. */
class RedFallInfoBean {
    var maximumAvailable: Int = 0
    var remain: Int = 0
}
