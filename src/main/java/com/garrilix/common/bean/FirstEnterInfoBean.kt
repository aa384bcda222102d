package com.garrilix.common.bean

/**
 * The user's state on entering the red-envelope rain: [firstEnter] 1 before the first sign-up and
 * 0 after it, the bound pay accounts and how many times the user has signed up ([bmNum]).
 */
class FirstEnterInfoBean {
    var firstEnter: Int = 0
    var isZf: Boolean = false
    var isWx: Boolean = false
    var bmNum: Int = 0
}
