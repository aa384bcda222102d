package com.garrilix.common.bean.walk

/** Posted when the gold dialog closes: the module it came from and whether gold was added. */
class GoldCloseEvent(val moduleType: String?, val added: Boolean)
