/*
 * Tests UserWalletViewModel's level withdraws against a local server. answerRight earns the first
 * level, the server balance is set directly, and load re-reads the wallet info until it is
 * SUCCESS. withdraw posts one request and waits for any post to withdrawResultData. In these
 * tests, state "1" returns the level's amount without recording anything, and state "2" records
 * the payout and lowers the balance.
 */
package com.garrilix.answer.mvvm.viewmodel

import com.garrilix.common.network.stopAndCancelCalls
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.Status
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D7: the answer wallet's level rules and its two-step withdraw (check, then pay) at the server. */
@RunWith(RobolectricTestRunner::class)
class UserWalletViewModelTest {
    private val server = StubServer()
    private lateinit var token: String
    private val vm = UserWalletViewModel()

    @Before
    fun signIn() {
        token = server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /** One right answer, as the crossword screen submits it after signing up. */
    private fun answerRight() {
        server.user(token).signDays = 1
        val home = AnswerHomeViewModel()
        home.requestSignupActivity()
        waitFor { home.signupStatus.value }
        val qy = AnswerQYViewModel()
        qy.getQuestionData()
        val question = waitFor { qy.questionResult.value }.questions
        qy.submitAnswer(question.id.toString(), question.question_num.toString(), "0")
        waitFor { qy.answerResult.value }
    }

    /**
     * The !! chain throws if any part of the loaded info is missing, so it is only called after
     * load.
     */
    private fun rules() = vm.withdrawInfoResult.value!!.data!!.level_withdraw!!.rule_list!!

    private fun load() {
        // Cleared so that the wait returns this load's result, not an earlier SUCCESS.
        vm.withdrawInfoResult.value = null
        vm.loadWithdrawInfo()
        waitFor { vm.withdrawInfoResult.value?.takeIf { it.status == Status.SUCCESS } }
    }

    /** Posts a withdraw and waits for its result (null when refused). */
    private fun withdraw(state: String, id: String, channel: String) {
        var done = false
        vm.withdrawResultData.observeForever { done = true }
        // Setting null notifies the observer, so the flag is reset after it. Only the answer to
        // the request below then ends the wait.
        vm.withdrawResultData.value = null
        done = false
        vm.withdraw(state, id, channel)
        waitFor { done.takeIf { it } }
    }

    @Test
    fun withdrawPassesItsChecksThenPays() {
        answerRight()
        server.user(token).money = 1.0
        load()
        // After one right answer the first level reads 2 and the next reads 1. After the payout
        // the first reads 3.
        assertEquals(2, rules()[0].withdraw_status)
        assertEquals(1, rules()[1].withdraw_status)
        vm.requestWechatAuth("小明", "openid-1", "", "", "", "男", "")
        waitFor { vm.wxBindResult.value?.takeIf { it } }

        // The checking step returns the 0.3 amount and records no withdraw.
        withdraw("1", "1", "1")
        assertEquals("0.3", vm.withdrawResultData.value!!.money)
        assertEquals(0, server.user(token).withdraws.size)
        // The paying step records one withdraw, and 1.0 minus 0.3 leaves 0.7.
        withdraw("2", "1", "1")
        assertEquals(1, server.user(token).withdraws.size)
        assertEquals(0.7, server.user(token).money + 0.0, 1e-9)

        load()
        assertEquals(3, rules()[0].withdraw_status)
        assertEquals("0.7", vm.withdrawInfoResult.value!!.data!!.money)
    }

    @Test
    fun withdrawRefusedUnboundBelowItsLevelAndTwice() {
        answerRight()
        server.user(token).money = 5.0
        // Without a WeChat bind the request is refused and the result stays null.
        withdraw("1", "1", "1")
        assertNull(vm.withdrawResultData.value)

        vm.requestWechatAuth("小明", "openid-1", "", "", "", "男", "")
        waitFor { vm.wxBindResult.value?.takeIf { it } }
        // Level 2 is not reached with one answer, so it is refused.
        withdraw("1", "2", "1")
        assertNull(vm.withdrawResultData.value)
        withdraw("2", "1", "1")
        // Paying the same level twice is refused, so the server keeps a single withdraw.
        withdraw("2", "1", "1")
        assertNull(vm.withdrawResultData.value)
        assertEquals(1, server.user(token).withdraws.size)
    }
}
