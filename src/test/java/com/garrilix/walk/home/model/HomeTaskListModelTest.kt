/*
 * Exercises the home task list against a StubServer. HomeTaskPresenter loads the rows,
 * HomeTaskModel claims a task, and the static HomeTaskListModel.parseTasks is checked on
 * hand-built JSON. Each test starts with a fresh signed-in user from startWithUser. Each test ends
 * by stopping the server and cancelling its calls, so gold and claims never carry over between
 * tests. The loadTasks helper turns the presenter's callback into a return value, so a test can
 * reload the list after a claim and see the server's new state.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.stopAndCancelCalls
import com.bramelix.xsjb.tool.ui.fragment.waitFor
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWifi
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import com.garrilix.jxjb.ui.activity.LoginActivity
import com.garrilix.walk.home.presenter.HomeTaskPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.KvStore
import unnamed.HomeTaskListener

@RunWith(RobolectricTestRunner::class)
class HomeTaskListModelTest {
    private val server = StubServer()
    /**
     * Identifies the stub user whose gold and claims the assertions read through
     * server.user(token).
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        token = server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /**
     * Builds a new presenter on each call, asks for page 1 and waits for onDataLoaded. onLoadError
     * is left empty, so a failing load gives this helper no rows to return.
     */
    private fun loadTasks(): List<Any> {
        var rows: List<Any>? = null
        val presenter = HomeTaskPresenter(object : HomeTaskPresenter.TaskView {
            override fun onDataLoaded(dataList: MutableList<Any>) { rows = dataList }
            override fun onLoadError(errMsg: String) {}
        })
        presenter.loadTasks(1)
        return waitFor { rows }
    }

    @Test
    fun claimingATaskAddsItsGoldAndMarksItTaken() {
        val rows = loadTasks()
        // Row 0 is the user header, placed before any task rows.
        assertEquals("小明", (rows[0] as HomeMainUserInfo).data.nickname)
        val tasks = rows.filterIsInstance<HomeTask.DataBean.ListBean>()
        // Of the task rows, the first must carry isFirst and the last must carry isLast.
        assertTrue(tasks.first().isFirst && tasks.last().isLast)
        val video = tasks.first { it.title == "看视频领金币" }
        // Before the claim, the video task's button shows the claimable label; the reload after
        // the claim expects another label.
        assertEquals("领取", video.btnContent)

        var claimed: HomeTask.DataBean.ListBean? = null
        // Gold is read just before the claim, so the +300 check does not depend on the starting
        // balance.
        val before = server.user(token).gold
        HomeTaskModel(object : HomeTaskListener {
            override fun onTaskItemClick(mListBean: HomeTask.DataBean.ListBean?) { claimed = mListBean }
            override fun onError(msg: String) {}
        }).receiveTask(video)
        // A successful claim is reported by passing the claimed bean back through onTaskItemClick.
        assertEquals(video, waitFor { claimed })
        assertEquals(before + 300, server.user(token).gold)
        // The reload matches by rule_id rather than title, so it finds the same task after the
        // server has updated it.
        val again = loadTasks().filterIsInstance<HomeTask.DataBean.ListBean>().first { it.rule_id == video.rule_id }
        assertEquals("已领取", again.btnContent)
    }

    @Test
    fun aSecondClaimTheSameDayIsRefused() {
        // The task is picked by rule_id from a freshly loaded list, not built by hand.
        val task = loadTasks().filterIsInstance<HomeTask.DataBean.ListBean>().first { it.rule_id == 2 }
        val results = ArrayList<String>()
        // Both callbacks append to one list, so results keeps the order of the two replies: "ok"
        // for a claim, the error message otherwise.
        val model = HomeTaskModel(object : HomeTaskListener {
            override fun onTaskItemClick(mListBean: HomeTask.DataBean.ListBean?) { results.add("ok") }
            override fun onError(msg: String) { results.add(msg) }
        })
        model.receiveTask(task)
        waitFor { results.firstOrNull() }
        // Gold is sampled after the first claim, so the last assertion shows that the refused
        // second claim paid nothing.
        val gold = server.user(token).gold
        model.receiveTask(task)
        waitFor { results.getOrNull(1) }
        assertEquals("ok", results[0])
        assertTrue(results[1] != "ok")
        assertEquals(gold, server.user(token).gold)
    }

    @Test
    fun aSignedOutLoadShowsTheErrorAndOpensTheLogin() {
        // Emptying the stored token makes this load run as signed out.
        KvStore.putString("USER_TOKEN", "")
        var error: String? = null
        HomeTaskPresenter(object : HomeTaskPresenter.TaskView {
            override fun onDataLoaded(dataList: MutableList<Any>) {}
            override fun onLoadError(errMsg: String) { error = errMsg }
        }).loadTasks(1)
        assertEquals("登录已失效，请重新登录", waitFor { error })
        // Besides reporting the error, the presenter must start LoginActivity, which Robolectric
        // records on the application's shadow.
        val app = RuntimeEnvironment.getApplication()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun parsingKeepsTheServerOrderAndDropsUnusableEntries() {
        // A "list" field holding an empty string parses to null, not to an empty list.
        assertNull(HomeTaskListModel.parseTasks("{\"list\":\"\"}"))
        // The list is itself a JSON string inside the outer object, hence the double escaping. Of
        // its four entries, type 12 becomes a HomeWifi row, while the untyped entry and type 99
        // are dropped. Type 4 expands into one row per item of its data list.
        val rows = HomeTaskListModel.parseTasks(
            "{\"list\":\"[{\\\"type\\\":12},{\\\"name\\\":\\\"x\\\"},{\\\"type\\\":99}," +
                "{\\\"type\\\":4,\\\"data\\\":{\\\"list\\\":[{\\\"title\\\":\\\"a\\\"},{\\\"title\\\":\\\"b\\\"}]}}]\"}"
        )!!
        // One HomeWifi row plus the two task rows from the type-4 entry gives 3.
        assertEquals(3, rows.size)
        assertTrue(rows[0] is HomeWifi)
        val tasks = rows.drop(1).map { it as HomeTask.DataBean.ListBean }
        assertEquals(listOf("a", "b"), tasks.map { it.title })
        // With two tasks, the first is isFirst only, and the second is both isLast and
        // isHideDivider.
        assertTrue(tasks[0].isFirst && !tasks[0].isLast && tasks[1].isLast && tasks[1].isHideDivider)
    }
}
