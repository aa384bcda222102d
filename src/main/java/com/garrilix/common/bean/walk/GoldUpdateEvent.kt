package com.garrilix.common.bean.walk

/** The user's gold changed: views showing it reload. */
class GoldUpdateEvent
