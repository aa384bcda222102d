package com.garrilix.common.bean

/**
 * The nine-grid lottery: its cells, the videos asked before a withdraw (jlspNum), the cell a draw
 * stopped at (lotteryIndex, -1 before a draw) and the withdraw the prize leads to.
 */
class NineLotteryBean {
    var jlspNum: String? = null
    var dataList: List<LotteryData>? = null
    var lotteryIndex: Int = -1
    var withdraw: Withdraw? = null

    /**
     * The prize's withdraw: its money, id and type, the bound accounts, draws left today and the
     * checks it needs first (captcha, phone).
     */
    class Withdraw {
        var money: String? = null
        var withdrawId: Int = 0
        var type: Int = 0
        var bindZfb: Boolean = false
        var bindWx: Boolean = false
        var remainNum: Int = 0
        var isVerifyCaptcha: Boolean = false
        var captchaId: String = ""
        var verifyMode: String = ""
        var isVerifyPhone: Boolean = false
    }
}
