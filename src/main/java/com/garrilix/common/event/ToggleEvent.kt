package com.garrilix.common.event

/** Posted when the new-user gift video has been watched; on is true for its second round. */
class ToggleEvent(val on: Boolean)
