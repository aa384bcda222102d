package com.garrilix.common.event

/**
 * A reward video finished: [type] is the callback type of the video (5000, 7000, [GUESS_IDIOM]
 * ...), [position] the task position that asked for it. Subscribers read the position under the
 * names eventId, action and resultType as well.
 */
class ContinueEvent(val type: Int, val position: Int) {
    val eventId: Int get() = position
    val action: Int get() = position
    val resultType: Int get() = position

    companion object {
        const val GUESS_IDIOM = 4000
    }
}
