/*
 * Tests the crossword view model after a sign-up. It checks the question's blank cells against its
 * keys, that one right submission passes a level, that resubmitting the same question is refused,
 * and that fast passes count down to a refusal.
 */
package com.garrilix.answer.mvvm.viewmodel

import com.garrilix.common.network.stopAndCancelCalls
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnswerQYViewModelTest {
    private val server = StubServer()
    private val vm = AnswerQYViewModel()

    @Before
    fun signUp() {
        val token = server.startWithUser("小明")
        // A signed day must be set before the sign-up is accepted.
        server.user(token).signDays = 1
        val home = AnswerHomeViewModel()
        home.requestSignupActivity()
        waitFor { home.signupStatus.value }
    }

    @After
    fun stop() = server.stopAndCancelCalls()

    @Test
    fun theBlanksOfTheGridTakeTheKeysAndASolvedQuestionPassesALevel() {
        vm.getQuestionData()
        val question = waitFor { vm.questionResult.value }.questions
        // 9×9 board: each blank cell's right character is among the keys.
        val blanks = question.idiom.flatMap { idiom -> idiom.grids.indices.filter { idiom.grids[it].isSpace }.map { idiom.chars[it] } }
        assertEquals(listOf("意", "想", "成"), blanks)
        assert(question.answer_str.containsAll(blanks))
        // The ids 0 to 80 cover the 81 cells of the board.
        assert(question.idiom.all { idiom -> idiom.grids.all { it.id in 0..80 } })
        vm.submitAnswer(question.id.toString(), question.question_num.toString(), "0")
        waitFor { vm.answerResult.value }
        // One right answer passes the first level.
        assertEquals(1, vm.answerResult.value!!.cgNum)
        // The same question again is stale.
        vm.submitAnswer(question.id.toString(), question.question_num.toString(), "0")
        waitFor { vm.answerFailResult.value }
        assertEquals("题目已过期", vm.answerFailResult.value!!.errMsg)
    }

    @Test
    fun fastPassesRunOut() {
        repeat(3) {
            // Clearing the value before each use makes each wait see the new count.
            vm.fastPassResult.value = null
            vm.useFastPass()
            waitFor { vm.fastPassResult.value }
            // The remaining count goes 2, 1, 0 over the three uses.
            assertEquals(2 - it, vm.fastPassResult.value!!.count)
        }
        // A fourth use is refused through fastPassFailResult.
        vm.useFastPass()
        waitFor { vm.fastPassFailResult.value }
        assertEquals("快速通关次数已用完", vm.fastPassFailResult.value!!.errMsg)
    }
}
