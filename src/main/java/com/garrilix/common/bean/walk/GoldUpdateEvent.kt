package com.garrilix.common.bean.walk

/** Posted when the user's gold changed, so the home page reloads it. */
class GoldUpdateEvent
