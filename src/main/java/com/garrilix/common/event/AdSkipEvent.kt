package com.garrilix.common.event

/** A reward video was closed before its reward; [type] tells which flow it belonged to. */
class AdSkipEvent(val type: Int)
