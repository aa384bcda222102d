package com.garrilix.common.bean.walk

/** Posted after a withdraw went out, so wallet screens reload their balance. */
class withDrawSuccessEvent
