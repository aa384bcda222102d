/*
 * Draws on the lottery wheel through AnswerLotteryViewModel and waits on its LiveData. loadLottery
 * fills pageData, resetState draws into resultData or posts a refusal to errorData, and drawPrize
 * claims the drawn prize into awardData.
 */
package com.garrilix.answer.mvvm.viewmodel

import com.garrilix.common.network.stopAndCancelCalls
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D5: the lottery wheel's draws: the server's slot, the cooldown between draws, energy doubled after the video. */
@RunWith(RobolectricTestRunner::class)
class AnswerLotteryViewModelTest {
    private val server = StubServer()
    private val vm = AnswerLotteryViewModel()

    @Before
    fun signIn() {
        server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    private fun loadPage() {
        // Cleared first so that the wait returns the freshly loaded page, not an earlier one.
        vm.pageData.value = null
        vm.loadLottery()
        waitFor { vm.pageData.value }
    }

    @Test
    fun drawStopsAtTheServersSlotAndTheVideoDoublesItsEnergy() {
        loadPage()
        // A new user starts with five draws and no cooldown.
        assertEquals(5, vm.pageData.value!!.cj_surplus_count)
        assertEquals(0, vm.pageData.value!!.cd_time)

        vm.resetState()
        val draw = waitFor { vm.resultData.value }
        assertEquals(4, draw.jp_pos)
        assertEquals("能量+1", draw.jp_str)
        assertEquals(1, draw.is_double)

        // With "1" the prize's energy comes back doubled to 2; the other test's "0" gets 1.
        vm.drawPrize(draw.jp_str, "1")
        waitFor { vm.awardData.value }
        assertEquals(2, vm.awardData.value!!.energy)
    }

    @Test
    fun drawsWaitForTheCooldownAndAPrizeIsTakenOnce() {
        // Drawing before loading makes the page show one draw used and a running cooldown.
        vm.resetState()
        waitFor { vm.resultData.value }
        loadPage()
        assertEquals(4, vm.pageData.value!!.cj_surplus_count)
        // The cooldown is checked as a range because time passes between the draw and the load.
        assertTrue(vm.pageData.value!!.cd_time in 1..30)

        // A second draw during the cooldown is refused through errorData.
        vm.resetState()
        waitFor { vm.errorData.value }
        assertEquals("抽奖冷却中，请稍后再试", vm.errorData.value!!.errMsg)

        // The first draw's prize can still be claimed during the cooldown.
        vm.drawPrize(vm.resultData.value!!.jp_str, "0")
        waitFor { vm.awardData.value }
        assertEquals(1, vm.awardData.value!!.energy)
        // errorData still holds the cooldown message, so it is cleared before waiting for the next
        // refusal.
        vm.errorData.value = null
        vm.drawPrize(vm.resultData.value!!.jp_str, "0")
        waitFor { vm.errorData.value }
        assertEquals("没有可领取的奖励", vm.errorData.value!!.errMsg)
    }
}
