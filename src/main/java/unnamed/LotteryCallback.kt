package unnamed

import com.garrilix.common.bean.ccy.AnswerLotteryResultBean

/**
 * Hears the circle lottery's wheel stop: [result] is the draw it stopped at (slot, prize, whether
 * a video doubles it), for the host to hand out the prize.
 */
interface LotteryCallback {
    fun onLotteryEnd(result: AnswerLotteryResultBean)
}
