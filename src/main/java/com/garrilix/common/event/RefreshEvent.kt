package com.garrilix.common.event

/** Posted when the leave-the-app red packet video has been watched: the page reloads. */
class RefreshEvent
