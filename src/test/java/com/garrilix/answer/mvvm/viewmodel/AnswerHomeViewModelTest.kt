/*
 * Tests AnswerHomeViewModel against a local server with a signed-in user: the rank dialog, the
 * daily answer sign-in, the sign-up that starts the challenge, and the game-task list with its
 * kept-list fallback. Each step makes a request, blocks in waitFor until the matching LiveData
 * holds the awaited value, then asserts on it.
 */
package com.garrilix.answer.mvvm.viewmodel

import com.garrilix.common.network.stopAndCancelCalls
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.Status
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnswerHomeViewModelTest {
    private val server = StubServer()
    private lateinit var token: String

    @Before
    fun start() {
        token = server.startWithUser("小明")
    }

    @After
    fun stop() = server.stopAndCancelCalls()

    @Test
    fun rankDialogShowsTheFirstThreeAndTheRestInTheList() {
        // Three more users join the signed-in one, four in all. Three go to the top of the dialog,
        // so the list holds one row.
        listOf("小红", "小刚", "小丽").forEach { server.addUser(it) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = RankDialog(activity, AnswerHomeViewModel())
        XPopup.Builder(activity).asCustom(dialog).show()
        val list = dialog.findViewById<RecyclerView>(R.id.rank_list)
        waitFor { list.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(1, list.adapter!!.itemCount)
        // No user has answered yet, so the own rank reads level 0.
        assertEquals("第0关", dialog.findViewById<TextView>(R.id.tv_user_rank).text.toString())
    }

    @Test
    fun answerSignInIsRefusedTheSecondTimeADay() {
        val vm = AnswerHomeViewModel()
        vm.requestAnswerSignIn("1", "1")
        waitFor { vm.signInResult.value }
        assertEquals(1, vm.signInResult.value!!.sign_days)
        // Clearing the value lets the second request's answer be told apart from the first.
        vm.signInResult.value = null
        var answered = false
        vm.signInResult.observeForever { answered = true }
        // observeForever delivers the current value at once, which sets the flag, so it is reset
        // before the second request.
        answered = false
        vm.requestAnswerSignIn("1", "2")
        waitFor { answered.takeIf { it } }
        // The second sign-in on the same day is answered with null, not with a new day count.
        assertNull(vm.signInResult.value)
    }

    @Test
    fun signingUpStartsTheChallenge() {
        // With one signed day, the home reports bmCgStatus 1; after the sign-up it reports 2 with
        // cgNum 0.
        server.user(token).signDays = 1
        val vm = AnswerHomeViewModel()
        vm.requestAnswerHome()
        waitFor { vm.answerHome.value?.takeIf { it.status == Status.SUCCESS } }
        assertEquals(1, vm.answerHome.value!!.data!!.bmCgStatus)
        vm.requestSignupActivity()
        waitFor { vm.signupStatus.value }
        assertEquals("1", vm.signupStatus.value)
        vm.requestAnswerHome()
        // The earlier home result is already SUCCESS, so the wait checks for status 2 to avoid
        // reading the stale value.
        waitFor { vm.answerHome.value?.data?.takeIf { it.bmCgStatus == 2 } }
        assertEquals(2, vm.answerHome.value!!.data!!.bmCgStatus)
        assertEquals(0, vm.answerHome.value!!.data!!.cgingInfo!!.cgNum)
    }

    @Test
    fun gameTasksFallBackToTheKeptListOnlyWhenOneIsKept() {
        val vm = AnswerHomeViewModel()
        vm.requestGameTaskList("1")
        // The LiveData can carry other statuses before SUCCESS, so the wait filters on it.
        waitFor { vm.gameTask.value?.takeIf { it.status == Status.SUCCESS } }
        val kept = vm.gameTask.value!!.data!!.taskList!!
        assertEquals("每日签到", kept[0].title)
        // From here on, requests go to an address where they fail, so only the fallback can
        // produce a result.
        ApiClient.baseUrl = "http://127.0.0.1:1"
        // A list is kept under key 1 only. Request "1" falls back to it as SUCCESS, while "2" has
        // none and ends in ERROR.
        vm.taskMap[1] = kept
        // Clearing the value makes each wait see the answer to the new request.
        vm.gameTask.value = null
        vm.requestGameTaskList("1")
        waitFor { vm.gameTask.value?.takeIf { it.status == Status.SUCCESS } }
        assertEquals(kept, vm.gameTask.value!!.data!!.taskList)
        vm.gameTask.value = null
        vm.requestGameTaskList("2")
        waitFor { vm.gameTask.value?.takeIf { it.status == Status.ERROR } }
        assertEquals(Status.ERROR, vm.gameTask.value!!.status)
    }
}
