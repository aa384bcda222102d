package com.garrilix.common.event

/** Reports a tap on a home module: the module number and the count. */
class ModuleEvent(val module: Int, val count: Int)
