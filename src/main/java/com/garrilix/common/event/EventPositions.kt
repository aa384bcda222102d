package com.garrilix.common.event

/** Positions that flows hand on (to the message-auth screen, a WeChat binding, a reward video) to be told apart on return. */
object EventPositions {
    /** The answer wallet. */
    const val USER_WALLET = 1201

    /** The reward video the answer wallet plays before a withdraw. */
    const val USER_WALLET_REWARD_VIDEO = 1202
}
