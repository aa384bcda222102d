package unnamed

import com.garrilix.common.bean.GoldBean

/**
 * Receives the gold granted by a reward request (with the reward's did), or an error message.
 */
interface GoldListener {
    fun onGoldResult(bean: GoldBean?, did: String?)

    fun onError(msg: String?)
}
