package com.garrilix.common.bean

/** An ad for a slot: its id, its image and the page it opens. */
class TAAdBean {
    var ad_id: String? = null
    var img: String? = null
    var url: String? = null
}
