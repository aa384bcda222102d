package com.garrilix.common.bean

/** The ad ids the server hands this user: the second slot id and whether the user is an old one. */
class AdIdConfigBean {
    var ad_slot_id_two: String? = null
    var is_old_user: Boolean = false
}
