package com.garrilix.common.event

/** Posted when a finished daily video task's reward is to be claimed. */
class AwardEvent
