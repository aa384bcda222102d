package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawResultBean

/**
 * Results come with a nullable success flag and a bean that may be null. The flag can be null
 * even when a bean arrives.
 */
interface WithdrawCallback2 {

    /**
     * 提现结果
     */
    fun onWithdrawResult(withdrawResult: Boolean?, bean: EnvelopeWithdrawResultBean?)

    /**
     * 失败结果
     */
    fun onWithdrawError(msg: String)
}
