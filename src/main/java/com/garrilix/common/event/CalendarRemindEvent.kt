package com.garrilix.common.event

/** Posted when the sign-in calendar reminder was switched: whether it is now on. */
class CalendarRemindEvent(val open: Boolean)
