package com.garrilix.common.event

/** Posted when a progress video has been watched. */
class ProgressEvent(val position: Int)
