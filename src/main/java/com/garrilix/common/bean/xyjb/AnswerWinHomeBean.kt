/*
 * Holds the answer-to-win home data. Every field starts at zero or false.
 */
package com.garrilix.common.bean.xyjb

/** The answer-to-win home page. */
class AnswerWinHomeBean {
    var lives: Int = 0
    var user_money: Double = 0.0
    var answered: Int = 0
    var bind_wx: Boolean = false
    var bind_ali: Boolean = false
}
