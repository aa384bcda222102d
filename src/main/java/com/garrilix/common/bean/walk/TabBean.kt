package com.garrilix.common.bean.walk

/** One home tab of the server's tab list: its id (the page it shows), title, key and icon address. */
class TabBean {
    var id: Int = 0
    var name: String? = null
    var tab: String? = null
    var icon: String? = null
}
