package com.garrilix.common.event

import com.garrilix.common.bean.walk.HomeTask

/**
 * Asks the home page to act on a daily task: claim its reward (isReward) or go and do it;
 * unlimited is true for a task without counted progress.
 */
class TaskRewardEvent(val task: HomeTask.DataBean.ListBean?, val isReward: Boolean, val unlimited: Boolean)
