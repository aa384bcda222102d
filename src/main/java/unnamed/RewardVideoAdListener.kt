package unnamed

/** The reward video listener under the name its callers use. */
typealias RewardVideoAdListener = AdLoadCallback
