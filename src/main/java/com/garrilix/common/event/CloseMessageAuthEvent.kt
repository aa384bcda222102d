package com.garrilix.common.event

/** The message (SMS) verification page was closed before it finished. */
class CloseMessageAuthEvent
