package com.garrilix.common.event

/** A plain notice over the event bus; the "me" page takes it as "the sign-in state changed". */
class EventMessage(val code: Int = 0, val data: Any? = null)
