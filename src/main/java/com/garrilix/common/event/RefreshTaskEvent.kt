package com.garrilix.common.event

/** Asks the video-withdraw task to reopen its dialog. */
class RefreshTaskEvent
