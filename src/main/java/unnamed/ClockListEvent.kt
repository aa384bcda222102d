package unnamed

/** Posted on the EventBus after a check-in with the whole saved habit list. */
class ClockListEvent(val clockList: List<ClockRecordData>)
