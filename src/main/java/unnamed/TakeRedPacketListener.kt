package unnamed

import com.garrilix.common.bean.xyjb.TakeRedPacketBean

/**
 * Receives the red packet taken (the bean may be null), or an error message.
 */
interface TakeRedPacketListener {
    fun onSuccess(bean: TakeRedPacketBean?)

    fun onError(msg: String)
}
