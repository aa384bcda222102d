package unnamed

/** Posted on the EventBus when an evaluation is finished, so open tool lists reload. */
class FinishToolEvent
