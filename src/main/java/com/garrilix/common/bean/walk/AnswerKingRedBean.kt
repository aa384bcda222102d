package com.garrilix.common.bean.walk

/** An answer-king red packet: its [money] and the wallet after it. */
class AnswerKingRedBean {
    var money: Double = 0.0
    var user_money: Double = 0.0
    var user_gold: Int = 0
}
