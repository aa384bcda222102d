package com.garrilix.common.bean

/**
 * The answer to the step page's RTA-target poll (NewHomeStepPresenter.onRtaTarget); the presenter
 * reads none of its fields, only that the answer came.
 */
class RtaIsTargetBean
