/*
 * Tests ToolMainUserViewModel against a StubServer that is started with a user before each test
 * and stopped, with its calls cancelled, after it. Each test writes the sign-in token and id to
 * KvStore before it builds the view model, because the id text is checked right after
 * construction. The first test follows a good answer into the avatar, the stored head URL, the
 * about list and the stored 注销 URL. The second uses an unknown token and checks that the error
 * only reaches the log.
 */
package com.bramelix.xsjb.tool.viewmodel

import com.garrilix.common.network.stopAndCancelCalls
import com.bramelix.xsjb.tool.ui.fragment.waitUntil
import com.garrilix.common.network.startWithUser
import com.garrilix.server.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.KvStore

@RunWith(RobolectricTestRunner::class)
class ToolMainUserViewModelTest {
    private val server = StubServer()

    @Before
    fun startServer() {
        server.startWithUser()
    }

    @After
    fun stopServer() = server.stopAndCancelCalls()

    /**
     * Writes the keys the view model reads for the signed-in user, so it must run before the view
     * model is built.
     */
    private fun signIn(token: String, userId: String) {
        KvStore.putString("USER_TOKEN", token)
        KvStore.putString("USER_ID", userId)
    }


    @Test
    fun userRequestDeliversTheServersAnswer() {
        val token = server.addUser("小明")
        val id = server.user(token).id
        signIn(token, id)
        // Built after signIn: userIdText already holds the stored id, with no request yet.
        val vm = ToolMainUserViewModel()
        assertEquals("ID: $id", vm.userIdText.value)
        vm.requestToolUser()
        // The about list is set from the answer, so a non-null list means the request has come
        // back.
        waitUntil { vm.aboutList.value != null }
        // The avatar path comes from the server's base URL and the user id, e.g. id 7 gives
        // baseUrl + "/img/head/7.png".
        val head = server.baseUrl() + "/img/head/$id.png"
        assertEquals(head, vm.userAvatar.value)
        assertEquals(head, KvStore.getString("USER_HEAD_URL"))
        // 注销账户 is stored under 注销 and hidden from the list.
        assertEquals(listOf("用户协议", "隐私政策", "常见问题"), vm.aboutList.value!!.map { it.text })
        assertEquals(server.baseUrl() + "/h5/cancel?uid=$id", KvStore.getString("注销"))
    }

    @Test
    fun failedUserRequestIsOnlyLogged() {
        // "expired" was never handed out by the server, which answers with the error code 11007
        // shown below.
        signIn("expired", "1")
        val vm = ToolMainUserViewModel()
        vm.requestToolUser()
        // Waits on the log because a failed request changes no LiveData here.
        waitUntil { ShadowLog.getLogsForTag("serverError").isNotEmpty() }
        assertEquals("createObserver: true,11007,登录已失效，请重新登录",
            ShadowLog.getLogsForTag("serverError").single().msg)
        // Both stay null: the failure sets none of the view model's values.
        assertNull(vm.aboutList.value)
        assertNull(vm.userAvatar.value)
    }
}
