package unnamed

import com.garrilix.common.bean.xyjb.TakeDoubleRedBean

/**
 * Receives the doubled red packet (the bean may be null), or an error message.
 */
interface TakeDoubleRedListener {
    fun onSuccess(bean: TakeDoubleRedBean?)

    fun onError(msg: String)
}
